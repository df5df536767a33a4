/*
 * Gives every profile test the same start and the same tools. loggedIn() runs the real launch
 * through splash to the main screen, opened() turns the next started intent into a live screen,
 * and close() destroys every screen that was built. until(), idle() and tap() advance the main
 * looper's clock so posted work and server answers arrive, while pay(), online() and texts() drive
 * the billing client, the network and the lists. Intents are taken with nextStartedActivity, so
 * each one is consumed once, and tests must open screens in the order the app started them.
 */
package com.obvovan.profile

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.obvovan.base.TestBackend
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.Router
import com.obvovan.profile.recharge.VipOpenActivity
import com.talrerix.main.ui.MainActivity
import com.talrerix.main.ui.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar
import java.util.UUID

/**
 * The profile area's tests start as a user does: a device of its own, the launcher's splash logs
 * in and opens the main screen; then each test opens its screen as the app opens it. A tall screen
 * shows whole lists.
 */
@Config(qualifiers = "w360dp-h1000dp")
abstract class LoggedInTest {

    protected val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every controller built in a test, in the order it was built, so close() can destroy them
     * all.
     */
    private val screens = ArrayList<ActivityController<out Activity>>()

    /**
     * Set by loggedIn(); subclasses use it to pause and resume the main screen.
     */
    protected lateinit var main: ActivityController<MainActivity>

    @After
    fun close() {
        // Screens are paused, stopped and destroyed newest first, the reverse of the order they
        // opened in.
        screens.reversed().forEach { it.pause().stop().destroy() }
    }

    /** A fresh device (nothing kept from an earlier test) logs in through splash; returns the main screen once it has the user. */
    protected fun loggedIn(): MainActivity {
        TestBackend.newDevice()
        TestBackend.leaveDevice()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Splash is built from the launcher's own intent, so it starts as it does on a device.
        screens += Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        // Splash logs in before it starts the main screen, so this waits for any started intent.
        TestBackend.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // Main is built from the intent that splash started, keeping its extras.
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        screens += main
        // The user info arriving shows that the login answer has been stored.
        until { UserPreferences.userInfo != null }
        // Intents started during login are drained, so the test's first opened() sees only what
        // the test itself started.
        while (shadowOf(app).nextStartedActivity != null) Unit
        return main.get()
    }

    /**
     * Advances the main looper's clock by ms, running everything posted up to then; 1000 ms by
     * default.
     */
    protected fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits with the clock running, for answers from the server and the billing stand-in (long lists lay out slowly on a busy machine). */
    protected fun until(done: () -> Boolean) = TestBackend.waitFor(30_000) {
        // Each check first lets 100 ms of looper time pass; the limit handed to waitFor is 30_000.
        idle(100)
        done()
    }

    protected fun tap(view: View) {
        // Idling first lets pending layout and posted work finish, so the view is ready for the
        // click.
        idle()
        // performClick returns true only when a click listener handled the click, so a view with
        // none fails the test.
        assertTrue(view.performClick())
        // Idling afterwards lets the click's effects, such as a started screen, happen before the
        // test checks them.
        idle()
    }

    /** Opens the screen the app last started, as Android would. */
    protected fun <T : Activity> opened(cls: Class<T>): T {
        idle()
        val intent = shadowOf(app).nextStartedActivity
        // The next started intent must name cls, so a different or missing screen fails here.
        assertEquals(cls.name, intent?.component?.className)
        // setup() runs the screen up to resumed, and its controller is kept for close().
        return Robolectric.buildActivity(cls, intent).setup().also { screens += it }.get()
    }

    /** The screen the app last started, recreated as after a configuration change: how many [fragment]s it holds. */
    protected fun <T : FragmentActivity> fragmentsAfterRecreate(screen: Class<T>, fragment: Class<*>): Int {
        idle()
        // recreate() destroys the screen and rebuilds it with its saved state, as a configuration
        // change does.
        val recreated = Robolectric.buildActivity(screen, shadowOf(app).nextStartedActivity).setup().recreate().also { screens += it }
        idle()
        return recreated.get().supportFragmentManager.fragments.count(fragment::isInstance)
    }

    protected fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.obvovan.base.R.id.tv_toast_message)?.text?.toString()

    /** The test pays: the next purchase flow for [productId] ends with this purchase. */
    protected fun pay(productId: String, orderId: String = "GPA." + UUID.randomUUID()) {
        // A fresh token and, by default, a fresh order id keep each purchase distinct, so two
        // payments are never taken as one.
        val token = UUID.randomUUID().toString()
        // The purchase JSON holds the product, the app's package, the current time, purchaseState
        // 0 and acknowledged false; handing it in makes it the result of the next purchase flow.
        ApplicationContext.billingClientLifecycle.billingClient.handInPurchase(Purchase(
            """{"orderId":"$orderId","packageName":"${app.packageName}","productId":"$productId","purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"purchaseToken":"$token","acknowledged":false}""",
            "sig"))
    }

    /** The VIP screen the app last started, once it lists its four plans. */
    protected fun vipOpened(): VipOpenActivity {
        val vip = opened(VipOpenActivity::class.java)
        // Four rows with text mean the plans have arrived and are laid out.
        until { texts(vip.binding.rvRecharge, R.id.textView).size == 4 }
        return vip
    }

    /** A fresh user on the VIP screen, opened as the app opens it. */
    protected fun vip(): VipOpenActivity {
        loggedIn()
        Router.toOpenVip()
        return vipOpened()
    }

    protected fun status(vip: VipOpenActivity) = vip.binding.tvVip.text.toString()

    /** The days from now to the end of the VIP plans of [months] calendar months, bought one after another. */
    protected fun daysTo(vararg months: Int): Double {
        val end = Calendar.getInstance()
        // Months are added one after another to a single calendar, so daysTo(1, 12) is the end of
        // a monthly plan followed by a yearly one, 13 months ahead.
        months.forEach { end.add(Calendar.MONTH, it) }
        // The milliseconds left, divided by 86,400,000, give days with a fraction; 12 hours left
        // gives 0.5.
        return (end.timeInMillis - System.currentTimeMillis()) / 86_400_000.0
    }

    /** Switches the device's network on or off. */
    protected fun online(on: Boolean) {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The shadow ConnectivityManager now reports a Wi-Fi network, connected or disconnected,
        // as the active one.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            if (on) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true,
            if (on) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED))
    }

    /** The texts of the view [id] in each row the list shows. */
    protected fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
}
