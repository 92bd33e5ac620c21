// Stand-in for the Yodo1 MAS ad SDK's banner sizes.
package com.yodo1.mas.banner;

public enum Yodo1MasBannerAdSize {
    Banner
}
