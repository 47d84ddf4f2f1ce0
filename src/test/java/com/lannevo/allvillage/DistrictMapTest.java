/*
 * Follows a district tap from the Goa grid to the next launched screen, checks that the district
 * travels in the "stateName" extra, and checks that DisActivity built from that intent loads a
 * maps URL joining the district and the saved state. It also checks that a tap still opens the map
 * when every ad load fails.
 */
package com.lannevo.allvillage;

import android.content.Intent;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DistrictMapTest {
    @Before
    public void reset() {
        Screens.reset();
    }

    @Test
    public void tappingADistrictShowsItsMapInTheChosenState() throws Exception {
        StateActivity goa = DistrictGridTest.open("Goa");
        // Row 0 of Goa is North Goa. The launch comes after the ad step, so nextScreen advances
        // the clock.
        Screens.row(DistrictGridTest.grid(goa), 0).findViewById(R.id.country_card).performClick();
        Intent next = Screens.nextScreen();
        assertEquals("North Goa", next.getStringExtra("stateName"));
        // open("Goa") saved the state to preferences, and DisActivity reads it from there.
        DisActivity map = Robolectric.buildActivity(DisActivity.class, next).setup().get();
        WebView webView = map.findViewById(R.id.webView);
        assertEquals("https://www.google.com/maps/search/?api=1&query=North+Goa%2C+Goa", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void whenEveryAdNetworkFailsTheMapStillOpens() {
        AdRequest.failLoads = true;
        // With both networks failing, navigation must not wait for an ad close that never comes.
        StartAppAd.failLoads = true;
        Screens.row(DistrictGridTest.grid(DistrictGridTest.open("Goa")), 1).findViewById(R.id.country_card).performClick();
        assertEquals("South Goa", Screens.nextScreen().getStringExtra("stateName"));
    }
}
