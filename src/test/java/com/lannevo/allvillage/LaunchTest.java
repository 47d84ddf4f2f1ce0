package com.lannevo.allvillage;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import reachability.CheckServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstRunOpensTheIntroAndFinishesTheSplash() throws Exception {
        CheckServer.start();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = Screens.nextScreen();
        assertEquals(Screen1Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
