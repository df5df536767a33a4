/*
 * Holds typed references to the 21 child views of the activity_videoinfo layout. Objects are made
 * only through bind: inflate creates the layout and calls bind, and bind looks up every child by
 * id before calling the private constructor. All fields are final and non-null, so a binding
 * exists only when the whole layout was found. The first absent id aborts with an exception that
 * names it. getRoot hands back the ConstraintLayout root.
 */
package com.evnora.module_videoinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnora.module_videoinfo.R;

public final class ActivityVideoinfoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivSort;

    @NonNull
    public final ImageView ivTrack;

    @NonNull
    public final ImageView ivWatchMore;

    @NonNull
    public final LinearLayout llWatchMore;

    @NonNull
    public final NestedScrollView nsvVideoInfo;

    /**
     * The lookup result is cast to RoundedImageView, so the view under this id must be of that
     * class or bind fails with a ClassCastException.
     */
    @NonNull
    public final RoundedImageView rivVideo;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RelativeLayout rlTrack;

    @NonNull
    public final RecyclerView rvEveyBodyWatch;

    @NonNull
    public final RecyclerView rvVideoList;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView tvDirector;

    @NonNull
    public final TextView tvLeadRole;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopTitle;

    @NonNull
    public final TextView tvTrack;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvVideoInfo;

    @NonNull
    public final TextView tvWatchMore;

    /**
     * Private, so a binding only comes from bind, after every view has been found non-null.
     */
    private ActivityVideoinfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivSort, @NonNull ImageView ivTrack, @NonNull ImageView ivWatchMore, @NonNull LinearLayout llWatchMore, @NonNull NestedScrollView nsvVideoInfo, @NonNull RoundedImageView rivVideo, @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTrack, @NonNull RecyclerView rvEveyBodyWatch, @NonNull RecyclerView rvVideoList, @NonNull TextView textView5, @NonNull TextView tvDirector, @NonNull TextView tvLeadRole, @NonNull TextView tvTitle, @NonNull TextView tvTopTitle, @NonNull TextView tvTrack, @NonNull TextView tvType, @NonNull TextView tvVideoInfo, @NonNull TextView tvWatchMore) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivSort = ivSort;
        this.ivTrack = ivTrack;
        this.ivWatchMore = ivWatchMore;
        this.llWatchMore = llWatchMore;
        this.nsvVideoInfo = nsvVideoInfo;
        this.rivVideo = rivVideo;
        this.rlTitle = rlTitle;
        this.rlTrack = rlTrack;
        this.rvEveyBodyWatch = rvEveyBodyWatch;
        this.rvVideoList = rvVideoList;
        this.textView5 = textView5;
        this.tvDirector = tvDirector;
        this.tvLeadRole = tvLeadRole;
        this.tvTitle = tvTitle;
        this.tvTopTitle = tvTopTitle;
        this.tvTrack = tvTrack;
        this.tvType = tvType;
        this.tvVideoInfo = tvVideoInfo;
        this.tvWatchMore = tvWatchMore;
    }

    /**
     * Returns the root that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
     * against any container.
     */
    @NonNull
    public static ActivityVideoinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout root itself
        // while parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_videoinfo, parent, false);
        // Passing true requires a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already-inflated activity_videoinfo view; ids are looked up in field order, and the
     * first one missing decides the error.
     */
    @NonNull
    public static ActivityVideoinfoBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was not
        // found.
        int id;
        // Any break leaves this block and skips the return below, falling through to the error
        // path.
        missingId: {
            id = R.id.ivBack;
            // findChildViewById searches inside rootView's children, so the root itself never
            // matches an id.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivSort;
            ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
            // If ivBack and ivBg were found but ivSort is absent, the break here leaves id at
            // R.id.ivSort and the message names ivSort.
            if (ivSort == null) {
                break missingId;
            }

            id = R.id.ivTrack;
            ImageView ivTrack = ViewBindings.findChildViewById(rootView, id);
            if (ivTrack == null) {
                break missingId;
            }

            id = R.id.ivWatchMore;
            ImageView ivWatchMore = ViewBindings.findChildViewById(rootView, id);
            if (ivWatchMore == null) {
                break missingId;
            }

            id = R.id.llWatchMore;
            LinearLayout llWatchMore = ViewBindings.findChildViewById(rootView, id);
            if (llWatchMore == null) {
                break missingId;
            }

            id = R.id.nsvVideoInfo;
            NestedScrollView nsvVideoInfo = ViewBindings.findChildViewById(rootView, id);
            if (nsvVideoInfo == null) {
                break missingId;
            }

            id = R.id.rivVideo;
            RoundedImageView rivVideo = ViewBindings.findChildViewById(rootView, id);
            if (rivVideo == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rlTrack;
            RelativeLayout rlTrack = ViewBindings.findChildViewById(rootView, id);
            if (rlTrack == null) {
                break missingId;
            }

            id = R.id.rvEveyBodyWatch;
            RecyclerView rvEveyBodyWatch = ViewBindings.findChildViewById(rootView, id);
            if (rvEveyBodyWatch == null) {
                break missingId;
            }

            id = R.id.rvVideoList;
            // No adapter or layout manager is set on either RecyclerView here; that is left to the
            // holder of the binding.
            RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
            if (rvVideoList == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.tvDirector;
            TextView tvDirector = ViewBindings.findChildViewById(rootView, id);
            if (tvDirector == null) {
                break missingId;
            }

            id = R.id.tvLeadRole;
            TextView tvLeadRole = ViewBindings.findChildViewById(rootView, id);
            if (tvLeadRole == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTopTitle;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            id = R.id.tvTrack;
            TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
            if (tvTrack == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tvVideoInfo;
            TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoInfo == null) {
                break missingId;
            }

            id = R.id.tvWatchMore;
            TextView tvWatchMore = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchMore == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root class fails
            // here with a ClassCastException.
            return new ActivityVideoinfoBinding((ConstraintLayout) rootView, ivBack, ivBg, ivSort, ivTrack, ivWatchMore, llWatchMore, nsvVideoInfo, rivVideo, rlTitle, rlTrack, rvEveyBodyWatch, rvVideoList, textView5, tvDirector, tvLeadRole, tvTitle, tvTopTitle, tvTrack, tvType, tvVideoInfo, tvWatchMore);
        }
        // getResourceName gives the full package:type/entry name, so the message ends like
        // ":id/ivSort".
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException; a partial binding is never
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
