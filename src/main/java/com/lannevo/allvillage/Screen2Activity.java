/*
 * Second onboarding screen. Tapping rlStart records in AppPrefs that onboarding is done, then
 * opens SkipActivity and finishes itself.
 */
package com.lannevo.allvillage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

public class Screen2Activity extends AppCompatActivity implements View.OnClickListener {
    public static AppCompatActivity activity;
    LinearLayout next;
    AppPrefs appPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen2);
        activity = this;
        appPrefs = new AppPrefs(activity);
        next = findViewById(R.id.rlStart);
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlStart) {
            // SplashActivity routes to Screen1Activity only while getisFirstTime returns "" or
            // "isFirstTime". Storing "true" here sends later launches straight past onboarding.
            appPrefs.setisFirstTime("true");
            startActivity(new Intent(Screen2Activity.this, SkipActivity.class));
            finish();


        }
    }
}
