/*
 * Each public method names one event and, where needed, packs its parameters into a Bundle; every
 * event goes through logEvent. An event reaches a tracker only after that tracker's init has run,
 * since both utilities drop events until then.
 */
package com.example.firebase.eventPoint

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * The app's analytics events, each sent to Firebase Analytics and AppsFlyer.
 */
object EventPointUtil {

    /**
     * Firebase takes the Bundle as it is; AppsFlyer gets a map built from the same keys, so both
     * receive the same names and values.
     */
    private fun logEvent(name: String, params: Bundle = Bundle()) {
        FireBaseUtils.getInstance().logEvent(name, params)
        // Example: bundleOf("product_name" to "Gold") becomes mapOf("product_name" to "Gold"); a
        // key holding null would make the !! throw, so every value put into the Bundle must be
        // non-null.
        AppsFlyerUtils.getInstance().logEvent(name, params.keySet().associateWith { params.get(it)!! })
    }

    fun published() = logEvent("published")

    fun startApp() = logEvent("start_app")

    fun viewSplashAds() = logEvent("view_splash_ads")

    fun enterMainPage() = logEvent("enter_main_page")

    fun homePageFailed() = logEvent("home_page_failed")

    fun clickProfile() = logEvent("click_profile")

    fun clickShareFriend() = logEvent("click_share_friend")

    fun clickClearCache() = logEvent("click_clear_cache")

    fun clickMyTrack() = logEvent("click_my_track")

    fun clickWatchHistory() = logEvent("click_watch_history")

    fun clickHelpFeedback() = logEvent("click_help_feedback")

    fun clickReelshort() = logEvent("click_reelshort")

    fun clickSearch() = logEvent("click_search")

    /**
     * Reports see the event string pay_search_jump, not the method's spelling.
     */
    fun paySearchjump(albumName: String) = logEvent("pay_search_jump", bundleOf("album_name" to albumName))

    fun watchDeepLink(videoId: String, videoType: String, isHidden: Boolean) =
        logEvent("watch_deep_link", bundleOf("video_id" to videoId, "video_type" to videoType, "is_hidden" to isHidden))

    fun playVideos() = logEvent("play_videos")

    fun failedPlayVideos(reason: String) = logEvent("failed_play_videos", bundleOf("reason" to reason))

    fun playBackDialog() = logEvent("play_back_dialog")

    fun playBackDialogTrack() = logEvent("play_back_dialog_track")

    fun playBackDialogPlay() = logEvent("play_back_dialog_play")

    fun clickRewardAds() = logEvent("click_reward_ads")

    fun viewRewardAds() = logEvent("view_reward_ads")

    fun addToCart() = logEvent("add_to_cart")

    fun clickRecharge() = logEvent("click_recharge")

    fun payRecharge(productName: String) = logEvent("pay_recharge", bundleOf("product_name" to productName))

    fun rechargePay() = logEvent("recharge_pay")

    fun clickSubscribe() = logEvent("click_subscribe")

    fun paySubscribe(productName: String) = logEvent("pay_subscribe", bundleOf("product_name" to productName))

    fun subscribePay() = logEvent("subscribe_pay")

    /**
     * Logged under in_app_pay; price stays a Double in both the Bundle and the AppsFlyer map.
     */
    fun inAppPurchase(price: Double, type: String, productId: String) =
        logEvent("in_app_pay", bundleOf("price" to price, "type" to type, "product_id" to productId))

    fun interfaceFailed(host: String) = logEvent("interface_failed", bundleOf("host" to host))
}
