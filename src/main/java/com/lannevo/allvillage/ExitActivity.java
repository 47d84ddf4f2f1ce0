/*
 * Shows an exit screen with two ad slots and a three-column grid of app entries, and makes the
 * user choose between leaving and carrying on. onCreate starts the Facebook SDK, fills allApps
 * through list_data, then hands that list to the grid adapter, so the list must be filled before
 * the adapter is built. The yes button opens a dialog whose actions end the app or open its store
 * page; the no button starts SkipActivity. The back button is swallowed, so those two buttons are
 * the only ways off this screen.
 */
package com.lannevo.allvillage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

import java.util.ArrayList;

import util.android.textviews.FontTextView;

public class ExitActivity extends Activity {
    public ExitActivity mcontext;
    /**
     * Filled only by list_data, and each call appends, so calling it twice would show every entry
     * twice.
     */
    public ArrayList<CommonAllApp> allApps = new ArrayList<>();
    private FrameLayout nativeAdContainerExit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_exit);
        mcontext = this;
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID");
        SkipActivity.Nativebanner.NativeBannerAdd(this, findViewById(R.id.nativeAd));
        BannerAdIntregration.BannerAdd(this, findViewById(R.id.adViewContainer));
        list_data();
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        // Three columns: the seven entries from list_data lay out as rows of 3, 3 and 1.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
        recycler_view.setAdapter(new MoreAppBannerAdapter1(allApps, this));
        findViewById(R.id.txt_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(ExitActivity.this);
                dialog.setContentView(R.layout.custom_exit);
                // Not cancelable, so back presses and outside taps don't close the dialog; only
                // rate us dismisses it, or exit ends the app.
                dialog.setCancelable(false);
                nativeAdContainerExit = dialog.findViewById(R.id.native_ad_container_exit);
                // Any exception while building the dialog's native ad is dropped, so the dialog
                // still shows without the ad.
                try {
                   new Custom.CommonNative(ExitActivity.this,nativeAdContainerExit);
                } catch (Exception e) {
                }
                FontTextView txt_exit = dialog.findViewById(R.id.txt_exit);
                txt_exit.setOnClickListener(new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onClick(View v) {
                        // finishAffinity closes this activity and every activity below it in the
                        // task with the same affinity, not just the exit screen.
                        finishAffinity();
                    }
                });
                FontTextView txt_rate_us = dialog.findViewById(R.id.txt_rate_us);
                txt_rate_us.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onClick(View v) {
                        String appPackageName = getPackageName();
                        try {
                            // The market scheme needs a store app to handle it; without one
                            // startActivity throws ActivityNotFoundException, which is caught
                            // below.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            Toast.makeText(getApplicationContext(), "Unable to find market app", Toast.LENGTH_LONG).show();
                        }
                        // Runs after both the success and the failure path, so the dialog closes
                        // either way.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        findViewById(R.id.txt_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), SkipActivity.class));
            }
        });
    }

    public void list_data() {
        allApps.add(new CommonAllApp(" All Village Map   ", "com.lannevo.allvillage", R.drawable.d1));
        allApps.add(new CommonAllApp("  Caller Name , Location Tracker & True caller ID  ", "com.lannevo.callernamelocations", R.drawable.d2));
        allApps.add(new CommonAllApp(" Find Lost Phone : Track My Lost Phone", "com.lannevo.findlostphone", R.drawable.d3));
        allApps.add(new CommonAllApp("  KYC Mobile  ", "com.lannevo.kycmobile", R.drawable.d4));
        allApps.add(new CommonAllApp(" Movie Downloader - Torrent Search Engine  ", "com.lannevo.moviedownloder", R.drawable.d5));
        allApps.add(new CommonAllApp(" My Photo Phone Dialer  ", "com.lannevo.myphotophone", R.drawable.d6));
        allApps.add(new CommonAllApp("Video me Gaana Badle : Audio Video Editor Mixer   ", "com.lannevo.videomegaana", R.drawable.d7));
    }

    @Override
    public void onBackPressed() {
    }
}
