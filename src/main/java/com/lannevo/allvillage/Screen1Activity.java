/*
 * First onboarding screen. When the view with id rlNext is tapped, it opens Screen2Activity and
 * finishes itself, so back does not return here.
 */
package com.lannevo.allvillage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

public class Screen1Activity extends AppCompatActivity implements View.OnClickListener {
    public static AppCompatActivity activity;
    RelativeLayout next;
    AppPrefs appPrefs;
    ConnectionDetector cd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen1);
        // The static field points at whichever instance was created last. It is reassigned on each
        // onCreate.
        activity = this;
        appPrefs = new AppPrefs(activity);
        cd = new ConnectionDetector(this);

        next = findViewById(R.id.rlNext);
        next.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlNext) {
            startActivity(new Intent(Screen1Activity.this, Screen2Activity.class));
            // Finishing removes this screen from the back stack once the next one has started.
            finish();
        }

    }
}
