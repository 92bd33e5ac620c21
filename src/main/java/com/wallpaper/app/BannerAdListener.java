/*
 * Receives the ad SDK's banner load failures and writes each to the debug log under the tag
 * Yodo1Mas, with the given activity's class name and the SDK's error text.
 */
package com.wallpaper.app;

import android.app.Activity;
import android.util.Log;

import com.yodo1.mas.banner.Yodo1MasBannerAdListener;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;

/** Logs what the banner reports. */
public class BannerAdListener implements Yodo1MasBannerAdListener {

    public Activity activity;

    public BannerAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerAdFailedToLoad(Yodo1MasBannerAdView view, String error) {
        Log.d("Yodo1Mas", "banner on " + activity.getLocalClassName() + " failed to load: " + error);
    }
}
