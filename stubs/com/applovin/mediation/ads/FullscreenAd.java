// Stands in for the part AppLovin MAX's full-screen ads share (ad service, no network here): a load
// reports loaded on the main thread and leaves the ad ready until it is shown; a show reports
// displayed, then hidden, or for a rewarded ad displayed, video started, the video's length,
// video completed, the reward, hidden. Nothing is drawn; destroy drops what is pending.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdkUtils;
import java.util.function.Consumer;

final class FullscreenAd {
    /** How long the stand-in's rewarded video plays, in real time, not on the looper's clock. */
    static final long REWARDED_VIDEO_MS = 5000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final boolean rewarded;
    MaxAdListener listener;
    private MaxAd ad;
    private boolean destroyed;

    FullscreenAd(boolean rewarded) {
        this.rewarded = rewarded;
    }

    boolean isReady() {
        return ad != null;
    }

    /**
     * A load here always succeeds: onAdLoadFailed is never called, unlike AppLovin MAX, where a
     * load with no fill reports a failure.
     */
    void loadAd() {
        if (destroyed) {
            return;
        }
        main.post(() -> {
            ad = newAd();
            emit(l -> l.onAdLoaded(ad));
        });
    }

    void showAd() {
        MaxAd shown = ad;
        ad = null;
        main.post(() -> {
            if (shown == null) {
                emit(l -> l.onAdDisplayFailed(newAd(), new MaxError(-24, "No ad is ready to show")));
                return;
            }
            emit(l -> l.onAdDisplayed(shown));
            if (!rewarded) {
                main.post(() -> emit(l -> l.onAdHidden(shown)));
                return;
            }
            emit(l -> ((MaxRewardedAdListener) l).onRewardedVideoStarted(shown));
            Thread video = new Thread(() -> {
                try {
                    Thread.sleep(REWARDED_VIDEO_MS);
                } catch (InterruptedException e) {
                    return;
                }
                main.post(() -> {
                    emit(l -> ((MaxRewardedAdListener) l).onRewardedVideoCompleted(shown));
                    emit(l -> ((MaxRewardedAdListener) l).onUserRewarded(shown, new MaxReward()));
                    emit(l -> l.onAdHidden(shown));
                });
            });
            video.setDaemon(true);
            video.start();
        });
    }

    void destroy() {
        destroyed = true;
        ad = null;
        main.removeCallbacksAndMessages(null);
    }

    private void emit(Consumer<MaxAdListener> callback) {
        if (!destroyed && listener != null) {
            callback.accept(listener);
        }
    }

    private static MaxAd newAd() {
        return new MaxAd(new AppLovinSdkUtils.Size(0, 0), null);
    }
}
