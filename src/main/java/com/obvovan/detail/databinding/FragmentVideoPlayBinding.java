/*
 * View binding for the fragment_video_play layout, exposing an included view, a RecyclerView and a
 * SwipeRefreshLayout under a ConstraintLayout root. inflate creates the tree and passes it to
 * bind. bind finds the children in the order appInclude, recyclerView, refreshLayout and stops at
 * the first missing one, throwing a NullPointerException with its resource name.
 */
package com.obvovan.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.detail.R;

public final class FragmentVideoPlayBinding implements ViewBinding {
    /**
     * Kept as a plain View rather than a nested binding, so the included layout's children must be
     * looked up separately.
     */
    @NonNull
    public final View appInclude;
    /**
     * The same object as rootView, because bind assigns the root itself here.
     */
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentVideoPlayBinding(@NonNull ConstraintLayout rootView, @NonNull View appInclude, @NonNull ConstraintLayout parent, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.appInclude = appInclude;
        this.parent = parent;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoPlayBinding bind(@NonNull View rootView) {
        int id = R.id.appInclude;
        View appInclude = ViewBindings.findChildViewById(rootView, id);
        if (appInclude != null) {
            // No lookup is done for parent: the root is cast and reused, so it can never cause the
            // missing-view error.
            ConstraintLayout parent = (ConstraintLayout) rootView;
            int id2 = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id2);
            if (recyclerView != null) {
                int id3 = R.id.refreshLayout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id3);
                if (refreshLayout != null) {
                    return new FragmentVideoPlayBinding((ConstraintLayout) rootView, appInclude, parent, recyclerView, refreshLayout);
                }
                // Each branch sets id to the view just missed. For example, if recyclerView is
                // found but refreshLayout is absent, id is left as id3 and the message names
                // refreshLayout.
                id = id3;
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
