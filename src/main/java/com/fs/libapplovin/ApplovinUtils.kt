/*
 * Wraps the AppLovin MAX SDK in one shared, lazily created object that loads, shows and tears down
 * app-open, interstitial, rewarded, banner and native ads. Each ad kind keeps its MAX object in a
 * field, and the calls run in order: create it (an init method, or lazily inside a load method),
 * load it, show it, then release it with a cancel or destroy method that nulls the field. MAX
 * listener callbacks update the public show flags and pass events to the one caller-set listener
 * for that kind, tagged with a SPLASH_TYPE code. Native ads go through loadNativeAd, which first
 * tries the ad kept by loadPreloadNativeAd and otherwise picks a per-placement loader by the
 * placement string.
 */
package com.fs.libapplovin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkUtils
import com.obvovan.libapplovin.glide.AdGlideImageUtils

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.Ref

import me.goldze.mvvmhabit.base.BaseApplication

/**
 * Used through the companion's instance, so every field below is shared by all callers, and
 * setting a listener replaces the one any earlier caller set.
 */
class ApplovinUtils {

    /**
     * AD
     */
    var homeNativeAdLoader: MaxNativeAdLoader? = null
    /**
     * Rebuilt on every loadHomeNativeAd call, while the loader beside it is created once and
     * reused; the same pairing holds for the loading, loaded, sniffer and file-manager fields
     * below.
     */
    private var homeNativeAdView: MaxNativeAdView? = null
    /**
     * This class never assigns it; onDestroyNative destroys it through homeNativeAdLoader only
     * when it is non-null.
     */
    var homeNativeAd: MaxAd? = null
    var loadingNativeAdLoader: MaxNativeAdLoader? = null
    private var loadingNativeAdView: MaxNativeAdView? = null
    var loadingNativeAd: MaxAd? = null
    var loadedNativeAdLoader: MaxNativeAdLoader? = null
    private var loadedNativeAdView: MaxNativeAdView? = null
    var loadedNativeAd: MaxAd? = null
    var snifferNativeAdLoader: MaxNativeAdLoader? = null
    private var snifferNativeAdView: MaxNativeAdView? = null
    var snifferNativeAd: MaxAd? = null
    private var fileManagerNativeAdLoader: MaxNativeAdLoader? = null
    private var fileManagerNativeAdView: MaxNativeAdView? = null

    /**
     * Created on the first loadPreloadNativeAd call and reused after that; preloadedNativeAd holds
     * the newest loaded ad, and showPreloadNativeAd renders it through this same loader.
     */
    private var preloadNativeAdLoader: MaxNativeAdLoader? = null
    private var preloadedNativeAd: MaxAd? = null
    private var unusedAd: MaxAd? = null

    private var splashOpenAd: MaxAppOpenAd? = null
    private var splashInterstitialAd: MaxInterstitialAd? = null
    private var interstitialAd: MaxInterstitialAd? = null
    private var rewardedAd: MaxRewardedAd? = null

    //Banner 位高
    var mBannerHeight = 0

    /**
     * Taken from the application when the object is built, so the native loaders and the SDK
     * readiness check in showOpenAd hold no Activity.
     */
    private var appContext: Context = BaseApplication.getInstance()

    /**
     * AD标记
     */
    private var interstitialCallbackActive = false
    /**
     * A one-shot gate: only the first rewarded load after a rewardedADCancel reaches the caller's
     * onAdLoaded. splashInterstitialLoaded gates the splash interstitial in the same way, but
     * destroySplashInterstitialAd does not clear it.
     */
    private var rewardedAdLoaded = false
    private var splashInterstitialLoaded = false
    var mSplashOpenAdShow = false
    var mInterstitialAdShow = false
    var mRewardedAdShow = false
    private var bannerAdLoaded = false//AD标记

    //AD监听
    var mOnSplashOpenAdListener: OnSplashOpenAdListener? = null
    /**
     * Each of these listeners is held until replaced by its setter or cleared by the matching
     * cancel method.
     */
    var mOnInterstitialAdListener: OnInterstitialAdListener? = null
    var mOnRewardedAdListener: OnRewardedAdListener? = null

    /**
     * Assigned only by initBannerAd; while it is null, loadFilemanagerBannerAd does nothing and
     * getBannerAd returns null.
     */
    private var bannerAd: MaxAdView? = null

    private var recyclerAdapter: MaxRecyclerAdapter? = null
    val adAdapterSettings = MaxAdPlacerSettings("")

    /**
     * Codes passed back through the listener callbacks to say which ad kind fired. The regular
     * interstitial reports SPLASH_TYPE_INTERSTITIAL too, so a caller cannot tell it from the
     * splash interstitial by the code alone.
     */
    val SPLASH_TYPE_OPENAD=1
    val SPLASH_TYPE_INTERSTITIAL=2
    val SPLASH_TYPE_REWARDED=3

