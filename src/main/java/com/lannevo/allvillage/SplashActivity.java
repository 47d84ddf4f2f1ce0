/*
 * Launch screen. It starts a background HTTP reachability check, initialises the ad SDKs, and
 * preloads an interstitial when ConnectionDetector reports a connection. When the check completes,
 * callHome waits five seconds and then routes the user. First-run users go to Screen1Activity.
 * Everyone else goes to SkipActivity, either directly or through InterstitialAdd, depending on
 * RequestFlag.
 */
package com.lannevo.allvillage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.net.HttpURLConnection;
import java.net.URL;

public class SplashActivity extends AppCompatActivity {
    AppPrefs appPrefs;
    Intent localIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        appPrefs = new AppPrefs(this);
        // The check runs off the main thread. Its answer schedules navigation whether or not the
        // connection works.
        new isInternetWorking().execute();
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice("e5604c38-6226-4343-9306-fe183ad83cfd");
        StartAppSDK.init(getApplicationContext(), ADCommonClass.StartAppKey, true);
        try {
            if (new ConnectionDetector(this).isConnectingToInternet()) {
                InterstitialAdd.loadANAMInterstitialAdLoaded(SplashActivity.this, SplashActivity.this, SplashActivity.class, "Fail");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Handler is created on the thread that calls this method. Here that is onPostExecute on
     * the main thread, so the delayed routing runs on the UI thread 5000 ms later.
     */
    public void callHome() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // An empty value means nothing has been stored yet. Either empty or "isFirstTime"
                // sends the user through onboarding. The "true" written by Screen2Activity takes
                // the else branch.
                if (appPrefs.getisFirstTime().equals("") || appPrefs.getisFirstTime().equals("isFirstTime")) {

                    localIntent = new Intent(SplashActivity.this, Screen1Activity.class);
                    startActivity(localIntent);
                    finish();
                } else {
                    if (InterstitialAdd.RequestFlag) {
                        startActivity(new Intent(SplashActivity.this, SkipActivity.class));
                    } else {
                        InterstitialAdd.loadANAMInterstitialAd(SplashActivity.this, SplashActivity.this, SkipActivity.class, "false");
                    }

                }
            }
        }, 5000);
    }

    /**
     * The Boolean returned by doInBackground is delivered to onPostExecute on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public class isInternetWorking extends AsyncTask<Boolean, Boolean, Boolean> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Log.e("Data2", "Req");

        }

        @Override
        public Boolean doInBackground(Boolean... params) {
            try {
                // The target can be overridden with the system property "allvillage.checkUrl".
                // Otherwise a fixed default address is used.
                URL url = new URL(System.getProperty("allvillage.checkUrl", "https://www.google.com/"));
                HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                // Only the connect phase is capped at 5 seconds.
                urlc.setConnectTimeout(5000);
                urlc.connect();
                // Only a 200 status counts as working. Any exception is printed and yields false.
                boolean networkstatus = urlc.getResponseCode() == 200;
                urlc.disconnect();
                return networkstatus;

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            callHome();
        }
    }
}
