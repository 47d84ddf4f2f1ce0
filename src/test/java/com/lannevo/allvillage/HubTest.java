/*
 * Exercises the SkipActivity hub. Get-started opens HomeActivity, after a preloaded interstitial
 * closes when one loaded, or at once when every network failed. Back opens ExitActivity. The
 * more-apps grid holds seven apps in three columns.
 */
package com.lannevo.allvillage;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HubTest {
    @Before
    public void reset() {
        Screens.reset();
    }

    @Test
    public void getStartedShowsThePreloadedAdThenOpensTheStateList() {
        SkipActivity hub = Robolectric.setupActivity(SkipActivity.class);
        // Runs the looper so the preload's answer arrives before the tap.
        Screens.nextScreen();
        hub.findViewById(R.id.txt_get_start).performClick();
        // HomeActivity appears only after the ad's close callback, which the looper delivers.
        Intent next = Screens.nextScreen();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // "Close" marks the path through the close callback, as opposed to a direct launch.
        assertEquals("Close", InterstitialAdd.RequestFail);
    }

    @Test
    public void getStartedOpensTheStateListDirectlyWhileNoAdHasLoaded() {
        AdRequest.failLoads = true;
        StartAppAd.failLoads = true;
        SkipActivity hub = Robolectric.setupActivity(SkipActivity.class);
        // Lets both failed loads answer, so no ad is left to show.
        Screens.nextScreen();
        hub.findViewById(R.id.txt_get_start).performClick();
        // Read without advancing the clock, because the launch happens inside the click.
        Intent next = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backOpensTheExitScreen() {
        SkipActivity hub = Robolectric.setupActivity(SkipActivity.class);
        hub.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreAppsGridHoldsSevenAppsInThreeColumns() {
        RecyclerView grid = Robolectric.setupActivity(SkipActivity.class).findViewById(R.id.recycler_view);
        // Seven apps at three per row make three rows, the last holding one app.
        assertEquals(7, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }
}
