/*
 * Shows a Google Maps search for "district, state" in a WebView with JavaScript on, using the
 * district from the intent and the state from the shared preferences.
 */
package com.lannevo.allvillage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Map of the district chosen in StateAdapter (extra "stateName"), in the state that StateActivity
 * saved under "stateName" in the "villageMap" preferences.
 */
public class DisActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis);
        String district = getIntent().getStringExtra("stateName");
        // Falls back to "" when no state was saved, which leaves the query ending in ", ".
        String state = getSharedPreferences("villageMap", MODE_PRIVATE).getString("stateName", "");
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        try {
            // Example: "North Goa" and "Goa" encode to query=North+Goa%2C+Goa.
            webView.loadUrl("https://www.google.com/maps/search/?api=1&query=" + URLEncoder.encode(district + ", " + state, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
