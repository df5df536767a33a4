package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's OrientationUtils (GSYVideoPlayer is not served): a click turns the
 * activity between portrait and landscape. There is no sensor here, so enabling only keeps the flag.
 */
public class OrientationUtils {
    private Activity activity;
    private boolean enable = true;
    private boolean land = false;

    /**
     * Player and option are dropped, unlike OrientationUtils, which keeps both and listens to the
     * orientation sensor.
     */
    public OrientationUtils(Activity activity, GSYVideoPlayer player, OrientationOption option) {
        this.activity = activity;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        land = !land;
        activity.setRequestedOrientation(land ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void releaseListener() {
        activity = null;
    }
}
