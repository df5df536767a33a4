// Stands in for AppLovin MAX's MaxAdPlacer (ad service): the view binder and size of placed ads.
// The stand-in places no ads (see MaxAdPlacerSettings), so it keeps neither.
package com.applovin.mediation.nativeAds.adPlacer;

import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

public class MaxAdPlacer {
    public void setNativeAdViewBinder(MaxNativeAdViewBinder binder) {
    }

    public void setAdSize(int width, int height) {
    }

    public interface Listener {
    }
}
