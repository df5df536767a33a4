/*
 * An interstitial ad listener that ignores load and failure events. When an ad is hidden, it
 * starts loading the next one through ApplovinUtils.
 */
package com.obvovan.detail.play

import com.fs.libapplovin.ApplovinUtils

class VideoInterstitialAdListener : ApplovinUtils.OnInterstitialAdListener {
    override fun onFailed() {
    }

    override fun onAdLoaded(type: Int) {
    }

    override fun onHidden(type: Int) {
        //广告关闭后自动加载下一个广告
        ApplovinUtils.instance.interstitialAdLoad()
    }
}
