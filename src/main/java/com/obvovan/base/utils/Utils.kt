/*
 * Keeps the Application and maintains ActivityUtils.activityList through lifecycle callbacks. A
 * created activity is appended, a resumed one is moved to the end, and a destroyed one is removed.
 * Example: A created, B created, A resumed gives [B, A], and B destroyed leaves [A].
 */
package com.obvovan.base.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

object Utils {
    /**
     * Until init runs, getApp throws UninitializedPropertyAccessException.
     */
    private lateinit var app: Application

    /**
     * Keeps the application and tracks its activities for ActivityUtils.
     */
    @JvmStatic
    fun init(application: Application) {
        app = application
        // The list is emptied before this callback set starts tracking.
        ActivityUtils.activityList.clear()
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                ActivityUtils.activityList.add(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                // The resumed activity becomes the top one.
                ActivityUtils.activityList.remove(activity)
                // remove then add keeps one entry per activity while moving it to the end.
                ActivityUtils.activityList.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                ActivityUtils.activityList.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    @JvmStatic
    fun getApp(): Application = app
}
