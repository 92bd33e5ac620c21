// Stand-in for the AppLovin MAX SDK's start-up result.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
