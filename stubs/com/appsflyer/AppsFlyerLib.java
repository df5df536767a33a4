// Stands in for AppsFlyerLib of the AppsFlyer SDK (com.appsflyer:af-android-sdk): the served SDK
// fails in init on the JVM (it needs a vendor referrer library that is not served), and the
// attribution service can't be had here; this one takes the calls and sends nothing.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private boolean started;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * The dev key and listener are ignored, so conversion data never arrives, unlike AppsFlyer.
     */
    public AppsFlyerLib init(String devKey, Object conversionDataListener, Context context) {
        return this;
    }

    public void start(Context context) {
        started = true;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        if (started) {
            Log.d(TAG, eventName + " " + eventValues);
        }
    }
}
