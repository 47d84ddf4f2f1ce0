/*
 * Drives ExitActivity. "Yes" opens an exit dialog that cannot be cancelled, whose native frame
 * gets an AdMob view and whose exit button finishes the activity. Rate-us opens this app's market
 * page and dismisses the dialog, or shows a toast when nothing can handle the page. "No" opens the
 * hub, and back is ignored. Tapping a promoted app opens its market page and reorders the list.
 */
package com.lannevo.allvillage;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    ExitActivity exit;

    @Before
    public void open() {
        Screens.reset();
        exit = Robolectric.setupActivity(ExitActivity.class);
    }

    /**
     * The latest dialog is the one this click opened.
     */
    Dialog yes() {
        exit.findViewById(R.id.txt_yes).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void yesOpensTheExitDialogWithItsAdAndExitClosesTheApp() {
        Dialog dialog = yes();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // Delivers the posted ad answers so the native frame is filled before it is inspected.
        Screens.nextScreen();
        FrameLayout ad = dialog.findViewById(R.id.native_ad_container_exit);
        assertTrue(ad.getChildAt(0) instanceof AdView);
        dialog.findViewById(R.id.txt_exit).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void rateUsOpensThisAppsStorePageOrSaysThereIsNoStore() {
        Dialog dialog = yes();
        dialog.findViewById(R.id.txt_rate_us).performClick();
        assertEquals("market://details?id=com.lannevo.allvillage", shadowOf(exit).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        // With checking on, startActivity throws when no activity resolves the intent, so the next
        // rate-us tap takes the toast path.
        shadowOf(getApplication()).checkActivities(true);
        // Opens a new dialog, because the earlier rate-us tap dismissed the first one.
        yes().findViewById(R.id.txt_rate_us).performClick();
        assertEquals("Unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noOpensTheHubAndBackIsIgnored() {
        // The screen keeps running after a direct back press.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.txt_no).performClick();
        assertEquals(SkipActivity.class.getName(), shadowOf(getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingAnAppOpensItsStorePageAndReshufflesTheList() {
        // A copy, so a reorder of allApps in place cannot also change the baseline.
        List<CommonAllApp> before = new ArrayList<>(exit.allApps);
        RecyclerView grid = exit.findViewById(R.id.recycler_view);
        // Position 1 holds the app whose package is com.lannevo.callernamelocations.
        Screens.row(grid, 1).findViewById(R.id.imageview).performClick();
        Intent store = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lannevo.callernamelocations", store.getDataString());
        // A shuffle may keep the order by chance: a few more taps make that vanishingly rare.
        for (int tap = 0; tap < 4 && exit.allApps.equals(before); tap++) {
            Screens.row(grid, 1).findViewById(R.id.imageview).performClick();
        }
        // CommonAllApp has no equals, so List.equals compares entry identity, which is what a
        // reorder changes.
        assertNotEquals(before, exit.allApps);
    }
}
