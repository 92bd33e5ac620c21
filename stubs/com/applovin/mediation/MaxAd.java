// Stand-in for the AppLovin MAX SDK's ad type.
package com.applovin.mediation;

public interface MaxAd {
}
