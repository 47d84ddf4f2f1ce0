/*
 * Checks where SplashActivity leads. On the first run it opens the intro and finishes itself. On
 * later runs it opens the hub, after a preloaded interstitial closes when an ad loaded, or
 * directly when none did. Both routes are also checked with no network and an unreachable check
 * URL.
 */
package com.lannevo.allvillage;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import reachability.CheckServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void reset() throws Exception {
        Screens.reset();
        // Starts CheckServer before each test, so the splash's reachability check has a server
        // that answers.
        CheckServer.start();
    }

    @Test
    public void firstRunOpensTheIntroAndFinishesTheSplash() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Runs the clock past the splash's 5 s delay, up to the first launch.
        Intent next = Screens.nextScreen();
        assertEquals(Screen1Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunShowsThePreloadedAdThenOpensTheHubWhenItCloses() {
        // Marks the intro as done, so the splash takes the later-run path.
        new AppPrefs(getApplication()).setisFirstTime("true");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = Screens.nextScreen();
        assertEquals(SkipActivity.class.getName(), next.getComponent().getClassName());
        // Set by the ad's close callback, which opened the hub.
        assertEquals("Close", InterstitialAdd.RequestFail);
        // On this path the splash stays open, unlike on the first run.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void laterRunOpensTheHubDirectlyWhileNoAdHasLoaded() {
        AdRequest.failLoads = true;
        StartAppAd.failLoads = true;
        new AppPrefs(getApplication()).setisFirstTime("true");
        Robolectric.setupActivity(SplashActivity.class);
        Intent next = Screens.nextScreen();
        assertEquals(SkipActivity.class.getName(), next.getComponent().getClassName());
        // RequestFlag still set and RequestFail still "Req" mean no ad ever loaded, yet the hub
        // opened.
        assertTrue(InterstitialAdd.RequestFlag);
        assertEquals("Req", InterstitialAdd.RequestFail);
    }

    @Test
    public void offlineTheAppStillLeavesTheSplash() {
        // No network: the check gets no answer, no preload starts and every ad network fails.
        shadowOf((ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Points the check URL property at loopback port 1, where nothing normally listens.
        System.setProperty("allvillage.checkUrl", "http://127.0.0.1:1/");
        AdRequest.failLoads = true;
        StartAppAd.failLoads = true;
        Robolectric.setupActivity(SplashActivity.class);
        assertEquals(Screen1Activity.class.getName(), Screens.nextScreen().getComponent().getClassName());
        // Same offline conditions, now with the intro marked as done.
        new AppPrefs(getApplication()).setisFirstTime("true");
        Robolectric.setupActivity(SplashActivity.class);
        assertEquals(SkipActivity.class.getName(), Screens.nextScreen().getComponent().getClassName());
    }
}
