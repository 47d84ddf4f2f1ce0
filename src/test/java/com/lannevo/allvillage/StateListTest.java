/*
 * Tests HomeActivity's state list. It has six rows with a name and "N Villages" text, and a tap
 * opens StateActivity with the state in "contactName" after the ad step. Every fifth position
 * shows a native ad. Navigation carries on when AdMob fails or both networks fail. Back, via the
 * system button, back1 on HomeActivity or back2 on StateActivity, finishes the screen and toggles
 * ADCommonClass.flag.
 */
package com.lannevo.allvillage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;

@RunWith(RobolectricTestRunner.class)
public class StateListTest {
    HomeActivity home;
    RecyclerView list;

    @Before
    public void open() {
        Screens.reset();
        home = Robolectric.setupActivity(HomeActivity.class);
        // Opened in setup, so each test gets a fresh list after the static state is reset.
        list = home.findViewById(R.id.country_list);
    }

    @Test
    public void listsEachStateAndTappingOneOpensItsDistrictsAfterTheAd() throws Exception {
        assertEquals(6, list.getAdapter().getItemCount());
        View goa = Screens.row(list, 0);
        assertEquals("Goa", ((TextView) goa.findViewById(R.id.name)).getText().toString());
        assertEquals("30 Villages", ((TextView) goa.findViewById(R.id.count)).getText().toString());
        // The launch waits for the ad step, so nextScreen advances the clock.
        goa.findViewById(R.id.country_card).performClick();
        Intent next = Screens.nextScreen();
        assertEquals(StateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Goa", next.getStringExtra("contactName"));
    }

    @Test
    public void everyFifthRowCarriesTheNativeAd() {
        for (int position = 0; position < 6; position++) {
            // Example: positions 0 and 5 give position % 5 == 0 and show the ad; positions 1 to 4
            // hide it.
            int expected = position % 5 == 0 ? View.VISIBLE : View.GONE;
            assertEquals(expected, Screens.row(list, position).findViewById(R.id.nativeAd).getVisibility());
        }
    }

    @Test
    public void whenAdMobFailsStartAppLeadsOnAndWhenBothFailTheStateStillOpens() throws Exception {
        AdRequest.failLoads = true;
        // Row 1 is Manipur; with AdMob failing, the tap waits on StartApp's ad instead.
        Screens.row(list, 1).findViewById(R.id.country_card).performClick();
        assertEquals("Manipur", Screens.nextScreen().getStringExtra("contactName"));
        // Set only after the first launch, so only the second tap sees both networks failing.
        StartAppAd.failLoads = true;
        Screens.row(list, 2).findViewById(R.id.country_card).performClick();
        assertEquals("Meghalaya", Screens.nextScreen().getStringExtra("contactName"));
    }

    @Test
    public void backFinishesTheListsAndFlipsTheFlag() {
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // After reset the flag is false, and each back flips it: true after the system back, false
        // after back1, true after back2.
        assertTrue(ADCommonClass.flag);
        HomeActivity again = Robolectric.setupActivity(HomeActivity.class);
        again.findViewById(R.id.back1).performClick();
        assertTrue(again.isFinishing());
        assertFalse(ADCommonClass.flag);
        // The district screen's back button flips the same static flag as the state list.
        StateActivity districts = Robolectric.buildActivity(StateActivity.class,
                new Intent(getApplication(), StateActivity.class).putExtra("contactName", "Goa")).setup().get();
        districts.findViewById(R.id.back2).performClick();
        assertTrue(districts.isFinishing());
        assertTrue(ADCommonClass.flag);
    }
}
