package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/** Stand-in for GSYVideoPlayer's Debuger (GSYVideoPlayer is not served): logs once enabled. */
public class Debuger {
    private static final String TAG = "GSYVideoPlayer";
    private static boolean enabled = false;

    public static void enable() {
        enabled = true;
    }

    public static void printfLog(String log) {
        if (enabled && log != null) {
            Log.i(TAG, log);
        }
    }
}
