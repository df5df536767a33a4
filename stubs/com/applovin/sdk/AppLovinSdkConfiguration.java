// Stands in for AppLovin's AppLovinSdkConfiguration (ad service): what the SDK hands to its
// initialization listener; the callers read nothing from it.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
