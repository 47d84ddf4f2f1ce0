/*
 * Lists states read from a bundled JSON asset and, when a row is tapped, shows an interstitial
 * before opening StateActivity with that state's name. onCreate parses country.json into the
 * states list, then binds it to CountryAdapter in a one-column grid. Each tap runs the adapter's
 * ad chain: a Facebook interstitial is requested, then an AdMob one on its error, then a StartApp
 * one if AdMob fails. Whichever step ends the chain starts StateActivity with the name in the
 * contactName extra. Back presses share ADCommonClass.flag with other screens to decide when a
 * StartApp back ad is shown.
 */
package com.lannevo.allvillage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity {
    /**
     * Filled from the asset in onCreate before the adapter is built; it stays empty if the asset
     * can't be read, and the list then shows no rows.
     */
    List<PlaceBean> states = new ArrayList<>();
    RecyclerView country_list;
    CountryAdapter countryAdapter;
    ImageView back1;
    EditText editText1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID");
        BannerAdIntregration.BannerAdd(HomeActivity.this, findViewById(R.id.adViewContainer));
        back1 = findViewById(R.id.back1);
        back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        editText1 = findViewById(R.id.editText1);
        try {
            InputStream is = getAssets().open("country.json");
            // The buffer is sized from available() and filled by a single read, and the whole file
            // is then taken as one UTF-8 string.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();

            try {
                // On a JSONException partway through, the rows parsed before the bad entry stay in
                // states.
                JSONArray data = new JSONArray(new String(buffer, "UTF-8"));
                for (int i = 0; i < data.length(); i++) {

                    JSONObject object = (JSONObject) data.get(i);
                    // Each entry must hold stateName and stateCode strings; a missing key throws
                    // JSONException and stops the loop.
                    states.add(new PlaceBean(object.getString("stateName"), object.getString("stateCode")));

                }
                System.out.print(states.size());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        countryAdapter = new CountryAdapter(this, states);
        country_list = findViewById(R.id.country_list);
        country_list.setHasFixedSize(true);
        // A span count of 1 makes the grid a single vertical column.
        country_list.setLayoutManager(new GridLayoutManager(this, 1));
        country_list.setAdapter(new CountryAdapter(HomeActivity.this, states));
    }

    @Override
    public void onBackPressed() {
        // The flag alternates: when true, a StartApp back ad is shown and the flag is cleared;
        // otherwise the flag is only set. Starting from false, the first press sets it and the
        // second press shows the ad.
        if (ADCommonClass.flag) {
            StartAppAd.onBackPressed(this);
            ADCommonClass.flag = false;
        } else {
            ADCommonClass.flag = true;
        }
        // finish runs in both branches, so every back press closes this screen.
        finish();
    }

    /**
     * Binds PlaceBean rows and owns the interstitial chain that a row tap starts; the three ad
     * fields are replaced on each tap.
     */
    public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Context mContext;
        private StartAppAd startAppAd;
        private InterstitialAd interstitial;
        private com.facebook.ads.InterstitialAd interstitialAd;
        private List<PlaceBean> mRecyclerViewItems;
        private Activity activity;
        public FrameLayout nativeAd;

        public CountryAdapter(Context context, List<PlaceBean> mRecyclerViewItems) {
            mContext = context;
            this.mRecyclerViewItems = mRecyclerViewItems;
            // The cast needs an Activity context; any other Context throws ClassCastException
            // here.
            this.activity = (Activity) context;


        }

        @Override
        public int getItemCount() {
            return mRecyclerViewItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every row its own view type, so RecyclerView only
            // reuses a holder for the same position.
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MenuItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.country_card, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Every fifth row carries a native banner ad
            FrameLayout nativeAd = holder.itemView.findViewById(R.id.nativeAd);
            // Example: positions 0, 5 and 10 give remainder 0 and show the ad; position 3 gives 3
            // and hides the container.
            if (position % 5 == 0) {
                nativeAd.setVisibility(View.VISIBLE);
                SkipActivity.Nativebanner.NativeBannerAdd(activity, nativeAd);
            } else {
                nativeAd.setVisibility(View.GONE);
            }
            // Binding sets the texts and the click target for this row's place.
            PlaceBean currentObj = mRecyclerViewItems.get(position);
            ((MenuItemViewHolder) holder).setListeners(currentObj);

        }

        /**
         * Tapping a state runs a fallback chain: the Facebook interstitial first, AdMob on its
         * error, then StartApp when AdMob fails. Each ad is shown as soon as it loads, and
         * StateActivity opens when that ad is closed or hidden, or when StartApp has none.
         */
        public void loadFBInterstitialAd(final PlaceBean currentObj) {
            // The Facebook SDK is started again on every tap, before the ad is built.
            FacebookSdk.sdkInitialize(HomeActivity.this.getApplicationContext());
            AppEventsLogger.activateApp(mContext);
            AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID");
            // A new interstitial replaces the field on each tap, so the listener below acts only
            // on this tap's ad.
            interstitialAd = new com.facebook.ads.InterstitialAd(mContext, ADCommonClass.BG_Intertitial_KEY);
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("FB", "Add Error");
                    displayAdMobInAd(currentObj);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Shown as soon as it loads, so the ad appears right after the tap;
                    // StateActivity waits for its dismissal.
                    interstitialAd.show();
                    Log.e("FB", "Add Loaded");
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Intent intent = new Intent(mContext, StateActivity.class);
                    // contactName carries the tapped place's name to StateActivity; every ending
                    // of the chain sets the same extra.
                    intent.putExtra("contactName", currentObj.getP_Name());
                    mContext.startActivity(intent);
                }
            });
            interstitialAd.loadAd();
        }

        public void displayAdMobInAd(final PlaceBean currentObj) {
            // A fresh AdMob interstitial for this tap; any exception from loading it or setting
            // its listener is caught and dropped below.
            interstitial = new InterstitialAd(mContext);
            interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
            interstitial.loadAd(new AdRequest.Builder().addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID").build());
            try {
                interstitial.loadAd(new AdRequest.Builder().addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID").build());
                interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        interstitial.show();
                        Log.e("AM", "Add Loaded");
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        Log.e("AM", "Add Error");
                        // AdMob's failure hands off to StartApp, the last network in the chain.
                        StartAppLoadAds(currentObj);
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();

                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Intent intent = new Intent(mContext, StateActivity.class);
                        intent.putExtra("contactName", currentObj.getP_Name());
                        mContext.startActivity(intent);
                    }
                });
            } catch (Exception e) {

            }
        }

        private void StartAppLoadAds(final PlaceBean currentObj) {
            // The StartApp SDK is initialised with the key from ADCommonClass before each load.
            StartAppSDK.init(mContext, ADCommonClass.StartAppKey, true);
            startAppAd = new StartAppAd(mContext);
            startAppAd.loadAd(new AdEventListener() {
                @Override
                public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                    // The ad is shown as soon as it arrives.
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                            Intent intent = new Intent(mContext, StateActivity.class);
                            intent.putExtra("contactName", currentObj.getP_Name());
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                            Log.e("Start", "adDisplayed");
                        }

                        @Override
                        public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                        }

                        @Override
                        public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                            // Routing a failed display to adHidden still opens StateActivity when
                            // the ad can't be shown.
                            adHidden(ad);
                        }
                    });
                }

                @Override
                public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                    Log.e("Start", "onFailedToReceiveAd");
                    // With no StartApp ad at all, the tap still leads to StateActivity, without an
                    // ad.
                    Intent intent = new Intent(mContext, StateActivity.class);
                    intent.putExtra("contactName", currentObj.getP_Name());
                    mContext.startActivity(intent);
                }
            });
        }

        /**
         * Holds one row's views and the place bound to it; a tap on its card starts the adapter's
         * ad chain for that place.
         */
        public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private TextView tv;
            private TextView tv1;
            PlaceBean currentObj;
            private CardView card;

            MenuItemViewHolder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.name);
                tv1 = itemView.findViewById(R.id.count);
                card = itemView.findViewById(R.id.country_card);
                // Writes this row's ad container into the adapter's shared nativeAd field, so that
                // field ends up holding the container of the most recently created holder.
                nativeAd = itemView.findViewById(R.id.nativeAd);
            }

            @SuppressLint("SetTextI18n")
            public void setListeners(PlaceBean currentObj) {
                this.currentObj = currentObj;
                tv.setText(this.currentObj.getP_Name());
                // For example, a count of 120 shows as "120 Villages".
                tv1.setText(this.currentObj.getCount() + " Villages");
                // The holder itself is the listener, so onClick checks which view was tapped.
                card.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    // Only the card is wired to this listener, so this is the one case acted on.
                    case R.id.country_card:
                        callIntent();
                        break;
                }
            }

            public void callIntent() {
                // Starts the chain with the place set at the latest bind.
                loadFBInterstitialAd(currentObj);
            }
        }
    }
}
