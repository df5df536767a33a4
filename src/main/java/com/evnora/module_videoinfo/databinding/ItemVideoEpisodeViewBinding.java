/*
 * Gives typed access to the two child views of the item_video_episode_view layout under its
 * ConstraintLayout root. inflate creates the layout without attaching it and hands it to bind.
 * When attachToParent is true, the root is added to parent afterwards, so parent must then be
 * non-null. bind finds videoLocked and then videoTitle among the root's children, and constructs
 * the binding only if both exist.
 */
package com.evnora.module_videoinfo.databinding;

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

import com.evnora.module_videoinfo.R;

public final class ItemVideoEpisodeViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView videoLocked;

    @NonNull
    public final TextView videoTitle;

    private ItemVideoEpisodeViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView videoLocked, @NonNull TextView videoTitle) {
        this.rootView = rootView;
        this.videoLocked = videoLocked;
        this.videoTitle = videoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoEpisodeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoEpisodeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_episode_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoEpisodeViewBinding bind(@NonNull View rootView) {
        int id;
        // If videoLocked is absent, the block ends at once with id still R.id.videoLocked, so
        // videoTitle is never looked up and the message names videoLocked.
        missingId: {
            id = R.id.videoLocked;
            ImageView videoLocked = ViewBindings.findChildViewById(rootView, id);
            if (videoLocked == null) {
                break missingId;
            }

            id = R.id.videoTitle;
            TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }

            return new ItemVideoEpisodeViewBinding((ConstraintLayout) rootView, videoLocked, videoTitle);
        }
        // Turns the id into its full resource name for the message of the NullPointerException
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
