/*
 * Stand-in for AdMob (com.google.android.gms:play-services-ads, not served): a full-screen ad.
 * show() reports it opened, then closed at once, as if the user closed it; with nothing loaded it
 * shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final AdLoad load = new AdLoad();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        load.listener = adListener;
    }

    public void loadAd(AdRequest request) {
        load.load();
    }

    public boolean isLoaded() {
        return load.loaded;
    }

    public void show() {
        if (!load.loaded) {
            return;
        }
        load.loaded = false;
        load.handler.post(new Runnable() {
            @Override
            public void run() {
                load.listener.onAdOpened();
                load.listener.onAdClosed();
            }
        });
    }
}