    /**
     * onAdLoaded arrives only from the splash interstitial, because the open-ad load callback only
     * logs. onFailed comes from selected open-ad load failures and from showOpenAd when no open ad
     * is ready.
     */
    interface OnSplashOpenAdListener {
        fun onAdLoaded(type: Int)
        fun onFailed()
        fun onHidden(type: Int)
    }

    /**
     * onAdLoaded and onFailed fire on every load result, and each failure also schedules a retry,
     * so a run of failures reports one onFailed per retry cycle.
     */
    interface OnInterstitialAdListener {
        fun onAdLoaded(type: Int)
        fun onFailed()
        fun onHidden(type: Int)
    }

    /**
     * onAdLoadFailed is sent only by showRewardedAd when no ad is ready. Failures inside the load
     * callback reload quietly without telling this listener.
     */
    interface OnRewardedAdListener {
        fun onAdLoaded(type: Int)
        fun onAdLoadFailed()
        fun onDisplayFailed()
        fun onHidden(type: Int)
        fun onRewardedVideoStarted(type: Int)
        fun onRewardedVideoCompleted(type: Int)
    }

    /********************************   INIT magage ad  */
    fun initBannerAd(context: Context) {
        // Replaces any earlier banner view. It must run before loadBannerAd or getBannerAd has
        // anything to act on.
        bannerAd = MaxAdView("", context)
    }

    fun initInterstitialAd(id: String, ctx: Activity) {
        // loadInterstitialAd never creates this object, so this must run first or loading and
        // showing do nothing.
        interstitialAd = MaxInterstitialAd(id, ctx)
    }

    fun initAppOpenAd(ctx: Context) {
        // Must run before loadSplashOpenAd and showOpenAd, which both do nothing while
        // splashOpenAd is null.
        splashOpenAd = MaxAppOpenAd("OPEN_AD_UNIT_ID", ctx)
    }

    fun initRewardedAd(ctx: Activity) {
        // loadRewardedAd also creates the rewarded ad when this has not run.
        rewardedAd = MaxRewardedAd.getInstance("REWARDED_AD_UNIT_ID", ctx)
    }

    fun loadPreloadNativeAd(placementType:Int) {
        // Maps 0 to home, 1 to loading and 2 to file manager; every other value, including
        // negative ones, uses the loaded placement.
        Log.e("loadPreloadNativeAd","initLoading")
        val placement:String = when(placementType){
            0->{
                HOME_NATIVE_AD_TYPE
            }
            1->{
                LOADING_NATIVE_AD_TYPE
            }
            2->{
                FILEMANAGER_AD_TYPE
            }
            else -> {
                LOADED_NATIVE_AD_TYPE
            }
        }
        if (preloadNativeAdLoader == null) preloadNativeAdLoader = MaxNativeAdLoader(ApplovinConfig.NATIVE_AD_UNIT_ID, appContext)
        // Both listeners are set again on every call on the reused loader, so the newest call's
        // listener receives all later callbacks.
        preloadNativeAdLoader?.setRevenueListener { ad: MaxAd -> onPreloadNativeAdRevenuePaid(ad) }
        preloadNativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                Log.e("loadPreloadNativeAd","loadsuc")
                // Clean up any pre-existing native ad to prevent memory leaks.
                ad.nativeAd?.let { maxNativeAd ->
                    if (maxNativeAd.starRating == null || maxNativeAd.starRating!! < 3) nativeAdView?.starRatingContentViewGroup?.visibility = View.GONE
                    // Like the star-rating check above, which hides the rating for a missing value
                    // or one below 3 (2.5 hides it, 4.0 keeps it), an absent or empty advertiser
                    // hides its text view.
                    if (maxNativeAd.advertiser == null || maxNativeAd.advertiser!!.isEmpty()) nativeAdView?.advertiserTextView?.visibility = View.GONE
                    preloadedNativeAd?.let { preloadNativeAdLoader?.destroy(it) }
                    // A load whose nativeAd is null never reaches this assignment, so the earlier
                    // preloaded ad stays in place.
                    preloadedNativeAd = ad
                }
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.e("loadPreloadNativeAd","Failed")
            }

