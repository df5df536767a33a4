// Stands in for AppLovin MAX's MaxReward (ad service): the reward handed to onUserRewarded; the
// callers read nothing from it.
package com.applovin.mediation;

public final class MaxReward {
}
