/*
 * Keeps one local BackendServer for the whole test JVM and resets the app's per-process state so
 * each test begins as a fresh install. start() re-points ARouter and starts the lazy server, and
 * newDevice() adds a random device uuid. leaveDevice() then drops the billing client, the kept
 * subscription and the stored user. waitFor() lets a test await replies from other threads by
 * pumping the Robolectric main looper.
 */
package com.obvovan.base

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.billing.BillingClientLifecycle
import com.obvovan.base.config.AppConfig
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/**
 * The backend stand-in for the tests: one server on a free local port per test JVM, with the
 * app's base URLs pointed at it through the "backend.url" setting.
 */
object TestBackend {

    val server: BackendServer by lazy {
        // Port 0 lets the system pick a free port, and the property is set before the lazy value
        // is first returned.
        BackendServer.start(0).also { System.setProperty("backend.url", it.baseUrl()) }
    }

    /** Starts the server; ARouter, which keeps the Application of its first init (an earlier test's) for navigation() without a context, is pointed at this test's. */
    fun start(): BackendServer {
        ARouter.getInstance().destroy()
        ARouter.init(RuntimeEnvironment.getApplication())
        return server
    }

    /**
     * A device of its own for the test that calls it before the app logs in, so the server keeps
     * a user of its own for it (coins, VIP, follows and history don't carry over between tests).
     */
    fun newDevice() {
        start()
        AppConfig.uuid = UUID.randomUUID().toString()
        leaveDevice()
    }

    /**
     * For the tests that follow one that bought something: a Play account with nothing bought and
     * no user kept by the app, as at a fresh start (else the app moves a VIP bought here to the
     * next device's user through transfer_vip, and the kept user shows until it is fetched again).
     */
    fun leaveDevice() {
        newPlayAccount()
        UserPreferences.userInfoJson = ""
        UserPreferences.mUserToken = ""
    }

    /** A fresh billing client (the app keeps one for the process) and no subscription kept. */
    private fun newPlayAccount() {
        // Nulls the static INSTANCE by reflection so that getInstance on the next line builds a
        // new client.
        BillingClientLifecycle::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        ApplicationContext.billingClientLifecycle = BillingClientLifecycle.getInstance(RuntimeEnvironment.getApplication())
        AppConfig.purchase = null
        UserPreferences.subscribeOTid = ""
    }

    /** Creates the manifest's content providers (WorkManager's start-up), as Android does as the process starts. */
    fun createProviders() {
        val app = RuntimeEnvironment.getApplication()
        // When the manifest declares no providers the array is null, and ?. skips the loop.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    /** Runs the main looper until [done] holds; the app's requests answer on other threads. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            // done() is checked first, so a condition that already holds returns at once; once the
            // deadline passes, this throws "timed out".
            check(System.currentTimeMillis() < end) { "timed out" }
            // idle() delivers what other threads have posted to the main looper, and the sleep
            // gives them time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A last idle runs the callbacks posted along with the awaited change.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
