/*
 * Stand-in for AdMob (com.google.android.gms:play-services-ads, not served): the callbacks that
 * AdView and InterstitialAd answer.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
