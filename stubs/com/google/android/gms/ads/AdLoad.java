/*
 * Stand-in for AdMob (com.google.android.gms:play-services-ads, not served): one ad's load. The
 * answer is posted on the main looper and goes to the listener set by then; a load while one is
 * pending gets that one answer.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

class AdLoad {
    static final int ERROR_CODE_NO_FILL = 3;
    final Handler handler = new Handler(Looper.getMainLooper());
    AdListener listener = new AdListener() {
    };
    boolean loaded;
    private boolean pending;

    void load() {
        if (pending) {
            return;
        }
        pending = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                pending = false;
                loaded = !AdRequest.failLoads;
                if (loaded) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
