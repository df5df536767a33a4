// Stands in for AppLovin MAX's MaxAdFormat (ad service): the banner format and its adaptive size,
// the screen's width in dp at the banner's height.
package com.applovin.mediation;

import android.content.Context;
import android.util.DisplayMetrics;
import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
    /**
     * Only BANNER is defined; the MAX SDK also has MREC, LEADER and full-screen formats.
     */
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);

    private final int height;

    private MaxAdFormat(int height) {
        this.height = height;
    }

    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new AppLovinSdkUtils.Size(Math.round(metrics.widthPixels / metrics.density), height);
    }
}
