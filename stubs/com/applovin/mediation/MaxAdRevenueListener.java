// Stands in for AppLovin MAX's MaxAdRevenueListener (ad service): paid impressions; the stand-in
// serves no paid ads, so it never calls it.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
