/*
 * Landing screen after onboarding. It initialises the ad SDKs, shows a native banner and a banner
 * ad, and preloads an interstitial when ConnectionDetector reports a connection. It lists seven
 * promoted apps in a three-column grid through MoreAppBannerAdapter1. Tapping the start text leads
 * to HomeActivity, opened directly or through InterstitialAdd depending on RequestFlag. The nested
 * Nativebanner class, also used by StateActivity, tries a native banner first. On error it falls
 * back to an AdMob medium rectangle, and if that fails, to a local layout whose install button
 * opens this app's Play Store page.
 */
package com.lannevo.allvillage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;

import util.android.textviews.FontTextView;

public class SkipActivity extends AppCompatActivity {
    /**
     * Filled once by list_data in onCreate and handed to the adapter as the same object, which the
     * adapter shuffles on each logo tap.
     */
    public ArrayList<CommonAllApp> allApps = new ArrayList<>();
    FontTextView txt_get_start;

    /**
     * super is not called, so back never closes this activity. It only starts ExitActivity on top
     * of it.
     */
    public void onBackPressed() {

        startActivity(new Intent(this, ExitActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);

        // The SDKs are set up here, before any ad request below is made.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice("e5604c38-6226-4343-9306-fe183ad83cfd");
        StartAppSDK.init(getApplicationContext(), ADCommonClass.StartAppKey, true);
        // The generic findViewById casts the view to the parameter type, so the view with id
        // nativeAd must be a FrameLayout. This call sits outside the try block below.
        SkipActivity.Nativebanner.NativeBannerAdd(this, findViewById(R.id.nativeAd));
        try {
            // The interstitial is preloaded only when a connection is reported. Any exception is
            // printed and skipped, so the rest of the screen still loads.
            if (new ConnectionDetector(this).isConnectingToInternet()) {
                InterstitialAdd.loadANAMInterstitialAdLoaded(SkipActivity.this, SkipActivity.this, SkipActivity.class, "Fail");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        txt_get_start = findViewById(R.id.txt_get_start);
        txt_get_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When InterstitialAdd.RequestFlag is set, HomeActivity opens directly. Otherwise
                // HomeActivity.class is passed to InterstitialAdd as the target.
                if (InterstitialAdd.RequestFlag) {
                    startActivity(new Intent(SkipActivity.this, HomeActivity.class));
                } else {
                    InterstitialAdd.loadANAMInterstitialAd(SkipActivity.this, SkipActivity.this, HomeActivity.class, "false");
                }
            }
        });

        BannerAdIntregration.BannerAdd(SkipActivity.this, findViewById(R.id.adViewContainer));
        // The list is filled before the adapter is attached, so the first layout already shows all
        // seven entries.
        list_data();
        RecyclerView myList = findViewById(R.id.recycler_view);
        // Three columns, so the seven apps lay out as rows of 3, 3 and 1.
        myList.setLayoutManager(new GridLayoutManager(SkipActivity.this, 3));
        myList.setAdapter(new MoreAppBannerAdapter1(allApps, this));

    }


    /**
     * Appends seven entries, each with a display name, a store package name and a drawable logo.
     * The names are kept exactly as written, spaces included. Each further call appends the same
     * seven again, since ArrayList.add never skips duplicates.
     */
    public void list_data() {
        allApps.add(new CommonAllApp(" All Village Map   ", "com.lannevo.allvillage", R.drawable.d1));
        allApps.add(new CommonAllApp("  Caller Name , Location Tracker & True caller ID  ", "com.lannevo.callernamelocations", R.drawable.d2));
        allApps.add(new CommonAllApp(" Find Lost Phone : Track My Lost Phone", "com.lannevo.findlostphone", R.drawable.d3));
        allApps.add(new CommonAllApp("  KYC Mobile  ", "com.lannevo.kycmobile", R.drawable.d4));
        allApps.add(new CommonAllApp(" Movie Downloader - Torrent Search Engine  ", "com.lannevo.moviedownloder", R.drawable.d5));
        allApps.add(new CommonAllApp(" My Photo Phone Dialer  ", "com.lannevo.myphotophone", R.drawable.d6));
        allApps.add(new CommonAllApp("Video me Gaana Badle : Audio Video Editor Mixer   ", "com.lannevo.videomegaana", R.drawable.d7));
    }

    /**
     * Shared ad helper with a three-step fallback: native banner, then AdMob banner, then a local
     * install prompt. Every step draws into the same FrameLayout.
     */
    public static class Nativebanner {
        public static void NativeBannerAdd(final Activity activity, final FrameLayout frameLayout) {
            try {
                // The placement id comes from ADCommonClass.BG_Native_Banner.
                final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, ADCommonClass.BG_Native_Banner);
                NativeAdListener nativeAdListener = new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }


                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Any native ad error hands the same frame to the AdMob fallback.
                        BannerCommon(activity, frameLayout);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The ad is rendered in the fixed 120-height variant and added to the
                        // frame without clearing what is already in it.
                        View adView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                        Log.e("Native Ad", "Loaded");
                        frameLayout.addView(adView);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };

                nativeBannerAd.setAdListener(nativeAdListener);
                // The listener is attached before loadAd, so no callback is missed. Any exception
                // thrown during setup is swallowed, and the frame stays as it was.
                nativeBannerAd.loadAd();
            } catch (Exception e) {
            }

        }

        /**
         * Requests a medium-rectangle AdMob banner for the frame. When it loads, it replaces the
         * frame's content. When it fails, a local custom_ad_small layout takes its place.
         */
        private static void BannerCommon(final Activity activity, final FrameLayout frameLayout) {
            final AdView adView = new AdView(activity);
            AdRequest request = new AdRequest.Builder().addTestDevice("CC015F7BE0E031742D019403B6C4C876").build();
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
            adView.loadAd(request);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Clearing first leaves only this ad in the frame, replacing any earlier
                    // content.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View view = inflater.inflate(R.layout.custom_ad_small, null);
                    // The fallback layout also replaces whatever the frame held, so only one view
                    // is ever shown after a failure.
                    frameLayout.removeAllViews();
                    frameLayout.addView(view);

                    Button install_btn = view.findViewById(R.id.install_btn);
                    install_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses this app's own package name, so the install button opens this
                            // app's store page.
                            final String appPackageName = activity.getPackageName();
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    });
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        }
    }
}
