/*
 * Drives the app shell: the splash start, the main screen's drawer, the notification prompt, push
 * targets, app links and a received push message. splash builds SplashActivity from the launcher
 * intent, with push extras if given, then waits for the activity it starts and returns that
 * intent. main builds MainActivity from that intent and idles. Tests read later starts through
 * nextStartedActivity, which removes each intent from Robolectric's queue, so each assertion sees
 * the next start in order. Every controller is kept in screens so close tears them all down after
 * each test.
 */
package com.talrerix.main

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.WorkManager
import com.example.firebase.eventPoint.firebaseMessage.MyFirebaseMessagingService
import com.example.firebase.eventPoint.firebaseMessage.MyWorker
import com.google.firebase.messaging.RemoteMessage
import com.obvovan.base.TestBackend
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.widget.NotifDialog
import com.obvovan.main.R
import com.talrerix.main.ui.MainActivity
import com.talrerix.main.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private val screens = ArrayList<ActivityController<out Activity>>()

    @Before
    fun backend() {
        TestBackend.newDevice()
        TestBackend.createProviders()
    }

    @After
    fun close() {
        screens.forEach { it.pause().stop().destroy() }
    }

    /** Launches the launcher activity as Android does and returns the intent it starts. */
    private fun splash(extras: Bundle? = null): Intent {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        extras?.let { launch.putExtras(it) }
        // The launcher activity must be SplashActivity, so every test goes through login as a user
        // would.
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        screens += Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        TestBackend.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    private fun main(intent: Intent = splash()): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { screens += it }.get()
        idle()
        return main
    }

    /**
     * By default this advances one second; idle(0) runs only the tasks already due.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun tap(view: View) {
        idle()
        assertTrue(view.performClick())
        idle()
    }

    /**
     * Returns null when nothing was started, and aVideoTargetWithoutItsIdOpensNoPlayer relies on
     * that.
     */
    private fun started(): String? = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun startLogsInShowsTheInterstitialAndOpensMainWithHome() {
        val next = splash()

        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // When the launch carried no target, the started intent holds the string "null" as its
        // targetActivity extra.
        assertEquals("null", next.getStringExtra("targetActivity"))
        assertFalse(UserPreferences.mUserToken.isNullOrEmpty())
        assertEquals("1", UserPreferences.isAnz)

        val main = main(next)
        val home = main.supportFragmentManager.findFragmentById(R.id.flHomeContainer)
        assertEquals("com.obvovan.home.ui.main.HomeFragment", home!!.javaClass.name)
    }

    @Test
    fun drawerShowsTheUserAndItsRowsWork() {
        val main = main()
        tap(main.findViewById(com.obvovan.home.R.id.ivProfile))
        val id = main.findViewById<TextView>(R.id.tvMyId)
        TestBackend.waitFor { !id.text.isNullOrEmpty() }

        val root = main.window.decorView
        // Drawing the decor view into a bitmap canvas each frame gives the drawer's open animation
        // frames to run on.
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // Sixty frames of 16 ms each give the drawer about a second to settle before isDrawerOpen
        // is checked.
        repeat(60) { idle(0); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); root.draw(canvas) }
        assertTrue(main.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START))
        val user = UserPreferences.userInfo!!
        assertEquals("ID:${user.id}", id.text.toString())
        assertEquals(user.money, main.findViewById<TextView>(R.id.tvMyGold).text.toString())
        assertEquals(main.getString(com.obvovan.base.R.string.vip_content), main.findViewById<TextView>(R.id.vipView).text.toString())
        assertEquals(main.getString(com.obvovan.base.R.string.vip_des), main.findViewById<TextView>(R.id.vipViewDes).text.toString())

        val rows = main.findViewById<android.view.ViewGroup>(R.id.itemActionContainer)
        val titles = (0 until rows.childCount).map {
            rows.getChildAt(it).findViewById<TextView>(com.obvovan.profile.R.id.leftTx).text.toString()
        }
        assertEquals(listOf(com.obvovan.base.R.string.title_menu_auto_buy_video, com.obvovan.base.R.string.title_menu_share,
            com.obvovan.base.R.string.title_menu_feedback, com.obvovan.base.R.string.title_menu_clean_cache,
            com.obvovan.base.R.string.title_menu_about).map { main.getString(it) }, titles)

        // The value is read before the tap, so the check holds whatever the starting value was:
        // one tap must flip it.
        val autoBuy = UserPreferences.autoBuyNextEpisode
        tap(rows.getChildAt(0))
        assertEquals(!autoBuy, UserPreferences.autoBuyNextEpisode)

        // The rows are tapped by index in the order of the titles asserted above, so reordering
        // the rows breaks these checks.
        tap(rows.getChildAt(1))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity?.action)
        tap(rows.getChildAt(2))
        assertEquals("com.obvovan.profile.profile.ui.FeedbackActivity", started())
        tap(rows.getChildAt(4))
        assertEquals("com.obvovan.profile.profile.ui.AboutActivity", started())

        tap(main.findViewById(R.id.rlMyGold))
        assertEquals("com.obvovan.profile.recharge.RechargeActivity", started())
        tap(main.findViewById(R.id.rlMyVip))
        assertEquals("com.obvovan.profile.recharge.VipOpenActivity", started())
    }

    @Test
    fun notificationPromptShowsOnlyWhileNotificationsAreNotAllowed() {
        main()
        // Without the notification permission, opening main shows a dialog. Dismissing it and
        // resetting ShadowDialog makes the second check see only dialogs shown afterwards.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        ShadowDialog.getLatestDialog().dismiss()
        ShadowDialog.reset()

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        main()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun pushTargetsAndTheAppLinkOpenTheirScreens() {
        // The target string has the form screen:kind:id; the assertions below expect long to set
        // is_long_video and 201 to become the player's video id.
        val target = Bundle().apply { putString("targetActivity", "videoPlay:long:201") }
        main(splash(target))
        val player = shadowOf(app).nextStartedActivity
        assertEquals("com.obvovan.detail.play.VideoPlayActivity", player.component?.className)
        assertEquals(201, player.getIntExtra("player_video_id", 0))
        assertTrue(player.getBooleanExtra("is_long_video", false))

        main(splash(Bundle().apply { putString("targetActivity", "recharge") }))
        assertEquals("com.obvovan.profile.recharge.RechargeActivity", started())
        main(splash(Bundle().apply { putString("targetActivity", "vipOpen") }))
        assertEquals("com.obvovan.profile.recharge.VipOpenActivity", started())

        // An app link carries its URL as target_url inside al_applink_data; the videoid query
        // value becomes the player id, and video_frome_deep is expected to be 2.
        val link = Intent(app, MainActivity::class.java)
            .putExtra("al_applink_data", Bundle().apply { putString("target_url", "https://app.example/open?videoid=101") })
        main(link)
        val video = shadowOf(app).nextStartedActivity
        assertEquals("com.obvovan.detail.play.VideoPlayActivity", video.component?.className)
        assertEquals(101, video.getIntExtra("player_video_id", 0))
        assertEquals(2, video.getIntExtra("video_frome_deep", 0))
    }

    @Test
    fun aVideoTargetWithoutItsIdOpensNoPlayer() {
        // When the id after the last colon is empty, no player is started.
        main(splash(Bundle().apply { putString("targetActivity", "videoPlay:long:") }))
        assertNull(started())
    }

    @Test
    fun pushMessagePostsItsNotificationAndItsTargetOpens() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The gcm.n keys become the message's notification title and body, while targetActivity
        // travels as a data field.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New episodes")
            putString("gcm.n.body", "Moonlit Contract has 2 new episodes")
            putString("targetActivity", "recharge")
        }))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails unless exactly one notification was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("New episodes", shadowOf(posted).contentTitle.toString())
        assertEquals("Moonlit Contract has 2 new episodes", shadowOf(posted).contentText.toString())
        assertNotNull(manager.getNotificationChannel(posted.channelId))
        assertEquals(com.example.firebase.R.drawable.icon_notify_logo, posted.smallIcon.resId)
        // The notification's content intent opens MainActivity, and the test later builds main
        // from that same intent to follow its target.
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component?.className)

        // Handling the message also enqueues work tagged with MyWorker's class name, and the test
        // waits until WorkManager lists it.
        TestBackend.waitFor { WorkManager.getInstance(app).getWorkInfosByTag(MyWorker::class.java.name).get().isNotEmpty() }

        main(open)
        assertEquals("com.obvovan.profile.recharge.RechargeActivity", started())
    }
}
