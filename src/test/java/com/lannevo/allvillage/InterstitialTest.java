/*
 * Checks InterstitialAdd's static state and its navigation. The preload sets RequestFlag and
 * RequestFail "Req" until an ad loads, then clears the flag and sets "Loaded". Showing with "True"
 * opens the destination and finishes the source once the ad closes; with "Fail" nothing opens.
 */
package com.lannevo.allvillage;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    Activity source;

    @Before
    public void open() {
        Screens.reset();
        // Screen1Activity only serves as the host and source activity.
        source = Robolectric.setupActivity(Screen1Activity.class);
    }

    @Test
    public void preloadMarksTheChainUntilAnAdLoads() {
        InterstitialAdd.loadANAMInterstitialAdLoaded(source, source, HomeActivity.class, "Fail");
        assertTrue(InterstitialAdd.RequestFlag);
        assertEquals("Req", InterstitialAdd.RequestFail);
        // The preload opens no screen, so nextScreen runs the full two minutes and returns null.
        assertNull(Screens.nextScreen());
        assertFalse(InterstitialAdd.RequestFlag);
        assertEquals("Loaded", InterstitialAdd.RequestFail);
    }

    @Test
    public void closingTheStartAppAdWithTrueOpensTheDestinationAndFinishesTheSource() {
        // AdMob fails while StartApp loads, so the ad shown comes from StartApp.
        AdRequest.failLoads = true;
        InterstitialAdd.loadANAMInterstitialAdLoaded(source, source, HomeActivity.class, "Fail");
        Screens.nextScreen();
        InterstitialAdd.loadANAMInterstitialAd(source, source, HomeActivity.class, "True");
        Intent next = Screens.nextScreen();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // "True" also finishes the source after the destination opens.
        assertTrue(source.isFinishing());
    }

    @Test
    public void closingTheAdWithFailOpensNothing() {
        InterstitialAdd.loadANAMInterstitialAdLoaded(source, source, HomeActivity.class, "Fail");
        Screens.nextScreen();
        InterstitialAdd.loadANAMInterstitialAd(source, source, HomeActivity.class, "Fail");
        assertNull(Screens.nextScreen());
        // RequestFail stays "Loaded", unlike the "Close" that HubTest sees when the close callback
        // opens a screen.
        assertEquals("Loaded", InterstitialAdd.RequestFail);
    }
}
