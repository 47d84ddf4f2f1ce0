/*
 * Builds a new AdMob BANNER-size AdView on each call and places it in the given container only
 * when it loads, so a failed load leaves the container's children as they were.
 */
package com.lannevo.allvillage;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * AdMob banner for a screen's adViewContainer. The AdView is attached only after it loads.
 */
public class BannerAdIntregration {
    public static void BannerAdd(Activity activity, final RelativeLayout adViewContainer) {
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        // The listener is set after loadAd; AdLoad posts its answer to the main looper, so the
        // answer reaches this listener.
        adView.loadAd(new AdRequest.Builder().addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID").build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Clearing first keeps repeated loads from stacking banners.
                adViewContainer.removeAllViews();
                adViewContainer.addView(adView);
            }
        });
    }
}
