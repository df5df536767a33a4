/*
 * A single lazily created instance holds the analytics handle; init must run before logEvent has
 * any effect.
 */
package com.example.firebase.eventPoint

import android.app.Application
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase start-up and analytics events. Also keeps the push target of the last notification.
 */
class FireBaseUtils private constructor() {

    /**
     * Starts empty; nothing in this class reads it.
     */
    var mFirebaseReceptionNotificationValue: String = ""

    private var firebaseAnalytics: FirebaseAnalytics? = null

    fun init(application: Application) {
        // FirebaseApp is initialized before FirebaseAnalytics.getInstance is asked for its handle.
        FirebaseApp.initializeApp(application)
        firebaseAnalytics = FirebaseAnalytics.getInstance(application)
    }

    fun logEvent(name: String, params: Bundle) {
        firebaseAnalytics?.logEvent(name, params)
    }

    companion object {
        /**
         * One process-wide counter in the companion, starting at 0.
         */
        var FCMNotificationId = 0

        private val single by lazy { FireBaseUtils() }

        @JvmStatic
        fun getInstance() = single
    }
}
