/*
 * Holds typed references to the views of the full-screen video layout, so callers do not repeat
 * lookups. The inflate overloads inflate that layout resource and pass its root to bind. bind
 * looks up all twenty required child views by ID and hands them, with the root, to the
 * constructor. Every field is final, so a binding never changes after it is built. If the layout
 * lacks any required child, bind throws instead of returning a partly filled binding.
 */
package com.obvovan.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.detail.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * class; the public final fields are set only by the constructor.
 */
public final class LayoutFullScreenVideoBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView bottomBg;

    @NonNull
    public final ConstraintLayout controllerBottom;

    @NonNull
    public final TextView current;

    @NonNull
    public final TextView follow;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final ImageView iconFollow;

    @NonNull
    public final ImageView ivSpeed;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final ConstraintLayout mediaInfoCL;

    @NonNull
    public final TextView mediaTitle;

    @NonNull
    public final RelativeLayout myThumb;

    @NonNull
    public final SeekBar progress;

    @NonNull
    public final RelativeLayout rlSpeed;

    @NonNull
    public final TextView selections;

    @NonNull
    public final ImageView start;

    @NonNull
    public final FrameLayout surfaceContainer;

    @NonNull
    public final ImageView topBg;

    @NonNull
    public final TextView total;

    /**
     * Stores the given references as they are, with no null or type checks of its own. bind is the
     * path that confirms each view exists before calling this.
     */
    public LayoutFullScreenVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomBg,
            @NonNull ConstraintLayout controllerBottom, @NonNull TextView current, @NonNull TextView follow,
            @NonNull ImageView fullscreen, @NonNull ImageView iconFollow, @NonNull ImageView ivSpeed,
            @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutTop, @NonNull ProgressBar loading,
            @NonNull ConstraintLayout mediaInfoCL, @NonNull TextView mediaTitle, @NonNull RelativeLayout myThumb,
            @NonNull SeekBar progress, @NonNull RelativeLayout rlSpeed, @NonNull TextView selections,
            @NonNull ImageView start, @NonNull FrameLayout surfaceContainer, @NonNull ImageView topBg,
            @NonNull TextView total) {
        this.rootView = rootView;
        this.bottomBg = bottomBg;
        this.controllerBottom = controllerBottom;
        this.current = current;
        this.follow = follow;
        this.fullscreen = fullscreen;
        this.iconFollow = iconFollow;
        this.ivSpeed = ivSpeed;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.mediaInfoCL = mediaInfoCL;
        this.mediaTitle = mediaTitle;
        this.myThumb = myThumb;
        this.progress = progress;
        this.rlSpeed = rlSpeed;
        this.selections = selections;
        this.start = start;
        this.surfaceContainer = surfaceContainer;
        this.topBg = topBg;
        this.total = total;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not
     * attached. The caller must add getRoot to a view tree itself.
     */
    @NonNull
    public static LayoutFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is given the parent but always attachToRoot false, so the root takes layout
     * params made for that parent while attaching stays under this method's control. When
     * attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static LayoutFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_full_screen_video, parent, false);
        // Adding the root here matches attachToRoot true, but this method still returns the
        // binding rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child ID in a fixed order. The first ID not found ends the search and
     * is named in the exception.
     */
    @NonNull
    public static LayoutFullScreenVideoBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the ID that failed.
        int id;
        // A break from this labeled block skips the return and lands on the error path, which
        // avoids twenty nested ifs. Example: if bottomBg through layoutTop are found but no view
        // has R.id.loading, id equals R.id.loading at the break and the message names that entry.
        missingId: {
            id = R.id.bottomBg;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when nothing matches. A match of the wrong class makes the assignment throw
            // ClassCastException instead of taking the missing-ID path.
            ImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
            if (bottomBg == null) {
                break missingId;
            }

            id = R.id.controller_bottom;
            ConstraintLayout controllerBottom = ViewBindings.findChildViewById(rootView, id);
            if (controllerBottom == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.follow;
            TextView follow = ViewBindings.findChildViewById(rootView, id);
            if (follow == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.iconFollow;
            ImageView iconFollow = ViewBindings.findChildViewById(rootView, id);
            if (iconFollow == null) {
                break missingId;
            }

            id = R.id.ivSpeed;
            ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeed == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_top;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.mediaInfoCL;
            ConstraintLayout mediaInfoCL = ViewBindings.findChildViewById(rootView, id);
            if (mediaInfoCL == null) {
                break missingId;
            }

            id = R.id.mediaTitle;
            TextView mediaTitle = ViewBindings.findChildViewById(rootView, id);
            if (mediaTitle == null) {
                break missingId;
            }

            id = R.id.myThumb;
            RelativeLayout myThumb = ViewBindings.findChildViewById(rootView, id);
            if (myThumb == null) {
                break missingId;
            }

            id = R.id.progress;
            SeekBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rlSpeed;
            RelativeLayout rlSpeed = ViewBindings.findChildViewById(rootView, id);
            if (rlSpeed == null) {
                break missingId;
            }

            id = R.id.selections;
            TextView selections = ViewBindings.findChildViewById(rootView, id);
            if (selections == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.surface_container;
            FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.topBg;
            ImageView topBg = ViewBindings.findChildViewById(rootView, id);
            if (topBg == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeed. The cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new LayoutFullScreenVideoBinding((ConstraintLayout) rootView, bottomBg, controllerBottom, current,
                    follow, fullscreen, iconFollow, ivSpeed, layoutBottom, layoutTop, loading, mediaInfoCL, mediaTitle,
                    myThumb, progress, rlSpeed, selections, start, surfaceContainer, topBg, total);
        }
        // Turns the numeric ID into its full resource name, so the message shows a readable entry
        // instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals that the layout lacks a view this binding declares non-null; no binding is
        // returned in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
