// Stands in for AppLovin's AppLovinSdkSettings (ad service): the SDK's logging setting.
package com.applovin.sdk;

import android.util.Log;

public final class AppLovinSdkSettings {
    /**
     * Only logs the value, unlike AppLovin, where it turns verbose logging on or off.
     */
    public void setVerboseLogging(boolean verboseLogging) {
        Log.i("AppLovinSdk", "verbose logging " + verboseLogging);
    }
}
