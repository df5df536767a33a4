// Stands in for SafeDK's Logger (build-time instrumentation of the AppLovin plugin, not served):
// debug logging.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String msg) {
        Log.d("SafeDK", msg);
    }
}
