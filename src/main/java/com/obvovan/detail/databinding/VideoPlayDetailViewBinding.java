/*
 * Binds the video_play_detail_view layout, whose two required children are frameVideo and ivCover.
 * Inflate always passes the detached root to bind, attaching it first when asked. Bind finds both
 * children below the root and returns a binding, or throws an exception naming whichever id was
 * missing.
 */
package com.obvovan.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.detail.R;

public final class VideoPlayDetailViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout frameVideo;
    @NonNull
    public final ImageView ivCover;

    public VideoPlayDetailViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameVideo, @NonNull ImageView ivCover) {
        this.rootView = rootView;
        this.frameVideo = frameVideo;
        this.ivCover = ivCover;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VideoPlayDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated layout root as the result, so bind sees it rather than
        // parent.
        View root = inflater.inflate(R.layout.video_play_detail_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayDetailViewBinding bind(@NonNull View rootView) {
        // id starts on frameVideo, so when that lookup fails, the jump to the throw below reports
        // frameVideo.
        int id = R.id.frameVideo;
        FrameLayout frameVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameVideo != null) {
            int id2 = R.id.ivCover;
            ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (ivCover != null) {
                // Both views exist. The root cast throws ClassCastException if the root is not a
                // ConstraintLayout.
                return new VideoPlayDetailViewBinding((ConstraintLayout) rootView, frameVideo, ivCover);
            }
            // Reached only when ivCover is missing. Copying id2 into id makes the message name
            // ivCover instead of frameVideo.
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
