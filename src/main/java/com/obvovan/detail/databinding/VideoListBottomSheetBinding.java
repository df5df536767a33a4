/*
 * Binds the video_list_bottom_sheet layout. Inflate builds the hierarchy from the resource,
 * optionally attaches it to a parent, and passes its root to bind. Bind looks up close, closeV,
 * recyclerView, sort and title below that root, in that order, and wraps them with the root in one
 * object of final references. A missing id ends bind with an exception naming that id, and a view
 * of the wrong class fails with ClassCastException instead.
 */
package com.obvovan.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.detail.R;

public final class VideoListBottomSheetBinding implements ViewBinding {
    /**
     * Public, and the same reference getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView closeV;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView sort;
    @NonNull
    public final TextView title;

    public VideoListBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull ImageView closeV,
            @NonNull RecyclerView recyclerView, @NonNull ImageView sort, @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.closeV = closeV;
        this.recyclerView = recyclerView;
        this.sort = sort;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VideoListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and addView is never called.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoListBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so bind receives the layout root. Attaching is the separate
        // step below.
        View root = inflater.inflate(R.layout.video_list_bottom_sheet, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoListBottomSheetBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it holds the missing id. If sort is absent,
        // id equals R.id.sort and the message names sort.
        int id;
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.closeV;
            ImageView closeV = ViewBindings.findChildViewById(rootView, id);
            if (closeV == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sort;
            ImageView sort = ViewBindings.findChildViewById(rootView, id);
            if (sort == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new VideoListBottomSheetBinding((ConstraintLayout) rootView, close, closeV, recyclerView, sort, title);
        }
        // Turns the numeric id into its full resource name so the message points at the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
