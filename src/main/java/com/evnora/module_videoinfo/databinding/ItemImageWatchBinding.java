/*
 * Gives typed access to the three child views of the item_image_watch layout under its
 * LinearLayout root. inflate creates the layout and hands it to bind. bind looks up itemImage,
 * itemNumber and itemText in that order and builds the binding only when all three exist. The
 * first missing id stops the lookups and is reported by resource name in a NullPointerException. A
 * root that is not a LinearLayout fails at the cast.
 */
package com.evnora.module_videoinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnora.module_videoinfo.R;

public final class ItemImageWatchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView itemImage;

    @NonNull
    public final TextView itemNumber;

    @NonNull
    public final TextView itemText;

    private ItemImageWatchBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView itemImage, @NonNull TextView itemNumber, @NonNull TextView itemText) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.itemNumber = itemNumber;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageWatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageWatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot so the item root itself is returned; with attachToParent
        // the root is added to parent afterwards, and parent then must not be null.
        View root = inflater.inflate(R.layout.item_image_watch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageWatchBinding bind(@NonNull View rootView) {
        // Keeps the last id tried, so the error below names the first view that is missing.
        int id;
        missingId: {
            id = R.id.itemImage;
            RoundedImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.itemNumber;
            TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
            if (itemNumber == null) {
                break missingId;
            }

            id = R.id.itemText;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, as both this cast and the narrowed type of getRoot
            // require.
            return new ItemImageWatchBinding((LinearLayout) rootView, itemImage, itemNumber, itemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
