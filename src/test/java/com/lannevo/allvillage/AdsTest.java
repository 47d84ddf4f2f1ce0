/*
 * Checks the hub's ad slots: the native frame takes an AdMob view once ad answers are delivered,
 * and shows a house ad pointing to this app's store page when AdMob loads fail as well; the banner
 * container ends up holding an AdView.
 */
package com.lannevo.allvillage;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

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
public class AdsTest {
    @Before
    public void reset() {
        // Ad flags and failure switches are static and outlive a test, so each test starts from
        // launch state.
        Screens.reset();
    }

    @Test
    public void nativeFrameTakesTheAdMobRectangleWhenFacebookErrors() {
        SkipActivity hub = Robolectric.setupActivity(SkipActivity.class);
        FrameLayout frame = hub.findViewById(R.id.nativeAd);
        // Empty before the main looper runs, because ad answers are posted to it.
        assertEquals(0, frame.getChildCount());
        // Runs the clock so the queued ad answers are delivered.
        Screens.nextScreen();
        assertEquals(1, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof AdView);
    }

    @Test
    public void nativeFrameTakesTheHouseAdWhenAdMobFailsToo() {
        AdRequest.failLoads = true;
        SkipActivity hub = Robolectric.setupActivity(SkipActivity.class);
        Screens.nextScreen();
        FrameLayout frame = hub.findViewById(R.id.nativeAd);
        // The install button of the fallback view leads to this package's Play Store web page.
        frame.findViewById(R.id.install_btn).performClick();
        Intent store = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.lannevo.allvillage", store.getDataString());
    }

    @Test
    public void bannerLandsInItsContainerOnceItLoads() {
        SkipActivity hub = Robolectric.setupActivity(SkipActivity.class);
        RelativeLayout container = hub.findViewById(R.id.adViewContainer);
        // The banner is already in place right after setup, with no clock advance.
        assertTrue(container.getChildAt(0) instanceof AdView);
    }
}