            override fun onNativeAdClicked(ad: MaxAd) {}
            override fun onNativeAdExpired(nativeAd: MaxAd) {
                Log.e("loadPreloadNativeAd","Expired")
            }
        })
        preloadNativeAdLoader?.setPlacement(placement)
        preloadNativeAdLoader?.loadAd()
        // Set as soon as the load starts, not when it succeeds. A loadNativeAd call made before
        // the ad arrives finds preloadedNativeAd still null, and showPreloadNativeAd then hands
        // its callback null.
        ApplovinConfig.isPreloadNativeAd = true
    }

    /**
     * 1.open ad
     * 2.banner ad
     * 3.native ad
     * 4.interstitial ad
     * 5.rewarded ad
     */
    fun loadSplashOpenAd() {
        // Skips reloading when an open ad is already ready. If initAppOpenAd has not run, no
        // listener is set and no load starts.
        if (splashOpenAd!=null && splashOpenAd!!.isReady) return
        // The listener is attached again on every call that does not return early; the caller's
        // listener is read only when each callback fires.
        splashOpenAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                Log.e(
                        "AppOpenManager",
                        "onAdLoaded"
                )
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.e(
                        "AppOpenManager",
                        "onAdDisplayed"
                )
                mSplashOpenAdShow = true
            }

            override fun onAdHidden(ad: MaxAd) {
                Log.e(
                        "AppOpenManager",
                        "onAdHidden"
                )
                mSplashOpenAdShow = false
                mOnSplashOpenAdListener?.onHidden(SPLASH_TYPE_OPENAD)
                // Reloads right after the ad closes, so the next showOpenAd can find a ready ad.
                splashOpenAd?.loadAd()
            }

            override fun onAdClicked(ad: MaxAd) {
                Log.e(
                        "AppOpenManager",
                        "onAdClicked"
                )
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                val code=error.code
                // Every code except 204 reloads at once, with no delay, so a failure that keeps
                // repeating reloads over and over.
                if(code!=204){
                    splashOpenAd?.loadAd()
                }
                Log.e("AppOpenManager","p0__${adUnitId}__p1__${error.message}p2__${error.code}")
                // Only these four codes reach the caller. For example, -102 both reloads and calls
                // onFailed, 204 calls onFailed without reloading, and any other code reloads
                // without telling the caller.
                if(error.code==204||error.code==-102||error.code==-103||error.code==2051){
                    mOnSplashOpenAdListener?.onFailed()
                }
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                Log.e(
                        "AppOpenManager",
                        "onAdDisplayFailed"
                )
            }
        })
        splashOpenAd?.loadAd()
    }

    fun loadSplashInterstitialAd(ctx: Activity) {
        // Created lazily with the calling Activity. Because the ad is destroyed after it closes or
        // fails to load, the next call builds a fresh one.
        if (splashInterstitialAd == null) splashInterstitialAd = MaxInterstitialAd("INTERSTITIAL_AD_UNIT_ID", ctx)
        if (splashInterstitialAd?.isReady == true) return
        splashInterstitialAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // Only the first load while splashInterstitialLoaded is false reaches the caller;
                // later loads only keep the ad ready.
                if (!splashInterstitialLoaded) {
                    splashInterstitialLoaded = true
                    mOnSplashOpenAdListener?.onAdLoaded(SPLASH_TYPE_INTERSTITIAL)
                }
            }

            override fun onAdClicked(ad: MaxAd) {
            }

            override fun onAdDisplayed(ad: MaxAd) {
                mSplashOpenAdShow = true
            }

            override fun onAdHidden(ad: MaxAd) {
                mSplashOpenAdShow = false
                mOnSplashOpenAdListener?.onHidden(SPLASH_TYPE_INTERSTITIAL)
                // Released after display so a stale ad is never shown twice; the caller must call
                // this method again for another splash interstitial.
                destroySplashInterstitialAd()
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                // A failed load is dropped with no retry and no callback, so a caller waiting for
                // onAdLoaded is never told.
                destroySplashInterstitialAd()
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            }
        })
        splashInterstitialAd?.loadAd()
    }

    fun destroySplashInterstitialAd() {
        // A second call finds the field null and does nothing.
        if (splashInterstitialAd != null) {
            splashInterstitialAd?.destroy()
            splashInterstitialAd = null
        }
    }

    fun loadBannerAd(isVIP: Boolean, ctx: Activity , placement: String) {
        // VIP users get no load at all, and bannerAd keeps whatever state it had.
        if (isVIP) return
        loadFilemanagerBannerAd(ctx, placement)
    }

    fun getBannerAd(isVIP: Boolean): MaxAdView? {
        // For VIP it only stops refreshing and returns null. Otherwise it restarts refreshing and
        // detaches the banner from any parent so the caller can attach it to a new container.
        if (isVIP) {
            bannerAd?.stopAutoRefresh()
        } else {
            bannerAd?.startAutoRefresh()
            if (bannerAd?.parent != null) {
                if (bannerAd?.parent is ViewGroup) {
                    (bannerAd?.parent as ViewGroup?)?.removeAllViews()
                }
            }
            return bannerAd
        }
        return null
    }

    fun loadFilemanagerBannerAd(context: Activity, placement: String) {
        // Does nothing while bannerAd is null, so no listener is set and no load starts.
        bannerAd?.run {
            setListener(object : MaxAdViewAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    val actualHeight: Int = ad.size.height
                    val actualWidth: Int = ad.size.width
                    Log.e(
                            "AppOpenManager",
                            "width----$actualWidth" + "heightDp-------" + actualHeight
                    )
                    bannerAdLoaded=true
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    Log.e(
                            "AppOpenManager",
                            "BANANERonAdLoadFailed"
                    )
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    Log.e(
                            "AppOpenManager",
                            "BANANERonAdDisplayed"
                    )
                }

                override fun onAdHidden(ad: MaxAd) {

                    Log.e(
                            "AppOpenManager",
                            "BANANERonAdHidden"
                    )
                }

                override fun onAdClicked(ad: MaxAd) {
                    Log.e(
                            "AppOpenManager",
                            "BANANERonAdClicked"
                    )
                }

                override fun onAdExpanded(ad: MaxAd) {
                    Log.e(
                            "AppOpenManager",
                            "BANANERonAdExpanded"
                    )
                }

                override fun onAdCollapsed(ad: MaxAd) {
                    Log.e(
                            "AppOpenManager",
                            "BANANERonAdCollapsed"
                    )
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    Log.e(
                            "AppOpenManager",
                            "BANANERonAdDisplayFailed"
                    )
                }
            })

            setExtraParameter(
                    "adaptive_banner",
                    "true"
            )
            // The adaptive height is in dp and is stored in mBannerHeight as dp. For example, 50
            // dp at density 2.75 becomes about 138 px for the layout height, and the width is the
            // full display width in pixels.
            mBannerHeight= MaxAdFormat.BANNER.getAdaptiveSize(context).height
            val heightPx: Int = AppLovinSdkUtils.dpToPx(context, mBannerHeight)
            Log.e(
                "AppOpenManager",
                "width----" + MaxAdFormat.BANNER.getAdaptiveSize(context).width + "heightDp-------" + mBannerHeight
            )
            layoutParams = FrameLayout.LayoutParams(getScreenWidth(context), heightPx)
            // Auto refresh is stopped before the first load; it starts again only when getBannerAd
            // is called with isVIP false.
            stopAutoRefresh()
            loadAd()
        }
    }

    fun loadInterstitialAd() {
        // Returns while an ad is ready. When initInterstitialAd has not run, the run block below
        // is skipped and nothing loads.
        if(interstitialAd!=null && interstitialAd!!.isReady)return
        interstitialAd?.run {
            setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    Log.e(
                            "AppOpenManager", "interstitialAd_onAdLoaded"
                    )
                    mOnInterstitialAdListener?.onAdLoaded(SPLASH_TYPE_INTERSTITIAL)
                }

                override fun onAdClicked(ad: MaxAd) {
                    Log.e(
                            "AppOpenManager", "interstitialAd_onAdClicked"
                    )
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    Log.e(
                            "AppOpenManager", "interstitialAd_onAdDisplayed"
                    )
                    mInterstitialAdShow = true
                }

                override fun onAdHidden(ad: MaxAd) {
                    mInterstitialAdShow = false
                    mOnInterstitialAdListener?.onHidden(SPLASH_TYPE_INTERSTITIAL)
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    val retryDelay = 2000L
                    // The retry goes through retryLoadAd after 2000 ms, on a Handler bound to the
                    // looper of the thread that runs this callback; any exception thrown by loadAd
                    // is swallowed there.
                    val r = Runnable { retryLoadAd(this, this@run) }
                    Handler().postDelayed(r, retryDelay)
                    mOnInterstitialAdListener?.onFailed()
                    Log.e(
                            "AppOpenManager", "interstitialAd_onAdLoadFailed"
                    )
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    // A display failure reloads at once without telling the caller, and
                    // mInterstitialAdShow stays false because onAdDisplayed never ran.
                    loadAd()
                    Log.e(
                            "AppOpenManager", "interstitialAd_onAdDisplayFailed"
                    )
                }
            })
            loadAd()
        }
    }

    fun loadRewardedAd(ctx: Activity) {
        // The listener below is attached on every call, even when the ad already exists, so the
        // latest call's listener handles all later callbacks.
        if (rewardedAd == null) {
            rewardedAd = MaxRewardedAd.getInstance("REWARDED_AD_UNIT_ID", ctx)
        }
        rewardedAd?.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                Log.e(
                    "AppOpenManager", "rewardedAd_onAdLoaded"
                )
                // The gate is cleared only by rewardedADCancel, so repeat loads after the first
                // one do not notify the caller.
                if (!rewardedAdLoaded) {
                    rewardedAdLoaded = true
                    mOnRewardedAdListener?.onAdLoaded(SPLASH_TYPE_REWARDED)
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.e("AppOpenManager", "onAdDisplayed")
                mRewardedAdShow = true
            }

            override fun onAdHidden(ad: MaxAd) {
                Log.e("AppOpenManager", "onAdHidden")

                mRewardedAdShow = false
                mOnRewardedAdListener?.onHidden(SPLASH_TYPE_REWARDED)
            }

            override fun onAdClicked(ad: MaxAd) {
                Log.e("AppOpenManager", "onAdClicked")
            }

            override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
                mOnRewardedAdListener?.onDisplayFailed()
                Log.e("onRewardDisplayFailed", "onAdDisplayFailed1111111")
                rewardedAd?.loadAd()
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.e("AppOpenManager", "rewardedp0__${adUnitId}__rewardedp1__${error.message}rewardedp2__${error.code}")
                Log.e("AppOpenManager", "onAdLoadFailed")
                // Reloads at once with no delay or retry limit, and the caller is not told about
                // the failure.
                rewardedAd?.loadAd()
            }

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                // The reward itself is not passed on; callers learn of completion through
                // onRewardedVideoCompleted.
                Log.e("AppOpenManager", "onUserRewarded")
            }

            override fun onRewardedVideoStarted(ad: MaxAd) {
                Log.e("AppOpenManager", "onRewardedVideoStarted")
                mOnRewardedAdListener?.onRewardedVideoStarted(SPLASH_TYPE_REWARDED)
            }

            override fun onRewardedVideoCompleted(ad: MaxAd) {
                Log.e("AppOpenManager", "onRewardedVideoCompleted")
                mOnRewardedAdListener?.onRewardedVideoCompleted(SPLASH_TYPE_REWARDED)
            }
        })
        rewardedAd?.loadAd()
    }

    fun loadNativeAd(ctx:Context,placement: String, block: (View?) -> Unit){
        // The flag is cleared after a single attempt, so only the first call after each
        // loadPreloadNativeAd tries the preloaded ad.
        if(ApplovinConfig.isPreloadNativeAd){//有预加载走预加载
            val preloadLoadSuc= Ref.BooleanRef()
            // showPreloadNativeAd calls its callback before it returns, so the wrapper can set
            // preloadLoadSuc before the check below reads it.
            showPreloadNativeAd(ctx,NativeAdBlockCallback(preloadLoadSuc,block))
            ApplovinConfig.isPreloadNativeAd=false
            // When this is false, the placement's own loader runs next, and block can be called
            // twice: once from the preload path and once from the fresh load.
            if(preloadLoadSuc.element){//预加载show成功则不去继续加载
                return
            }
        }
        // A placement matching none of these, for example BANNER_AD_TYPE, loads nothing, and block
        // is never called.
        when(placement){
            HOME_NATIVE_AD_TYPE->{
                loadHomeNativeAd(ctx,placement, block)
            }
            LOADING_NATIVE_AD_TYPE->{
                loadLoadingNativeAd(ctx,placement, block)
            }
            LOADED_NATIVE_AD_TYPE->{
                loadLoadedNativeAd(ctx,placement, block)
            }
            SNIFFER_NATIVE_AD_TYPE->{
                loadSnifferNativeAd(ctx,placement, block)
            }
            FILEMANAGER_AD_TYPE->{
                loadFileManagerNativeAd(ctx,placement, block)
            }
        }
    }


    fun loadHomeNativeAd(ctx: Context,placement: String, block: (View?) -> Unit) {
        // A new view is built on every call, but the loader is reused with the application
        // context. The other four placement loaders below follow the same pattern with their own
        // fields and listener classes.
        homeNativeAdView = MaxNativeAdView(createNativeAdViewBinder(), ctx)
        if (homeNativeAdLoader == null) homeNativeAdLoader = MaxNativeAdLoader(ApplovinConfig.NATIVE_AD_UNIT_ID, appContext)
        homeNativeAdLoader?.setRevenueListener { ad: MaxAd -> onHomeNativeAdRevenuePaid(ad) }
        homeNativeAdLoader?.setNativeAdListener(HomeNativeAdListener(ctx,this,block))
        homeNativeAdLoader?.setPlacement(placement)
        homeNativeAdLoader?.loadAd(homeNativeAdView)
    }

    fun loadLoadingNativeAd(ctx: Context,placement: String, block: (View?) -> Unit) {
        loadingNativeAdView = MaxNativeAdView(createNativeAdViewBinder(), ctx)
        if (loadingNativeAdLoader == null) loadingNativeAdLoader = MaxNativeAdLoader(ApplovinConfig.NATIVE_AD_UNIT_ID, appContext)
        loadingNativeAdLoader?.setRevenueListener { ad: MaxAd -> onLoadingNativeAdRevenuePaid(ad) }
        loadingNativeAdLoader?.setNativeAdListener(LoadingNativeAdListener(ctx,this,block))
        loadingNativeAdLoader?.setPlacement(placement)
        loadingNativeAdLoader?.loadAd(loadingNativeAdView)
    }

    fun loadLoadedNativeAd(ctx: Context,placement: String, block: (View?) -> Unit) {
        loadedNativeAdView = MaxNativeAdView(createNativeAdViewBinder(), ctx)
        if (loadedNativeAdLoader == null) loadedNativeAdLoader = MaxNativeAdLoader(ApplovinConfig.NATIVE_AD_UNIT_ID, appContext)
        loadedNativeAdLoader?.setRevenueListener { ad: MaxAd -> onLoadedNativeAdRevenuePaid(ad) }
        loadedNativeAdLoader?.setNativeAdListener(LoadedNativeAdListener(ctx,this,block))
        loadedNativeAdLoader?.setPlacement(placement)
        loadedNativeAdLoader?.loadAd(loadedNativeAdView)
    }

    fun loadSnifferNativeAd(ctx: Context,placement: String, block: (View?) -> Unit) {
        snifferNativeAdView = MaxNativeAdView(createNativeAdViewBinder(), ctx)
        if (snifferNativeAdLoader == null) snifferNativeAdLoader = MaxNativeAdLoader(ApplovinConfig.NATIVE_AD_UNIT_ID, appContext)
        snifferNativeAdLoader?.setRevenueListener { ad: MaxAd -> onSnifferNativeAdRevenuePaid(ad) }
        snifferNativeAdLoader?.setNativeAdListener(SnifferNativeAdListener(ctx,this,block))
        snifferNativeAdLoader?.setPlacement(placement)
        snifferNativeAdLoader?.loadAd(snifferNativeAdView)
    }

    fun loadFileManagerNativeAd(ctx: Context,placement: String, block: (View?) -> Unit) {
        fileManagerNativeAdView = MaxNativeAdView(createNativeAdViewBinder(), ctx)
        if (fileManagerNativeAdLoader == null) fileManagerNativeAdLoader = MaxNativeAdLoader(ApplovinConfig.NATIVE_AD_UNIT_ID, appContext)
        fileManagerNativeAdLoader?.setRevenueListener { ad: MaxAd -> onFileManagerNativeAdRevenuePaid(ad) }
        fileManagerNativeAdLoader?.setNativeAdListener(FileManagerNativeAdListener(ctx,this,block))
        fileManagerNativeAdLoader?.setPlacement(placement)
        fileManagerNativeAdLoader?.loadAd(fileManagerNativeAdView)
    }

    fun loadAdLoadingAdapter(ctx: Activity, myAdapter: RecyclerView.Adapter<*>): RecyclerView.Adapter<*> {
        // The wrapper replaces any earlier recyclerAdapter. The caller must set the returned
        // adapter on its RecyclerView for the ads to be placed.
        recyclerAdapter = MaxRecyclerAdapter(adAdapterSettings, myAdapter, ctx)
        recyclerAdapter!!.adPlacer.setNativeAdViewBinder(createNativeAdViewBinder())
        // Every ad item is sized 300 by 300.
        recyclerAdapter!!.adPlacer.setAdSize(300,300) //设置广告item宽高
        recyclerAdapter!!.setListener(LoadingAdapterListener())
        recyclerAdapter!!.loadAds()
        return recyclerAdapter!!
    }

    private fun createNativeAdViewBinder(): MaxNativeAdViewBinder {
        // The single layout behind every native view here, including preloaded and adapter ads.
        // Changing an id changes all placements, and media_view_container is where
        // showPreloadNativeAd inserts its image.
        return MaxNativeAdViewBinder.Builder(R.layout.native_custom_ad_view)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_text_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setStarRatingContentViewGroupId(R.id.star_rating_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build()
    }


    //暴露方法
    companion object {
        val BANNER_AD_TYPE = "BANNER_AD_TYPE"
        val HOME_NATIVE_AD_TYPE = "HOME_NATIVE_AD_TYPE"
        val LOADING_NATIVE_AD_TYPE = "LOADING_NATIVE_AD_TYPE"
        val LOADED_NATIVE_AD_TYPE = "LOADED_NATIVE_AD_TYPE"
        val SNIFFER_NATIVE_AD_TYPE = "SNIFFER_NATIVE_AD_TYPE"
        val FILEMANAGER_AD_TYPE = "FILEMANAGER_AD_TYPE"

        /**
         * The getter is renamed because, under its default JVM name, it would clash with
         * getInstance below; both return the same object, created once under a lock.
         */
        @get:JvmName("instance") val instance: ApplovinUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApplovinUtils() }
        fun getInstance() = instance
        private fun retryLoadAd(listener: MaxAdListener, interstitial: MaxInterstitialAd) {
            // Exceptions from loadAd are discarded, so a retry that throws ends the retry chain
            // with no log.
            runCatching {
                interstitial.loadAd()
            }
        }

        // 初始化applovin sdk
        fun initApplovinSDK(app: Application) {
            // The mediation provider is set before initializeSdk is called, and verbose logging is
            // on in every build.
            AppLovinSdk.getInstance(app).mediationProvider = "max"
            AppLovinSdk.getInstance(app).settings.setVerboseLogging(true)
            AppLovinSdk.getInstance(app).initializeSdk { configuration: AppLovinSdkConfiguration ->
                onSdkInitialized(configuration) }
        }

        fun initBanner(isVIP: Boolean, activity: Activity){
            // For VIP users bannerAd stays null, so every later banner call does nothing.
            if (!isVIP) {
                instance.initBannerAd(activity)
            }
        }

        private fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
            Log.e("ApplovinSdk", "Applovin广告SDK初始化成功")
        }
        private fun onHomeNativeAdRevenuePaid(ad: MaxAd) {
            Log.e("applovin", "onAdRevenuePaid")
        }

        private fun onLoadingNativeAdRevenuePaid(ad: MaxAd) {
            Log.e("applovin", "onAdRevenuePaid")
        }

        private fun onLoadedNativeAdRevenuePaid(ad: MaxAd) {
            Log.e("applovin", "onAdRevenuePaid")
        }

        private fun onSnifferNativeAdRevenuePaid(ad: MaxAd) {
            Log.e("applovin", "onAdRevenuePaid")
        }

        private fun onFileManagerNativeAdRevenuePaid(ad: MaxAd) {
            Log.e("applovin", "onAdRevenuePaid")
        }

        private fun onPreloadNativeAdRevenuePaid(ad: MaxAd) {
            Log.e("applovin", "onAdRevenuePaid")
        }
    }

    fun showOpenAd() {
        Log.e("AppOpenManager","showOpenAd___${splashOpenAd?.isReady}")
        // With no open ad, or before the SDK has finished initializing, nothing happens and the
        // listener gets no callback.
        if (splashOpenAd != null && AppLovinSdk.getInstance(appContext).isInitialized) {
            if (splashOpenAd?.isReady == true) {
                splashOpenAd?.showAd()
            } else {
                // The caller is told about the failure before the reload starts, so it can move on
                // instead of waiting for this reload.
                mOnSplashOpenAdListener?.onFailed()
                splashOpenAd?.loadAd() //先加载可用的广告
            }
        }
    }

    fun splashADCancel() {
        // Only the splash interstitial is destroyed; the open ad is kept, so its callbacks still
        // fire, but no splash listener receives them.
        mOnSplashOpenAdListener=null
        destroySplashInterstitialAd()
    }

    fun setOnSplashOpenAdListener(onSplashOpenAdListener: OnSplashOpenAdListener) {
        mOnSplashOpenAdListener=onSplashOpenAdListener
    }

    fun showInterstitialAd() {
        try {
           // When no ad is ready it reloads instead, with no callback to the caller, who has to
           // call again to show the ad.
           if (interstitialAd?.isReady==true){
               interstitialAd?.showAd()
               Log.e("AppOpenManager","showInterstitialAd__")
           }else{
               interstitialAd?.loadAd()
               Log.e("AppOpenManager","loadInterstitialAd__")
           }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("AppOpenManager","showInterstitialAd__"+e.message)
        }
    }

    fun showSplashInterstitialAd(){
        Log.e("AppOpenManager","showSplashInterstitialAd")
        // Does nothing, with no callback, when the splash interstitial is missing or not ready.
        if (splashInterstitialAd?.isReady==true){
            splashInterstitialAd?.showAd()
        }
    }

    fun setOnInterstitialAdListener(onInterstitialAdListener: OnInterstitialAdListener) {
        mOnInterstitialAdListener=onInterstitialAdListener
    }

    fun interstitialADCancel() {
        // After this, initInterstitialAd must run again before loading or showing works.
        mOnInterstitialAdListener=null
        if (interstitialAd != null) {
            interstitialAd?.destroy()
            interstitialAd = null
        }
        interstitialCallbackActive=false
    }

    fun interstitialAdLoad(){
        // Uses whatever listener loadInterstitialAd last attached; does nothing while
        // interstitialAd is null.
        interstitialAd?.loadAd()
    }

    fun showPreloadNativeAd(ctx: Context, block: (View?) -> Unit){
        // A null or missing native ad counts as unusable, and so does an expiry flag that cannot
        // be read because of the ?: true fallback; the callback then gets null.
        if (preloadedNativeAd == null ||(preloadedNativeAd?.nativeAd == null) || (preloadedNativeAd?.nativeAd?.isExpired ?: true)) {
            block.invoke(null)
        }
        else{
            val nativeAdView = MaxNativeAdView(createNativeAdViewBinder(), ctx)

            //尝试设置全屏图片广告
            val uri: Uri? = preloadedNativeAd?.nativeAd?.mainImage?.uri
            // The media area is replaced by a center-cropped image of the main image. URIs
            // starting with http load through AdGlideImageUtils with a placeholder, and any other
            // value goes to setImageURI, including a null uri, whose string form is "null".
            nativeAdView.mediaContentViewGroup?.removeAllViews()
            val imageView = ImageView(appContext)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            if (uri.toString().startsWith("http")) {
                AdGlideImageUtils.load(uri.toString(), imageView, R.drawable.jpg_downloading_nocover)
            } else {
                imageView.setImageURI(uri)
            }
            nativeAdView.mediaContentViewGroup?.addView(imageView)
            // preloadedNativeAd is not cleared after rendering, so a later call can render the
            // same ad into another view.
            preloadNativeAdLoader?.render(nativeAdView, preloadedNativeAd)
            block.invoke(nativeAdView)
        }

    }

    fun setOnRewardedAdListener(onRewardedAdListener: OnRewardedAdListener) {
        mOnRewardedAdListener=onRewardedAdListener
    }

    fun rewardedAdLoad(){
        rewardedAd?.loadAd()
    }

    fun showRewardedAd() {
        try {
            // When no ad is ready, the caller hears onAdLoadFailed and a reload starts; no ad is
            // shown on this call.
            if(rewardedAd!=null && rewardedAd!!.isReady){
                rewardedAd?.showAd()
            }else{
                mOnRewardedAdListener?.onAdLoadFailed()
                rewardedAd?.loadAd()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("AppOpenManager","showInterstitialAd__"+e.message)
        }
    }



    fun rewardedADCancel(isDestroy: Boolean = true) {
        // Always re-arms the one-shot onAdLoaded gate. With isDestroy false, the ad and its
        // listener are kept, so the next load notifies the caller again.
        rewardedAdLoaded=false;
        if (isDestroy) {
            mOnRewardedAdListener = null
            rewardedAd?.destroy()
            rewardedAd?.setListener(null)
            rewardedAd = null
        }
    }

    fun onDestroyNative() {
        // Releases the loading, loaded and home loaders along with their held ads; sniffer,
        // file-manager and preload loaders are left alone. Later load calls create new loaders.
        if (loadingNativeAd != null) {
            loadingNativeAdLoader?.destroy(loadingNativeAd)
        }
        loadingNativeAdLoader?.destroy()
        loadingNativeAdLoader = null
        loadedNativeAdLoader?.destroy(loadedNativeAd)
        loadedNativeAdLoader?.destroy()
        loadedNativeAdLoader = null
        if (homeNativeAd != null) {
            homeNativeAdLoader?.destroy(homeNativeAd)
        }
        homeNativeAdLoader?.destroy()
        homeNativeAdLoader = null
    }

    fun onDestroyInterstitialAd() {
        // Unlike interstitialADCancel, this keeps mOnInterstitialAdListener, so a later
        // initInterstitialAd and load report to the same listener.
        if (interstitialAd != null && interstitialAd != null) {
            interstitialAd?.destroy()
        }
        interstitialAd = null
    }

    fun onDestroySnifferNative() {
        // Releases only the sniffer placement; the next loadSnifferNativeAd creates a new loader.
        if (snifferNativeAd != null) {
            snifferNativeAdLoader?.destroy(snifferNativeAd)
        }
        snifferNativeAdLoader?.destroy()
        snifferNativeAdLoader = null
    }

    fun goToAdTest(context: Context){
        // Opens the SDK's mediation debugger screen.
        AppLovinSdk.getInstance(context).showMediationDebugger();
    }

    fun getScreenWidth(context: Context): Int {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Width in pixels of the display as reported by defaultDisplay; loadFilemanagerBannerAd
        // uses it as the banner width.
        return manager.defaultDisplay.width
    }

    /**
     * 将dp转为px
     */
    fun dp2px(context: Activity, dpValue: Float): Int {
        // Rounds to the nearest pixel by adding 0.5 before truncating; for example, 5 dp at
        // density 1.5 gives 7.5 + 0.5 = 8. Without display metrics, the density falls back to 1.
        val density = context.resources?.displayMetrics?.density ?: 1.0f
        return (dpValue * density + 0.5f).toInt()
    }

}
