/*
 * Stand-in for the StartApp SDK (com.startapp:inapp-sdk, not served): a full-screen ad. Answers
 * are posted on the main looper; a load while one is pending gets that one answer. showAd reports
 * displayed, then hidden at once, as if the user closed it; with nothing loaded, adNotDisplayed.
 * failLoads is the stand-in's switch, for tests: while it is set every load fails.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public static boolean failLoads;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private boolean pending;

    public StartAppAd(Context context) {
    }

    /**
     * The back-press ad; the stand-in has none to show.
     */
    public static void onBackPressed(Context context) {
    }

    public void loadAd(final AdEventListener listener) {
        if (pending) {
            return;
        }
        pending = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                pending = false;
                ready = !failLoads;
                if (ready) {
                    listener.onReceiveAd(StartAppAd.this);
                } else {
                    listener.onFailedToReceiveAd(StartAppAd.this);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(final AdDisplayListener listener) {
        final boolean shown = ready;
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (shown) {
                    listener.adDisplayed(StartAppAd.this);
                    listener.adHidden(StartAppAd.this);
                } else {
                    listener.adNotDisplayed(StartAppAd.this);
                }
            }
        });
    }
}
