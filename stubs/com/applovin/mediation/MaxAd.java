// Stands in for AppLovin MAX's MaxAd (ad service): one loaded ad, its size and its native part.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAd {
    private final AppLovinSdkUtils.Size size;
    private final MaxNativeAd nativeAd;

    public MaxAd(AppLovinSdkUtils.Size size, MaxNativeAd nativeAd) {
        this.size = size;
        this.nativeAd = nativeAd;
    }

    public AppLovinSdkUtils.Size getSize() {
        return size;
    }

    public MaxNativeAd getNativeAd() {
        return nativeAd;
    }
}
