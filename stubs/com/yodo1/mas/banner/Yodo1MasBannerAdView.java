// Stand-in for the Yodo1 MAS ad SDK's banner view: an empty area; every load fails, as with no ad.
package com.yodo1.mas.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Yodo1MasBannerAdView extends View {

    public Yodo1MasBannerAdSize adSize;
    public Yodo1MasBannerAdListener listener;

    public Yodo1MasBannerAdView(Context context) {
        super(context);
    }

    public Yodo1MasBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(Yodo1MasBannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(Yodo1MasBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) listener.onBannerAdFailedToLoad(this, "no ad available");
    }
}
