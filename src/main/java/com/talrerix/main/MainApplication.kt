/*
 * Prepares the app process before any screen opens. attachBaseContext enables multidex first.
 * onCreate then runs in a fixed order: it derives a per-device id into AppConfig.uuid, initializes
 * shared utilities, runs module setup in an "ahead" phase and then a "low" phase, and finally
 * starts MMKV storage, the Firebase and AppsFlyer tracking wrappers and AppCompat vector support.
 * The activity lifecycle callbacks registered here have empty bodies.
 */
package com.talrerix.main

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.support.multidex.MultiDex
import androidx.appcompat.app.AppCompatDelegate
import com.obvovan.base.config.AppConfig
import com.obvovan.base.config.ModuleLifecycleConfig
import com.obvovan.base.utils.DeviceUtils
import com.obvovan.base.utils.MD5Util
import com.obvovan.base.utils.Utils
import com.example.firebase.eventPoint.AppsFlyerUtils
import com.example.firebase.eventPoint.FireBaseUtils
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import com.tencent.mmkv.MMKV
import me.goldze.mvvmhabit.base.BaseApplication

class MainApplication : BaseApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installing in attachBaseContext makes the secondary dex files loadable before onCreate
        // runs code that may live in them.
        MultiDex.install(this)
    }

    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/talrerix/main/MainApplication;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)

        super.onCreate()

        // The id is an MD5 of the Android ID followed by the package name. It stays the same for
        // one device and package, and differs between packages on the same device.
        AppConfig.uuid = MD5Util.encode(DeviceUtils.getAndroidID(this) + getInstance().packageName)

        Utils.init(this)

        registerActivityLifecycle()

        // The ahead phase runs before the low phase. MMKV and the tracking SDKs below are set up
        // only after both phases return.
        ModuleLifecycleConfig.getInstance().initModuleAhead(this)
        ModuleLifecycleConfig.getInstance().initModuleLow(this)
        /*初始化Mmkv工程*/
        MMKV.initialize(this);
        FireBaseUtils.getInstance().init(this)       // 初始化统一打点包
        AppsFlyerUtils.getInstance().init(this)
        // Lets AppCompat inflate vector drawables from resources on older API levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }


    fun registerActivityLifecycle() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }

        })
    }


}
