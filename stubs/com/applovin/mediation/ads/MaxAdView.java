// Stands in for AppLovin MAX's MaxAdView (ad service, no network here): the banner is a solid
// placeholder bar with the word "Ad"; a load reports loaded on the main thread with the banner's
// size (the adaptive size when the "adaptive_banner" extra is "true"). It does not refresh.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdkUtils;
import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends TextView {
    private final Map<String, String> extraParameters = new HashMap<>();
    private MaxAdViewAdListener listener;

    /**
     * The ad unit id is ignored here, unlike MAX, which requests ads for that unit.
     */
    public MaxAdView(String adUnitId, Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(0xFF, 0xD5, 0x4F));
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    /** The stand-in's banner never changes, so there is nothing to refresh. */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void loadAd() {
        AppLovinSdkUtils.Size size = "true".equals(extraParameters.get("adaptive_banner"))
                ? MaxAdFormat.BANNER.getAdaptiveSize(getContext()) : new AppLovinSdkUtils.Size(320, 50);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(new MaxAd(size, null));
            }
        });
    }
}
