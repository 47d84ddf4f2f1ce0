/*
 * Fills a list with one card per place, showing its name and village count, and turns a tap on a
 * card into an ad-gated move to the detail screen. A tap goes from the holder's click listener
 * into a chain of three interstitial networks: Facebook first, then AdMob when Facebook reports an
 * error, then StartApp when AdMob fails to load. Whichever network shows an ad opens DisActivity
 * with the place name once that ad closes, and StartApp's failure path opens it directly. The ad
 * fields belong to the adapter, not to a holder, so a later tap replaces the ad object that an
 * earlier callback will show.
 */
package com.lannevo.allvillage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.List;

/**
 * Rows of places; tapping a row shows an interstitial ad and opens DisActivity with the place name
 * after that ad is closed, or when no network has one.
 */
public class StateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each adapter keeps the latest ad of each network, and callbacks show whatever object the
     * field holds at that moment.
     */
    private InterstitialAd interstitial;
    /**
     * Facebook's load callback shows the ad through this field, not through the callback's ad
     * argument.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;
    private StartAppAd startAppAd;
    /**
     * Every holder's constructor assigns this field, so it ends up holding the nativeAd frame of
     * the most recently created holder.
     */
    public FrameLayout nativeAd;
    private final Context mContext;
    private final List<Object> mRecyclerViewItems;
    private Activity activity;

    /**
     * The context must be an Activity, or the cast below throws ClassCastException; the same
     * context builds every ad and starts DisActivity.
     */
    public StateAdapter(Context context, List<Object> recyclerViewItems) {
        this.mContext = context;
        this.mRecyclerViewItems = recyclerViewItems;
        this.activity = (Activity) context;

    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView keeps a separate
     * pool per position and never hands one row's holder to another row; onCreateViewHolder
     * ignores the type and inflates the same card every time.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.state_card, parent, false));
    }

    /**
     * Every list item must be a PlaceBean, or the cast throws; the holder keeps the bean so that a
     * later click knows which place to open.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MenuItemViewHolder) holder).setListeners((PlaceBean) mRecyclerViewItems.get(position));
    }

    /**
     * First step of the chain, started by each card tap. It initializes the Facebook SDK,
     * activates app event logging, registers a test device, then builds a new interstitial for
     * ADCommonClass.BG_Intertitial_KEY and loads it.
     */
    public void loadFBInterstitialAd(final PlaceBean currentObj) {
        FacebookSdk.sdkInitialize(FacebookSdk.getApplicationContext());
        AppEventsLogger.activateApp(mContext);

        AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID");

        interstitialAd = new com.facebook.ads.InterstitialAd(mContext, ADCommonClass.BG_Intertitial_KEY);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                // A Facebook error hands over to AdMob, passing the same bean so that AdMob's
                // close callback can still name the place.
                displayAdMobInAd(currentObj);

                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Showing from the load callback makes the ad appear as soon as Facebook delivers
                // it, with no separate display step.
                interstitialAd.show();
                Log.e("FB", "Add Loaded");
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The detail screen opens from a close callback like this one, so a shown ad comes
                // before it; only when every network fails does it open without one.
                Intent intent = new Intent(mContext, DisActivity.class);
                intent.putExtra("stateName", currentObj.getP_Name());
                mContext.startActivity(intent);
                // Interstitial dismissed callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        interstitialAd.loadAd();

    }

    /**
     * Second step of the chain. It builds a fresh AdMob interstitial, and its listener shows the
     * ad on load, falls through to StartApp on failure and opens DisActivity on close.
     */
    public void displayAdMobInAd(final PlaceBean currentObj) {
        interstitial = new InterstitialAd(mContext);
        interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        interstitial.loadAd(new AdRequest.Builder().addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID").build());
        try {
            interstitial.loadAd(new AdRequest.Builder().addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID").build());
            interstitial.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    super.onAdLoaded();
                    interstitial.show();
                    // Code to be executed when an ad finishes loading.
                    Log.e("AM", "Add Loaded");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.e("AM", "Add Error");
                    // An AdMob load failure moves on to StartApp, the last network in the chain.
                    StartAppLoadAds(currentObj);
                    // Code to be executed when an ad request fails.
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    // Code to be executed when the ad is displayed.
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    // Code to be executed when the user has left the app.
                }

                @Override
                public void onAdClosed() {
                    // Every path uses the same "stateName" extra, so DisActivity receives the
                    // place name the same way whichever network led there.
                    super.onAdClosed();
                    Intent intent = new Intent(mContext, DisActivity.class);
                    intent.putExtra("stateName", currentObj.getP_Name());
                    mContext.startActivity(intent);
                    // Code to be executed when when the interstitial ad is closed.
                }

            });


        } catch (Exception e) {

        }
    }


    /**
     * Third step of the chain. It initializes StartApp with ADCommonClass.StartAppKey, creates a
     * new StartAppAd and shows the ad as soon as one is received.
     */
    private void StartAppLoadAds(final PlaceBean currentObj) {
        StartAppSDK.init(mContext, ADCommonClass.StartAppKey, true);
        startAppAd = new StartAppAd(mContext);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                        Intent intent = new Intent(mContext, DisActivity.class);
                        intent.putExtra("stateName", currentObj.getP_Name());
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                        Log.e("Start", "adDisplayed");
                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

                    }

                    // An ad that arrives but cannot be displayed is treated as closed, so the user
                    // still reaches the detail screen.
                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                        adHidden(ad);
                    }
                });
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                // No network follows StartApp in the chain, so the detail screen opens without an ad.
                Log.e("Start", "onFailedToReceiveAd");
                Intent intent = new Intent(mContext, DisActivity.class);
                intent.putExtra("stateName", currentObj.getP_Name());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Holder for one place card; it keeps the bean from its last bind, and a click passes that
     * bean into the ad chain.
     */
    public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        PlaceBean currentObj;
        private TextView tv, tv1;
        private LinearLayout card;

        MenuItemViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.name);
            tv1 = view.findViewById(R.id.count);
            card = view.findViewById(R.id.country_card);
            nativeAd = view.findViewById(R.id.nativeAd);
        }

        @SuppressLint("SetTextI18n")
        public void setListeners(PlaceBean currentObj) {
            this.currentObj = currentObj;
            tv.setText(this.currentObj.getP_Name());
            // The count is followed by a fixed suffix; for example, a count of 12 shows "12
            // Villages".
            tv1.setText(this.currentObj.getCount() + " Villages");
            card.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The listener is registered only on the card, and this id check limits the action to
            // that view.
            if (v.getId() == R.id.country_card) {
                callIntent();
            }
        }

        /**
         * Each tap starts the chain again from Facebook, using the bean bound at the moment of the
         * click.
         */
        private void callIntent() {
            loadFBInterstitialAd(currentObj);
        }
    }
}
