/*
 * A callback that gets a view and a lock flag.
 */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/** Stand-in for GSYVideoPlayer's LockClickListener (GSYVideoPlayer is not served). */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
