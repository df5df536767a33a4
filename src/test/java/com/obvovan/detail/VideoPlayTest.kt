/*
 * Drives VideoPlayActivity under Robolectric against the local server: playing and advancing
 * episodes, paying with coins or a rewarded ad, the episode sheet, following, the recommend
 * dialog, full screen and long press, play errors and recreation. Each test starts from a fresh
 * device that went through the launch activity and the main screen. It opens the player through
 * its ARouter route and waits on VideoPlayingProvider and the player's state. Coins come from a
 * purchase handed to the billing client and confirmed on the recharge screen. What the server kept
 * is read back by posting to its album lists. Every activity built goes into screens for close()
 * to tear down.
 */
package com.obvovan.detail

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.Purchase
import com.obvovan.base.TestBackend
import com.obvovan.base.config.AppConfig
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.Router
import com.obvovan.detail.pay.PayBottomSheetFragment
import com.obvovan.detail.play.VideoPlayActivity
import com.obvovan.detail.play.VideoPlayFragment
import com.obvovan.detail.play.VideoPlayingProvider
import com.obvovan.profile.recharge.RechargeActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoPlayTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every controller built here, in order; close() destroys those still alive, and some tests
     * take the last one.
     */
    private val screens = ArrayList<ActivityController<out Activity>>()

    /** A fresh user: the providers, then splash logs in and hands on to the main screen. */
    @Before
    fun start() {
        TestBackend.newDevice()
        TestBackend.createProviders()
        // The launcher activity named by the manifest is built, and setup() runs it to resumed.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        screens += Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        // Robolectric only records the intent that splash starts, so the test waits for it and
        // builds the next activity itself.
        TestBackend.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // the main screen: home loads the app's config (rewarded ads on or off)
        val main = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        screens += Robolectric.buildActivity(Class.forName(main.component!!.className) as Class<Activity>, main).setup()
        // the fresh user's info has replaced the last test's
        TestBackend.waitFor { UserPreferences.userInfo?.userUUid == AppConfig.uuid }
    }

    @After
    fun close() {
        // autoBuyNextEpisode is a kept preference, so it is cleared here; otherwise it would carry
        // into later tests.
        UserPreferences.autoBuyNextEpisode = false
        // Screens that a test already destroyed are skipped.
        screens.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    /**
     * idleFor advances the paused main-looper clock by ms and runs whatever falls due, so the
     * app's delays and the player's timers move without real waiting.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun tap(view: View) {
        // Idle before and after: the click meets a settled screen, and what it posts runs before
        // the test asserts. performClick returns false when there is no listener.
        idle()
        assertTrue(view.performClick())
        idle()
    }

    /** Opens the player route as the app's Router does. */
    private fun player(albumId: Int, mid: Int = -1, long: Boolean = false): VideoPlayActivity {
        // Uses the same route and extras as the app's Router. navigation(app) only records an
        // intent, which launch() then builds into the activity.
        ARouter.getInstance().build("/detail/video_play_activity").withInt("player_video_id", albumId)
            .withInt("player_video_mid", mid).withBoolean("is_long_video", long)
            .withBoolean("is_long_play_video", long).navigation(app)
        return launch(shadowOf(app).nextStartedActivity)
    }

    private fun launch(intent: Intent): VideoPlayActivity {
        // Fails at once if the route resolved to some other activity.
        assertEquals(VideoPlayActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().also { screens += it }.get()
    }

    private fun controller(page: VideoPlayActivity) = page.videoPlayFragment?.controller

    private fun player(page: VideoPlayActivity) = controller(page)!!.fullScreenVideoView!!

    /** Waits until the player plays the episode [eId]. */
    private fun plays(page: VideoPlayActivity, eId: Int) = TestBackend.waitFor {
        // 100 ms of looper time per poll lets the player's posted work advance while waitFor
        // sleeps in real time.
        idle(100)
        VideoPlayingProvider.mediaPlayingItem?.eId == eId && playing(page)
    }

    private fun playing(page: VideoPlayActivity) =
        controller(page)?.fullScreenVideoView?.currentState == GSYVideoPlayer.CURRENT_STATE_PLAYING

    /** The pay sheet the player shows over a locked episode. */
    private fun paySheet(page: VideoPlayActivity): com.obvovan.detail.databinding.PayBottomViewBinding {
        // The binding exists only once the sheet's view is made; last() takes the newest sheet if
        // several were added.
        TestBackend.waitFor {
            page.supportFragmentManager.fragments.any { it is PayBottomSheetFragment && it.payBottomViewBinding != null }
        }
        return page.supportFragmentManager.fragments.filterIsInstance<PayBottomSheetFragment>().last().payBottomViewBinding!!
    }

    /**
     * Only rows the list has laid out are searched; first() throws when none shows that title.
     */
    private fun episode(list: RecyclerView, name: String) = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.videoTitle).text.toString() == name }

    private fun wallet(page: VideoPlayActivity, coins: Int) =
        page.getString(com.obvovan.base.R.string.my_wallet, coins.toString())

    /**
     * Reads the custom text view of the latest toast; null when there is no toast or the toast
     * lacks that view.
     */
    private fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.obvovan.base.R.id.tv_toast_message)?.text?.toString()

    /** The user buys [productId] on the recharge screen (as if paid in Play's sheet). */
    private fun recharge(screen: RechargeActivity, productId: String = "coins_100") {
        val token = UUID.randomUUID().toString()
        // A random token gives each purchase its own order id and purchase token, so no two
        // purchases in a run share them. The purchase is handed in before Pay is tapped.
        ApplicationContext.billingClientLifecycle.billingClient.handInPurchase(Purchase("""{"orderId":"GPA.$token",""" +
            """"packageName":"com.obvovan.main","productId":"$productId","purchaseTime":0,"purchaseState":0,""" +
            """"purchaseToken":"$token","acknowledged":false}""", "sig"))
        tap(screen.findViewById(com.obvovan.profile.R.id.tvPay))
    }

    private fun rechargeScreen(): RechargeActivity {
        // Takes the intent started last, so call it right after whatever opens recharge.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RechargeActivity::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(RechargeActivity::class.java, intent).setup().also { screens += it }.get()
    }

    /** A server list read as the app reads it: a POST with the user's token. */
    private fun serverList(route: String, body: String = "{}"): String {
        // Posts straight to the server with the stored token, so the test reads what the server
        // kept rather than what the app shows.
        val http = URL(TestBackend.server.baseUrl() + "goapi/album/" + route).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("token", UserPreferences.mUserToken)
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(body.toByteArray()) }
        // An error status makes inputStream throw, which fails the test; otherwise the whole body
        // is read as UTF-8.
        return http.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    @Test
    fun albumPlaysItsFirstEpisodeAdvancesAndRecordsHistory() {
        // With no mid given (-1), album 103 starts at its first episode, index 0.
        val page = player(103)
        plays(page, 10301)
        assertEquals(0, VideoPlayingProvider.playIndex)
        // This page is opened with long = false, and the full-screen button stays hidden;
        // longVideoGoesFullScreenAndBackLeavesIt shows the other case.
        assertEquals(View.INVISIBLE, player(page).fullscreenButton.visibility)
        // the view history is recorded 2 s after the start
        TestBackend.waitFor { Regex("\"episode_id\"\\s*:\\s*10301").containsMatchIn(serverList("view_history_list")) }

        // 31 s of looper time lets the first episode end, and the player moves on by itself.
        idle(31_000)
        plays(page, 10302)
        assertEquals(1, VideoPlayingProvider.playIndex)
        // the finished episode was reported (off the main thread): one more, 10302, makes two
        TestBackend.waitFor { Regex("\"completed_episodes\"\\s*:\\s*2\\b").containsMatchIn(
            serverList("add_view_complete", """{"album_id":103,"episode_id":10302}""")) }
        TestBackend.waitFor { Regex("\"episode_id\"\\s*:\\s*10302").containsMatchIn(serverList("view_history_list")) }
    }

    @Test
    fun lockedEpisodeGoesToRechargeThenBuysWithCoins() {
        // Episode 10104 is locked for a fresh user, so the pay sheet shows and nothing plays.
        val page = player(101, 10104)
        var sheet = paySheet(page)
        assertFalse(playing(page))
        // A fresh user has 0 coins, so the one-episode button reads gold_shortage.
        assertEquals(wallet(page, 0), sheet.title.text.toString())
        assertEquals(page.getString(com.obvovan.base.R.string.gold_shortage), sheet.payOneText.text.toString())

        tap(sheet.subscription)
        // Subscription starts the VIP screen; its intent is only checked, not built.
        assertEquals("com.obvovan.profile.recharge.VipOpenActivity", shadowOf(app).nextStartedActivity?.component?.className)
        // Short of coins, payOne opens the recharge screen.
        tap(sheet.payOne)
        val recharge = rechargeScreen()
        recharge(recharge)
        // the recharge screen tells the sheet to read the balance again
        TestBackend.waitFor { sheet.title.text.toString() == wallet(page, 100) }
        // With 100 coins, the same button now offers to buy this episode.
        assertEquals(page.getString(com.obvovan.base.R.string.to_buy_current), sheet.payOneText.text.toString())

        idle(1000)
        tap(sheet.payOne)
        plays(page, 10104)
        assertTrue(VideoPlayingProvider.mediaPlayingItem!!.userPayUnlock)
        // 100 coins less this episode's cost of 30 leaves 70 in the stored user.
        assertEquals(70.0, UserPreferences.userInfo!!.money!!.toDouble(), 0.0)
        assertEquals(page.getString(com.obvovan.base.R.string.str_success_buy), toast())
        // A bought episode closes the sheet.
        assertTrue(page.supportFragmentManager.fragments.none { it is PayBottomSheetFragment })
    }

    @Test
    fun adUnlockPlaysTheLockedEpisode() {
        val page = player(101, 10104)
        // The rewarded option follows AppConfig.isOpenRewarded, which the main screen's config
        // load sets, so the sheet is read only after that.
        TestBackend.waitFor { AppConfig.isOpenRewarded }
        val sheet = paySheet(page)
        // While locked, the current item has no address.
        assertTrue(VideoPlayingProvider.mediaPlayingItem!!.getVideoUrl().isNullOrEmpty())
        assertEquals(View.VISIBLE, sheet.rewardedption.visibility)

        tap(sheet.rewardedption)
        // the rewarded ad stand-in closes after 5 s of real time
        TestBackend.waitFor(15_000) { idle(100); VideoPlayingProvider.mediaPlayingItem?.eId == 10104 && playing(page) }
        assertTrue(page.supportFragmentManager.fragments.none { it is PayBottomSheetFragment })
        // the episode plays the address the unlock answered with
        assertFalse(VideoPlayingProvider.mediaPlayingItem!!.getVideoUrl().isNullOrEmpty())
    }

    @Test
    fun episodeSheetPicksAnEpisodeAndChecksLockedOnes() {
        val page = player(101)
        plays(page, 10101)
        // selections opens the episode dialog; album 101's list lays out 10 rows.
        tap(player(page).selections!!)
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        TestBackend.waitFor { list.childCount == 10 }

        tap(episode(list, "EP 3"))
        plays(page, 10103)
        // Picking an episode plays it and closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        tap(player(page).selections!!)
        val again = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        TestBackend.waitFor { again.childCount == 10 }
        // sort reverses the order, so EP 10 comes first.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sort))
        assertEquals("EP 10", again.getChildAt(0).findViewById<TextView>(R.id.videoTitle).text.toString())
        // a later locked episode is refused; the first locked one opens its pay sheet
        tap(episode(again, "EP 5"))
        TestBackend.waitFor { toast() == page.getString(com.obvovan.base.R.string.str_set_error) }
        // The refused pick leaves EP 3 current.
        assertEquals(10103, VideoPlayingProvider.mediaPlayingItem?.eId)
        tap(episode(again, "EP 4"))
        paySheet(page)
        // The first locked episode becomes current even while it waits on payment.
        assertEquals(10104, VideoPlayingProvider.mediaPlayingItem?.eId)
    }

    @Test
    fun followAndUnfollowFromThePlayer() {
        val page = player(102)
        plays(page, 10201)
        assertFalse(VideoPlayingProvider.isFollow())

        // Tapping the media info toggles follow on the page at once; the server list is polled
        // because the request completes on another thread.
        tap(player(page).mediaInfoCL!!)
        assertTrue(VideoPlayingProvider.isFollow())
        TestBackend.waitFor { Regex("\"album_id\"\\s*:\\s*102\\b").containsMatchIn(serverList("favorite_list")) }

        idle(1000)
        tap(player(page).mediaInfoCL!!)
        assertFalse(VideoPlayingProvider.isFollow())
        TestBackend.waitFor { !Regex("\"album_id\"\\s*:\\s*102\\b").containsMatchIn(serverList("favorite_list")) }
    }

    @Test
    fun backShowsTheRecommendDialogAndOpensAnotherAlbum() {
        val page = player(103)
        plays(page, 10301)
        val fragment = page.videoPlayFragment!!
        // Back is pressed only once the dialog exists, since the assertions below need it shown.
        TestBackend.waitFor { fragment.recommendDialog != null }

        page.onBackPressed()
        idle()
        val dialog = fragment.recommendDialog!!
        assertTrue(dialog.isShowing)
        assertFalse(playing(page))
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so a page view can be
        // tapped directly.
        val pager = dialog.binding.banner.viewPager2.getChildAt(0) as RecyclerView
        TestBackend.waitFor { pager.childCount > 0 }
        tap(pager.getChildAt(0))

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, intent.component?.className)
        // The default of 103 makes a missing extra fail this check too.
        assertNotEquals(103, intent.getIntExtra("player_video_id", 103))
        // Opening another album finishes this page.
        assertTrue(page.isFinishing)
    }

    /** Coins for the user: the recharge screen at its route, a purchase handed in, Pay. */
    private fun buyCoins() {
        // Router.toRecharge starts the recharge screen by its route; rechargeScreen builds it from
        // the recorded intent.
        Router.toRecharge()
        recharge(rechargeScreen())
        // money is a string; "100" comes from the coins_100 purchase.
        TestBackend.waitFor { UserPreferences.userInfo?.money == "100" }
    }

    @Test
    fun autoBuyUnlocksTheNextLockedEpisodeWhenTheFreeOneEnds() {
        buyCoins()
        // Set only after buying, so this player meets auto-buy with 100 coins.
        UserPreferences.autoBuyNextEpisode = true
        val page = player(101, 10103)
        plays(page, 10103)

        idle(31_000)
        // When the free 10103 ends, auto-buy pays for 10104 without a sheet, taking the balance
        // from 100 coins to 70.
        plays(page, 10104)
        assertTrue(VideoPlayingProvider.mediaPlayingItem!!.userPayUnlock)
        assertEquals(70.0, UserPreferences.userInfo!!.money!!.toDouble(), 0.0)
        assertTrue(page.supportFragmentManager.fragments.none { it is PayBottomSheetFragment })
    }

    @Test
    fun autoBuyChecksTheBalanceThenTheCrossSetAndShowsThePriceInstead() {
        // Set while the user still has 0 coins.
        UserPreferences.autoBuyNextEpisode = true
        // too few coins: the price sheet, nothing bought
        val poor = player(101, 10104)
        paySheet(poor)
        assertFalse(playing(poor))
        assertFalse(VideoPlayingProvider.mediaPlayingItem!!.userPayUnlock)
        // The poor page is destroyed so the next player is the only live one; close() then skips
        // it.
        screens.last().pause().stop().destroy()

        buyCoins()
        // enough coins, but a later episode than the first locked one: refused, the price shows,
        // and the sheet refuses it too
        ShadowToast.reset()
        val page = player(101, 10105)
        val sheet = paySheet(page)
        assertEquals(page.getString(com.obvovan.base.R.string.str_set_error), toast())
        assertEquals(wallet(page, 100), sheet.title.text.toString())
        ShadowToast.reset()
        tap(sheet.payOne)
        assertEquals(page.getString(com.obvovan.base.R.string.str_set_error), toast())
        assertEquals("100", UserPreferences.userInfo!!.money)
        assertFalse(playing(page))
    }

    @Test
    fun longVideoGoesFullScreenAndBackLeavesIt() {
        // long = true sets both long-video extras, and this page shows the full-screen button.
        val page = player(201, 20101, long = true)
        plays(page, 20101)
        val full = player(page).fullscreenButton
        assertEquals(View.VISIBLE, full.visibility)

        // a long press plays at 3x until the finger lifts
        val surface = player(page).findViewById<View>(R.id.surface_container)
        val down = SystemClock.uptimeMillis()
        // A DOWN with no UP yet; a second of looper time turns it into a long press.
        surface.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        idle(1000)
        assertEquals(3f, player(page).speed, 0f)
        assertEquals(View.VISIBLE, player(page).findViewById<View>(R.id.rlSpeed).visibility)
        // The UP keeps the same downTime, which ends that gesture, and the speed goes back to 1.
        surface.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertEquals(1f, player(page).speed, 0f)

        tap(full)
        // The tap only requests landscape; the configuration changes when the test applies it
        // below.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.requestedOrientation)
        // the device turns; back in landscape leaves full screen instead of the page
        RuntimeEnvironment.setQualifiers("+land")
        // setQualifiers changes the resources, and configurationChange delivers them to the
        // activity, so back meets a landscape page.
        @Suppress("UNCHECKED_CAST")
        (screens.last() as ActivityController<VideoPlayActivity>).configurationChange(Configuration(app.resources.configuration))
        idle()
        page.onBackPressed()
        idle()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.requestedOrientation)
        assertFalse(page.isFinishing)
        assertTrue(playing(page))
    }

    @Test
    fun landscapeLockedEpisodeShowsThePayPopupThatGoesToRecharge() {
        // Landscape from the start, so the locked episode shows the horizontal pay popup instead
        // of the bottom sheet.
        RuntimeEnvironment.setQualifiers("+land")
        val page = player(202, 20202, long = true)
        TestBackend.waitFor { controller(page)?.payHorizontalFragment?.isShowing == true }
        val pop = controller(page)!!.payHorizontalFragment!!.contentView
        assertTrue(page.supportFragmentManager.fragments.none { it is PayBottomSheetFragment })
        assertEquals(wallet(page, 0), pop.findViewById<TextView>(R.id.title).text.toString())
        assertFalse(playing(page))

        tap(pop.findViewById(R.id.payOne))
        // rechargeScreen asserts that payOne started the recharge screen.
        rechargeScreen()
    }

    @Test
    fun recommendDialogTrackFollowsTheAlbumAndClosesThePage() {
        val page = player(106)
        plays(page, 10601)
        val fragment = page.videoPlayFragment!!
        TestBackend.waitFor { fragment.recommendDialog != null }
        page.onBackPressed()
        idle()

        // Track follows the album and finishes the page; the toast and the server list are checked
        // once the page has finished.
        tap(fragment.recommendDialog!!.binding.tvTrack)
        TestBackend.waitFor { page.isFinishing }
        assertEquals(page.getString(com.obvovan.base.R.string.str_track_suc), toast())
        assertTrue(Regex("\"album_id\"\\s*:\\s*106\\b").containsMatchIn(serverList("favorite_list")))
    }

    @Test
    fun removedAlbumClosesThePlayer() {
        // The server's answer for album 104 makes the player toast that the video was removed, and
        // then finish.
        val page = player(104)
        TestBackend.waitFor { page.isFinishing }
        assertEquals(page.getString(com.obvovan.base.R.string.str_video_remove), toast())
    }

    @Test
    fun eachPlayErrorRetriesFiveSecondsAfterWhereItHappened() {
        val page = player(103)
        plays(page, 10301)
        // Ten seconds in, so each failure happens at a position past the start.
        idle(10_000)
        // the media player fails twice, 5 s apart
        GSYVideoManager.instance().onError(1, 0)
        plays(page, 10301)
        idle(5_000)
        // Position at the second failure; after the retry, playback resumes 5 s past it, with up
        // to 2 s of slack for the idle in between.
        val failedAt = player(page).getCurrentPosition()
        GSYVideoManager.instance().onError(1, 0)
        idle()
        assertEquals(10301, VideoPlayingProvider.mediaPlayingItem?.eId)
        assertTrue(playing(page))
        assertTrue(player(page).getCurrentPosition() - failedAt in 5_000L..7_000L)
    }

    @Test
    fun recreatedPlayerKeepsOnePlayerFragment() {
        val page = player(103)
        plays(page, 10301)
        @Suppress("UNCHECKED_CAST")
        val again = (screens.last() as ActivityController<VideoPlayActivity>).recreate().get()
        plays(again, 10301)
        assertEquals(listOf(again.videoPlayFragment), again.supportFragmentManager.fragments.filterIsInstance<VideoPlayFragment>())
    }
}
