/*
 * View binding for the activity_video_play layout. It holds the ConstraintLayout root, a nested
 * binding for the included video-info layout and the FrameLayout that hosts the player. inflate
 * builds the view tree and hands it to bind, which looks up each child by id and throws a
 * NullPointerException naming the first missing view.
 */
package com.obvovan.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.detail.R;
import com.evnora.module_videoinfo.databinding.ActivityVideoinfoBinding;

public final class ActivityVideoPlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ActivityVideoinfoBinding videoInfoContainer;
    @NonNull
    public final FrameLayout videoPlayContainer;

    public ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ActivityVideoinfoBinding videoInfoContainer, @NonNull FrameLayout videoPlayContainer) {
        this.rootView = rootView;
        this.videoInfoContainer = videoInfoContainer;
        this.videoPlayContainer = videoPlayContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and is added by hand only when attachToParent
        // is true; a null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
        // id tracks the view being sought, so the error names the first one missing: if
        // videoPlayContainer is absent, id becomes id2 and its resource name is reported.
        int id = R.id.videoInfoContainer;
        View videoInfoContainer = ViewBindings.findChildViewById(rootView, id);
        if (videoInfoContainer != null) {
            ActivityVideoinfoBinding binding_videoInfoContainer = ActivityVideoinfoBinding.bind(videoInfoContainer);
            int id2 = R.id.videoPlayContainer;
            FrameLayout videoPlayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id2);
            if (videoPlayContainer != null) {
                // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
                return new ActivityVideoPlayBinding((ConstraintLayout) rootView, binding_videoInfoContainer, videoPlayContainer);
            }
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
