package com.lannevo.allvillage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.concurrent.Executor;

import static android.os.Looper.getMainLooper;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/**
 * Lets the app run as on a device: the main looper with its clock, past the splash's 5 s and the
 * ad networks' answers. The reachability check's AsyncTask runs on the calling thread, so its
 * answer is in before the clock moves.
 */
class Screens {
    /** The app's and the ad stand-ins' static state outlives a test: start each from launch. */
    static void reset() {
        InterstitialAdd.RequestFlag = false;
        InterstitialAdd.LoadedFlag = false;
        ADCommonClass.flag = false;
        AdRequest.failLoads = false;
        StartAppAd.failLoads = false;
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
    }

    /** The next screen that the app opens within two minutes, or null; the clock stops there. */
    static Intent nextScreen() {
        for (int step = 0; step < 1200; step++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    /** The row at position, as the list's own adapter creates and binds it. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
