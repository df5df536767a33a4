package com.fs.libapplovin

/**
 * Ad unit ids are compile-time constants; only the native preload flag is mutable.
 */
object ApplovinConfig {

    //控制是否预加载NativeAd
    var isPreloadNativeAd: Boolean = false

    const val INITIALIZE_AD_UNIT_ID = "YOUR_INITIALIZE_AD_UNIT_ID"

    //奖励广告 id
    const val REWARDED_AD_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID"
    //banner id
    const val BANNER_AD_UNIT_ID = ""
    //native id
    const val NATIVE_AD_UNIT_ID = ""
    //开屏id
    const val OPEN_AD_UNIT_ID = "YOUR_OPEN_AD_UNIT_ID"
}
