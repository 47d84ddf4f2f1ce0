/*
 * Preloads and shows interstitials from three networks in a fallback order, then navigates from a
 * source activity to a destination once the ad closes. All state is static, so every caller shares
 * one request chain and one pending navigation. A chain tries Facebook first, AdMob on its error,
 * then StartApp on AdMob's failure. Each loaded ad is kept, not shown, until
 * loadANAMInterstitialAd finds it ready. Closing a shown ad re-arms the flags, starts the next
 * chain and opens the destination, finishing the source when FinishTag is "True"; a FinishTag of
 * "Fail" skips navigation.
 */
package com.lannevo.allvillage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class InterstitialAdd {
    /**
     * True while a chain is waiting on a network; cleared when any network loads.
     */
    public static boolean RequestFlag;
    /**
     * Marks why the chain runs: "Req" for a caller's request, "Close" for the reload after a
     * dismissal, and "Loaded" once an ad is in hand. Only "Req" lets a StartApp failure navigate.
     */
    public static String RequestFail = "";
    private static Context mContext;
    private static Activity SourceActivity;
    private static Class DestinationActivity;
    /**
     * "Fail" means no navigation after the ad, and "True" means the source is finished after
     * navigating; any other value navigates and keeps the source.
     */
    private static String FinishTag = "";
    /**
     * True when a chain has been started or an ad is waiting to be shown; set false once an ad is
     * shown.
     */
    public static boolean LoadedFlag;
    private static InterstitialAd AMInterstitial;
    private static com.facebook.ads.InterstitialAd ANInterstitialAd;
    public static StartAppAd startAppAd;

    /**
     * Preloads without showing anything. It does nothing while a chain is active, so repeated
     * calls keep the first caller's targets.
     */
    public static void loadANAMInterstitialAdLoaded(final Context mContext, Activity SourceActivityTag, Class DestinationActivityTag, String FinishActivityTag) {
        InterstitialAdd.mContext = mContext;
        if (!LoadedFlag) {
            SourceActivity = SourceActivityTag;
            DestinationActivity = DestinationActivityTag;
            FinishTag = FinishActivityTag;
            LoadedFlag = true;
            RequestFlag = true;
            RequestFail = "Req";
            loadFBInterstitialAd();
        }
    }

    public static void loadANAMInterstitialAd(final Context mContext, Activity SourceActivityTag, Class DestinationActivityTag, String FinishActivityTag) {
        InterstitialAdd.mContext = mContext;
        if (LoadedFlag) {
            try {
                // Checks the networks in chain order and shows the first one that is ready. The
                // targets are replaced just before showing, so the close callback navigates for
                // this caller.
                if (ANInterstitialAd.isAdLoaded()) {
                    SourceActivity = SourceActivityTag;
                    DestinationActivity = DestinationActivityTag;
                    FinishTag = FinishActivityTag;
                    ANInterstitialAd.show();
                    LoadedFlag = false;
                    return;
                } else if (AMInterstitial.isLoaded()) {
                    SourceActivity = SourceActivityTag;
                    DestinationActivity = DestinationActivityTag;
                    FinishTag = FinishActivityTag;
                    AMInterstitial.show();
                    LoadedFlag = false;
                    return;
                } else if (startAppAd.isReady()) {
                    SourceActivity = SourceActivityTag;
                    DestinationActivity = DestinationActivityTag;
                    FinishTag = FinishActivityTag;
                    LoadedFlag = false;
                    StartAppShowAds();
                    return;
                }
            } catch (Exception ex) {
                // If a network that was never created is checked, the null call throws, and the
                // method returns with no ad and no navigation.
                ex.printStackTrace();
                return;
            }
        }
        // No ad ready: start a new request chain
        SourceActivity = SourceActivityTag;
        DestinationActivity = DestinationActivityTag;
        FinishTag = FinishActivityTag;
        LoadedFlag = true;
        RequestFlag = true;
        RequestFail = "Req";
        loadFBInterstitialAd();
    }

    private static void loadFBInterstitialAd() {
        // Destroying the previous ad first leaves the field holding only the current request.
        if (ANInterstitialAd != null) {
            ANInterstitialAd.destroy();
        }
        ANInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, ADCommonClass.BG_Intertitial_KEY);
        ANInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                Log.e("FB", "Add Error");
                displayAdMobInAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB", "Add Loaded");
                // Only marks the ad ready; showing is left to loadANAMInterstitialAd.
                RequestFlag = false;
                RequestFail = "Loaded";
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    // The flags are re-armed and a new chain starts before navigating; its "Close"
                    // tag keeps a later StartApp failure from navigating a second time.
                    LoadedFlag = true;
                    RequestFlag = true;
                    RequestFail = "Close";
                    // This destroys the dismissed ad held in ANInterstitialAd and replaces it with
                    // a new request.
                    loadFBInterstitialAd();
                    mContext.startActivity(new Intent(SourceActivity, DestinationActivity));
                    if (FinishTag.equals("True")) {
                        SourceActivity.finish();
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        ANInterstitialAd.loadAd();
    }

    private static void displayAdMobInAd() {
        try {
            // If creation throws, AMInterstitial keeps its earlier value, possibly null, and the
            // load below may then throw into the silent catch, ending the chain there.
            AMInterstitial = new InterstitialAd(mContext);
            AMInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AMInterstitial.loadAd(new AdRequest.Builder().addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID").build());
            AMInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("AM", "Add Loaded");
                    RequestFlag = false;
                    RequestFail = "Loaded";
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Log.e("AM", "Add Error");
                    // AdMob's failure hands off to StartApp, the last network tried.
                    StartAppLoadAds();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (!FinishTag.equals("Fail")) {
                        LoadedFlag = true;
                        RequestFlag = true;
                        RequestFail = "Close";
                        // Same close handling as the Facebook dismissal: a new chain tagged
                        // "Close", then navigation.
                        loadFBInterstitialAd();
                        mContext.startActivity(new Intent(SourceActivity, DestinationActivity));
                        if (FinishTag.equals("True")) {
                            SourceActivity.finish();
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    private static void StartAppLoadAds() {
        // A new StartAppAd replaces the field, which loadANAMInterstitialAd later checks with
        // isReady.
        startAppAd = new StartAppAd(mContext);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                // The StartApp ad is kept for StartAppShowAds rather than shown here.
                RequestFlag = false;
                RequestFail = "Loaded";
                Log.e("Start", "onReceiveAd");
            }

            // A StartApp failure ends the chain. RequestFlag stays true and nothing retries until
            // the next call. A chain that a navigation started opens its destination without an ad.
            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                if (RequestFail.equals("Req") && !FinishTag.equals("Fail")) {
                    mContext.startActivity(new Intent(SourceActivity, DestinationActivity));
                }
            }
        });
    }

    public static void StartAppShowAds() {
        // loadANAMInterstitialAd calls this after isReady returns true and the targets are set, so
        // the callbacks below navigate for that caller.
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adHidden");
                // Same close handling as the other networks: re-arm the flags, start a new chain,
                // then navigate.
                if (!FinishTag.equals("Fail")) {
                    LoadedFlag = true;
                    RequestFlag = true;
                    RequestFail = "Close";
                    loadFBInterstitialAd();
                    mContext.startActivity(new Intent(SourceActivity, DestinationActivity));
                    if (FinishTag.equals("True")) {
                        SourceActivity.finish();
                    }
                }
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adDisplayed");
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adClicked");
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adNotDisplayed");
                // A failed display is handled as a hide, so the caller still reaches the
                // destination.
                adHidden(ad);
            }
        });
    }
}
