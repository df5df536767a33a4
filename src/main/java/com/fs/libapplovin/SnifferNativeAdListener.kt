/*
 * Fills a loaded MAX native ad view and passes it to the caller, keeping one native ad stored on
 * the shared ApplovinUtils. On load it hides empty parts, replaces the media area with a cropped
 * image, destroys the previously stored ad, stores the new one and then invokes the callback. The
 * other events only log.
 */
package com.fs.libapplovin

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.obvovan.libapplovin.glide.AdGlideImageUtils

class SnifferNativeAdListener(
    val context: Context,
    val utils: ApplovinUtils,
    val callback: (View?) -> Unit
) : MaxNativeAdListener() {
    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        val mNativeAd = ad.nativeAd
        // With no native ad data the whole block is skipped, so no callback runs and the stored ad
        // stays as it was.
        mNativeAd?.run {
            val starRating = this.starRating
            // A rating of 2.5, or no rating, hides the row; a rating of 3 or more keeps it.
            if (starRating == null || starRating < 3) {
                nativeAdView?.starRatingContentViewGroup?.visibility = View.GONE
            }
            if (this.advertiser.isNullOrEmpty()) {
                nativeAdView?.advertiserTextView?.visibility = View.GONE
            }
            Log.e("applovin", "nativeAdOnNativeAdLoaded_____Url:${mNativeAd?.mainImage?.uri}")
            val url: Uri ?= mNativeAd?.mainImage?.uri

            nativeAdView?.mediaContentViewGroup?.removeAllViews()
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP

            // A null uri turns into the text "null" and falls through to setImageURI(null). Only
            // strings starting with "http" go through the Glide helper with its placeholder.
            if (url.toString().startsWith("http")) {
                AdGlideImageUtils.load(
                    url.toString(),
                    imageView,
                    R.drawable.jpg_downloading_nocover
                )
            } else {
                imageView.setImageURI(url)
            }
            nativeAdView?.mediaContentViewGroup?.addView(imageView)

            // Release the previously loaded ad before keeping the new one
            if (utils.snifferNativeAd != null) {
                utils.snifferNativeAdLoader?.destroy(utils.snifferNativeAd)
            }
            utils.snifferNativeAd = ad
            callback.invoke(nativeAdView)
        }
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        Log.e("applovin", "nativeOnNativeAdLoadFailed")
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        Log.e("applovin", "nativeOnNativeAdClicked")
    }

    override fun onNativeAdExpired(nativeAd: MaxAd) {
        Log.e("applovin", "nativeOnNativeAdExpired")
    }
}
