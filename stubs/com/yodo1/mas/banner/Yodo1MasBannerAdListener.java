// Stand-in for the Yodo1 MAS ad SDK's banner listener.
package com.yodo1.mas.banner;

public interface Yodo1MasBannerAdListener {
    void onBannerAdFailedToLoad(Yodo1MasBannerAdView view, String error);
}
