// Stands in for AppLovin MAX's MaxNativeAdLoader (ad service, no network here): a load makes a
// native ad, renders it into the given view and reports it loaded on the main thread. It serves no
// paid ads, so the revenue listener is never called.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxNativeAdLoader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxNativeAdListener listener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setPlacement(String placement) {
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(MaxNativeAdView view) {
        if (destroyed) {
            return;
        }
        main.post(() -> {
            MaxAd ad = new MaxAd(new AppLovinSdkUtils.Size(0, 0), new MaxNativeAd("Ad"));
            if (view != null) {
                render(view, ad);
            }
            if (listener != null) {
                listener.onNativeAdLoaded(view, ad);
            }
        });
    }

    /**
     * Only the title is bound, unlike MAX's render, which also fills the view's other parts from
     * the ad.
     */
    public boolean render(MaxNativeAdView view, MaxAd ad) {
        if (ad == null || ad.getNativeAd() == null) {
            return false;
        }
        if (view.titleTextView != null) {
            view.titleTextView.setText(ad.getNativeAd().getTitle());
        }
        return true;
    }

    /** The stand-in holds nothing per ad. */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
    }
}
