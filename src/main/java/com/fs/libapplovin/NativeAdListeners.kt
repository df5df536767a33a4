/*
 * The four placement listeners differ only in the keep lambda given to the base class, which picks
 * the ApplovinUtils slot that stores the ad. Load failures, clicks and expiry are only logged. As
 * a result, callback runs only after a successful load that carries a native ad.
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

/**
 * The placement listeners, made after SnifferNativeAdListener: each shows the loaded ad's main
 * image in the ad view, keeps the ad in utils and passes the view to callback.
 */
abstract class PlacementNativeAdListener(
    val context: Context,
    val callback: (View?) -> Unit,
    val keep: (MaxAd) -> Unit
) : MaxNativeAdListener() {
    /**
     * If ad.nativeAd is null, the run block is skipped: nothing is hidden, kept or passed on.
     */
    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        val mNativeAd = ad.nativeAd
        mNativeAd?.run {
            val starRating = this.starRating
            // A missing rating or one below 3 hides the stars; for example, 2.5 hides them and 3.0
            // keeps them.
            if (starRating == null || starRating < 3) {
                nativeAdView?.starRatingContentViewGroup?.visibility = View.GONE
            }
            if (this.advertiser.isNullOrEmpty()) {
                nativeAdView?.advertiserTextView?.visibility = View.GONE
            }
            val url: Uri? = mainImage?.uri
            // Clears the media area first, so repeated loads into the same ad view do not stack
            // images.
            nativeAdView?.mediaContentViewGroup?.removeAllViews()
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // A null uri prints as "null", which fails the http test, so setImageURI(null) is
            // called and the image stays empty. Other local uris load directly, and http ones load
            // through Glide with a placeholder.
            if (url.toString().startsWith("http")) {
                AdGlideImageUtils.load(url.toString(), imageView, R.drawable.jpg_downloading_nocover)
            } else {
                imageView.setImageURI(url)
            }
            nativeAdView?.mediaContentViewGroup?.addView(imageView)
            // The ad is kept before callback runs, so its ApplovinUtils slot already holds it when
            // the view is handed on.
            keep(ad)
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

class HomeNativeAdListener(context: Context, utils: ApplovinUtils, callback: (View?) -> Unit) :
    PlacementNativeAdListener(context, callback, { ad ->
        utils.homeNativeAd?.let { utils.homeNativeAdLoader?.destroy(it) }
        utils.homeNativeAd = ad
    })

class LoadingNativeAdListener(context: Context, utils: ApplovinUtils, callback: (View?) -> Unit) :
    PlacementNativeAdListener(context, callback, { ad ->
        utils.loadingNativeAd?.let { utils.loadingNativeAdLoader?.destroy(it) }
        utils.loadingNativeAd = ad
    })

class LoadedNativeAdListener(context: Context, utils: ApplovinUtils, callback: (View?) -> Unit) :
    PlacementNativeAdListener(context, callback, { ad ->
        utils.loadedNativeAd?.let { utils.loadedNativeAdLoader?.destroy(it) }
        utils.loadedNativeAd = ad
    })

/** ApplovinUtils keeps no file-manager ad, so this one keeps nothing. */
class FileManagerNativeAdListener(context: Context, utils: ApplovinUtils, callback: (View?) -> Unit) :
    PlacementNativeAdListener(context, callback, {})
