// Stands in for AppLovin MAX's MaxNativeAdView (ad service): the binder's layout inflated into a
// frame, with its parts found by the binder's ids.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    final TextView titleTextView;
    private final TextView advertiserTextView;
    private final ViewGroup mediaContentViewGroup;
    private final ViewGroup starRatingContentViewGroup;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        // The binder's body, options and call-to-action ids are never looked up, unlike MAX's
        // view, which binds those parts too.
        titleTextView = findViewById(binder.titleTextViewId);
        advertiserTextView = findViewById(binder.advertiserTextViewId);
        mediaContentViewGroup = findViewById(binder.mediaContentViewGroupId);
        starRatingContentViewGroup = findViewById(binder.starRatingContentViewGroupId);
    }

    public TextView getAdvertiserTextView() {
        return advertiserTextView;
    }

    public ViewGroup getMediaContentViewGroup() {
        return mediaContentViewGroup;
    }

    public ViewGroup getStarRatingContentViewGroup() {
        return starRatingContentViewGroup;
    }
}
