// Stands in for AppLovin MAX's MaxAdPlacerSettings (ad service): where an ad placer puts ads. The
// callers set no positions, so none are placed.
package com.applovin.mediation.nativeAds.adPlacer;

public final class MaxAdPlacerSettings {
    public MaxAdPlacerSettings(String adUnitId) {
    }
}
