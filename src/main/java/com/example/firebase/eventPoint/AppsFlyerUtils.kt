/*
 * Wraps the AppsFlyer SDK behind one lazily created instance; init must run before logEvent,
 * because logEvent needs the stored Application.
 */
package com.example.firebase.eventPoint

import android.app.Application
import com.appsflyer.AppsFlyerLib

/**
 * AppsFlyer start-up and events.
 */
class AppsFlyerUtils private constructor() {

    /**
     * Stays null until init, so logEvent calls made earlier are dropped without any error.
     */
    private var application: Application? = null

    fun init(application: Application) {
        this.application = application
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, null, application)
        // start runs only after init has configured the SDK with the key and application.
        AppsFlyerLib.getInstance().start(application)
    }

    fun logEvent(name: String, values: Map<String, Any>) {
        application?.let { AppsFlyerLib.getInstance().logEvent(it, name, values) }
    }

    companion object {
        // The project gives no AppsFlyer dev key.
        private const val AF_DEV_KEY = ""

        private val single by lazy { AppsFlyerUtils() }

        @JvmStatic
        fun getInstance() = single
    }
}
