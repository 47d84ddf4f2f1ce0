/*
 * Stand-in for AdMob (com.google.android.gms:play-services-ads, not served): a banner that shows
 * the word "Ad" on a solid block of its size.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private final AdLoad load = new AdLoad();

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x1a, 0x73, 0xe8));
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinWidth((int) (adSize.width * density));
        setMinHeight((int) (adSize.height * density));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        load.listener = adListener;
    }

    public void loadAd(AdRequest request) {
        load.load();
    }
}
