// Stands in for AppLovin MAX's MaxNativeAd (ad service): the native part of a loaded ad. The
// stand-in's native ads carry a title only: no rating, advertiser or image, and they don't expire.
package com.applovin.mediation.nativeAds;

import android.net.Uri;

public final class MaxNativeAd {
    private final String title;

    MaxNativeAd(String title) {
        this.title = title;
    }

    String getTitle() {
        return title;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public MaxNativeAdImage getMainImage() {
        return null;
    }

    public boolean isExpired() {
        return false;
    }

    public static final class MaxNativeAdImage {
        private final Uri uri;

        public MaxNativeAdImage(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
