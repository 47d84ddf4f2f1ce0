package com.lannevo.allvillage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.RuntimeEnvironment.getApplication;

/**
 * Lets the app run as on a device: the reachability check's thread, then the main looper with its
 * clock, past the splash's 5 s and the ad networks' answers.
 */
class Screens {
    /** The app's and the ad stand-ins' static state outlives a test: start each from launch. */
    static void reset() {
        InterstitialAdd.RequestFlag = false;
        InterstitialAdd.LoadedFlag = false;
        ADCommonClass.flag = false;
        AdRequest.failLoads = false;
        StartAppAd.failLoads = false;
    }

    static void waitForApp() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        }
    }

    static Intent nextScreen() throws InterruptedException {
        waitForApp();
        return shadowOf(getApplication()).getNextStartedActivity();
    }

    /** The row at position, as the list's own adapter creates and binds it. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
