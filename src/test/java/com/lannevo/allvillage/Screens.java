package com.lannevo.allvillage;

import android.content.Intent;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.RuntimeEnvironment.getApplication;

/**
 * Lets the app run as on a device: the reachability check's thread, then the main looper with its
 * clock, past the splash's 5 s and the ad networks' answers.
 */
class Screens {
    static void waitForApp() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        }
    }

    static Intent nextScreen() throws InterruptedException {
        waitForApp();
        return shadowOf(getApplication()).getNextStartedActivity();
    }
}
