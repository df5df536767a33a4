/*
 * Wraps the pay_bottom_view layout so callers reach its children through typed fields instead of
 * repeated id lookups. Both inflate overloads build the hierarchy and pass its root to bind. Bind
 * finds every child by id below that root and constructs the binding only once all of them exist.
 * The binding holds nothing but these references, so each field is the very view in the hierarchy,
 * and changes made through it appear on screen.
 */
package com.obvovan.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.detail.R;

/**
 * Holds references to the views of pay_bottom_view, found once in bind. All 18 view
 * fields are non-null, and a layout lacking any of these ids fails in bind rather than yielding a
 * partial binding.
 */
public final class PayBottomViewBinding implements ViewBinding {
    /**
     * The layout root as given to bind. getRoot returns this same reference, and because the field
     * is public, callers may also read it directly.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView arrow;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ConstraintLayout checkBoxLayout;

    @NonNull
    public final TextView checkBoxText;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView closeV;

    /**
     * Unlike the ConstraintLayout containers, this is a RelativeLayout, so changing its element
     * type in the layout means changing this field's type as well.
     */
    @NonNull
    public final RelativeLayout llPrice;

    @NonNull
    public final ConstraintLayout payOne;

    @NonNull
    public final ImageView payOneArrow;

    @NonNull
    public final TextView payOneText;

    @NonNull
    public final TextView price;

    @NonNull
    public final ConstraintLayout rewardedption;

    @NonNull
    public final TextView space;

    @NonNull
    public final TextView subscription;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvBuyFlag;

    @NonNull
    public final TextView tvFree;

    /**
     * No checks are made here, so callers that bypass bind must supply every view.
     */
    public PayBottomViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView arrow,
            @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout checkBoxLayout,
            @NonNull TextView checkBoxText, @NonNull ConstraintLayout clParent, @NonNull ImageView close,
            @NonNull ImageView closeV, @NonNull RelativeLayout llPrice, @NonNull ConstraintLayout payOne,
            @NonNull ImageView payOneArrow, @NonNull TextView payOneText, @NonNull TextView price,
            @NonNull ConstraintLayout rewardedption, @NonNull TextView space, @NonNull TextView subscription,
            @NonNull TextView title, @NonNull TextView tvBuyFlag, @NonNull TextView tvFree) {
        // Stores each argument as given. All fields are final, so these references stay fixed for
        // the binding's lifetime.
        this.rootView = rootView;
        this.arrow = arrow;
        this.checkBox = checkBox;
        this.checkBoxLayout = checkBoxLayout;
        this.checkBoxText = checkBoxText;
        this.clParent = clParent;
        this.close = close;
        this.closeV = closeV;
        this.llPrice = llPrice;
        this.payOne = payOne;
        this.payOneArrow = payOneArrow;
        this.payOneText = payOneText;
        this.price = price;
        this.rewardedption = rewardedption;
        this.space = space;
        this.subscription = subscription;
        this.title = title;
        this.tvBuyFlag = tvBuyFlag;
        this.tvFree = tvFree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same object bind received, never the parent passed to inflate.
        return rootView;
    }

    /**
     * Passes a null parent with attachToParent false, so the root gets no layout params from a
     * parent and addView is never reached, which keeps the null parent from being dereferenced.
     */
    @NonNull
    public static PayBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params for the root, but attaching waits for the step below
        // so bind gets the layout root rather than the parent.
        View root = inflater.inflate(R.layout.pay_bottom_view, parent, false);
        // parent must be non-null here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind runs after the optional attach, so if a child is missing, the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Accepts any view, not only one from inflate. ViewBindings.findChildViewById searches below
     * rootView, so a root that is not a ViewGroup fails at the first lookup, arrow, and the root's
     * own id is never matched.
     */
    @NonNull
    public static PayBottomViewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the exception after a break can name it.
        int id;
        // Lookups run in field order and stop at the first missing id. Only that one is reported,
        // so fixing it may reveal the next.
        missingId: {
            // Worked case: with arrow present and checkBox absent, id holds R.id.checkBox when the
            // break fires, so the message names checkBox rather than arrow.
            id = R.id.arrow;
            // The found view is cast to the declared type on assignment, so a view with this id
            // but of a different class throws ClassCastException here instead of taking the null
            // path.
            TextView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.checkBox;
            // Only an AppCompatCheckBox or one of its subclasses passes the cast into this
            // variable.
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.checkBoxLayout;
            ConstraintLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxLayout == null) {
                break missingId;
            }

            id = R.id.checkBoxText;
            TextView checkBoxText = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxText == null) {
                break missingId;
            }

            id = R.id.clParent;
            ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
            if (clParent == null) {
                break missingId;
            }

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

            id = R.id.llPrice;
            RelativeLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.payOne;
            ConstraintLayout payOne = ViewBindings.findChildViewById(rootView, id);
            if (payOne == null) {
                break missingId;
            }

            id = R.id.payOneArrow;
            ImageView payOneArrow = ViewBindings.findChildViewById(rootView, id);
            if (payOneArrow == null) {
                break missingId;
            }

            id = R.id.payOneText;
            TextView payOneText = ViewBindings.findChildViewById(rootView, id);
            if (payOneText == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.rewardedption;
            ConstraintLayout rewardedption = ViewBindings.findChildViewById(rootView, id);
            if (rewardedption == null) {
                break missingId;
            }

            id = R.id.space;
            TextView space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.subscription;
            TextView subscription = ViewBindings.findChildViewById(rootView, id);
            if (subscription == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The resource id is tv_buy_flag while the field is tvBuyFlag, so renaming the layout
            // id means changing this lookup too.
            id = R.id.tv_buy_flag;
            TextView tvBuyFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyFlag == null) {
                break missingId;
            }

            // Last lookup: a missing tvFree is reported only when all seventeen views before it
            // were found.
            id = R.id.tvFree;
            TextView tvFree = ViewBindings.findChildViewById(rootView, id);
            if (tvFree == null) {
                break missingId;
            }

            // Reached only when every lookup found a view. The cast fails with ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new PayBottomViewBinding((ConstraintLayout) rootView, arrow, checkBox, checkBoxLayout,
                    checkBoxText, clParent, close, closeV, llPrice, payOne, payOneArrow, payOneText, price,
                    rewardedption, space, subscription, title, tvBuyFlag, tvFree);
        }
        // Converts the numeric id to its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName yields the full package:type/entry name. NullPointerException is
        // unchecked, so no caller has to declare it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
