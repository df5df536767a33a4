/*
 * View binding for one item_video_collection_view row: a ConstraintLayout root holding a lock icon
 * and a title text. inflate creates the row and passes it to bind, which checks videoLocked, then
 * videoTitle, and throws a NullPointerException naming the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.detail.R;

public final class ItemVideoCollectionViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView videoLocked;
    @NonNull
    public final TextView videoTitle;

    public ItemVideoCollectionViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView videoLocked, @NonNull TextView videoTitle) {
        this.rootView = rootView;
        this.videoLocked = videoLocked;
        this.videoTitle = videoTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemVideoCollectionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoCollectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated against parent for its layout params but not attached; addView runs
        // only when attachToParent is true, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.item_video_collection_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoCollectionViewBinding bind(@NonNull View rootView) {
        // id starts at videoLocked, so a missing lock icon is the one reported; if the icon exists
        // but videoTitle does not, id becomes id2 and the title is named instead.
        int id = R.id.videoLocked;
        ImageView videoLocked = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (videoLocked != null) {
            int id2 = R.id.videoTitle;
            TextView videoTitle = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (videoTitle != null) {
                // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
                return new ItemVideoCollectionViewBinding((ConstraintLayout) rootView, videoLocked, videoTitle);
            }
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
