/*
 * Binds the toast layout, whose ConstraintLayout root holds one required text view for the
 * message. inflate reads the layout resource and passes its root to bind, which finds that text
 * view and builds the binding, or throws if the view is absent.
 */
package com.obvovan.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.detail.R;

public final class LayoutToastBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvToastMessage;

    public LayoutToastBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvToastMessage) {
        this.rootView = rootView;
        this.tvToastMessage = tvToastMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot somewhere
        // itself.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null. The root is added after inflation and
     * takes layout params from parent when one is given.
     */
    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToastBinding bind(@NonNull View rootView) {
        // With only one required view, bind checks it directly instead of using a labeled block.
        // The search skips the root itself.
        TextView tvToastMessage = ViewBindings.findChildViewById(rootView, R.id.tv_toast_message);
        if (tvToastMessage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.tv_toast_message)));
        }
        // The cast requires the layout's root to be a ConstraintLayout.
        return new LayoutToastBinding((ConstraintLayout) rootView, tvToastMessage);
    }
}
