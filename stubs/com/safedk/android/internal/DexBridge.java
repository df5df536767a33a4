// Stands in for SafeDK's DexBridge (build-time instrumentation of the AppLovin plugin, not served):
// its hook before the Application's onCreate, which has nothing to do here.
package com.safedk.android.internal;

import android.content.Context;

public final class DexBridge {
    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Context context) {
    }
}
