/*
 * Shows the districts of one state in a three-column grid. The state name arrives in the
 * "contactName" intent extra. It is saved in the "villageMap" preferences under "stateName", used
 * to open the asset named after it with a .json suffix, and used again as the key of the array
 * inside that JSON object. Each element's disName and disCode become a PlaceBean passed to
 * StateAdapter. Back toggles the shared ADCommonClass.flag to decide whether a StartApp back ad is
 * shown, and always finishes.
 */
package com.lannevo.allvillage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StateActivity extends AppCompatActivity {
    RecyclerView state_list;
    ImageView back2;
    /**
     * Holds PlaceBean objects but is typed as List<Object>, and is passed as is to StateAdapter.
     * It stays empty when the extra is missing or the asset cannot be read.
     */
    List<Object> dis = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice("e5604c38-6226-4343-9306-fe183ad83cfd");
        BannerAdIntregration.BannerAdd(this, findViewById(R.id.adViewContainer));
        SkipActivity.Nativebanner.NativeBannerAdd(this, findViewById(R.id.nativeAd));

        back2 = findViewById(R.id.back2);
        back2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        String stateName = getIntent().getStringExtra("contactName");
        // A null or empty state name skips loading entirely, so the grid is shown with no items.
        if (!(stateName == null || stateName.equals(""))) {
            getSharedPreferences("villageMap", MODE_PRIVATE).edit().putString("stateName", stateName).apply();
            try {
                InputStream is = getAssets().open(stateName + ".json");
                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                is.close();
                try {
                    // The bytes are decoded as UTF-8. A JSONException on any element ends the loop
                    // but keeps the beans already added, so a partial list is still shown.
                    JSONArray array = new JSONObject(new String(buffer, "UTF-8")).getJSONArray(stateName);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = (JSONObject) array.get(i);
                        dis.add(new PlaceBean(object.getString("disName"), object.getString("disCode")));
                    }
                    System.out.print(dis.size());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        state_list = findViewById(R.id.state_list);
        state_list.setHasFixedSize(true);
        state_list.setLayoutManager(new GridLayoutManager(this, 3));
        state_list.setAdapter(new StateAdapter(this, dis));
    }

    public void onBackPressed() {
        // The flag alternates on each back press. When it is true, a StartApp back ad is shown and
        // the flag is cleared. When it is false, it is only set. Because the flag lives in
        // ADCommonClass, the alternation carries across every activity that uses it.
        if (ADCommonClass.flag) {
            StartAppAd.onBackPressed(this);
            ADCommonClass.flag = false;
        } else {
            ADCommonClass.flag = true;
        }
        // The activity finishes on every back press, whether or not an ad was shown.
        finish();
    }
}
