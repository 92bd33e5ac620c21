/*
 * When the ad SDK reports a successful start-up, writes one debug line tagged Yodo1Mas naming the
 * given activity's class; that activity must not be null.
 */
package com.wallpaper.app;

import android.app.Activity;
import android.util.Log;

import com.yodo1.mas.Yodo1Mas;

/** Logs the outcome of the Yodo1 MAS start-up. */
public class MasInitListener implements Yodo1Mas.InitListener {

    public Activity activity;

    public MasInitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMasInitSuccessful() {
        Log.d("Yodo1Mas", "initialized for " + activity.getLocalClassName());
    }
}
