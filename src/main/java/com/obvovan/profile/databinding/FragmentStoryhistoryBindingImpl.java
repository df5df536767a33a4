/*
 * Concrete binding for fragment_storyhistory. It fills a bindings array through mapBindings, using
 * a static table from view ids to array slots, then passes those slots to the superclass
 * constructor in its parameter order. The model setter stores the value, and executeBindings only
 * resets the dirty flags, which every access reads or writes under synchronized(this).
 */
package com.obvovan.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.profile.BR;
import com.obvovan.profile.R;
import com.obvovan.profile.history.HistoryViewModel;

public class FragmentStoryhistoryBindingImpl extends FragmentStoryhistoryBinding {

    /**
     * Null because the empty-view include is resolved by id in sViewsWithIds and wrapped with
     * EmptyViewBinding.bind in the constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 2 through 11; slot 0 is the root and slot 1 is commten, both found through
        // binding tags rather than ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutEmpty, 2);
        sViewsWithIds.put(R.id.clHead, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tv_assists1, 6);
        sViewsWithIds.put(R.id.clHeadAnim, 7);
        sViewsWithIds.put(R.id.clDelete, 8);
        sViewsWithIds.put(R.id.ivDelete, 9);
        sViewsWithIds.put(R.id.tvClearAll, 10);
        sViewsWithIds.put(R.id.history_list, 11);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentStoryhistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, matching the highest slot, 11, for history_list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentStoryhistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, clDelete, comes from bindings[8] because R.id.clDelete was put at 8;
        // every other argument follows its own table entry the same way.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[11]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , bindings[2] != null ? EmptyViewBinding.bind((View) bindings[2]) : null
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            );
        // Removes the binding tags after mapBindings has used them to locate commten and the root
        // layout.
        this.commten.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the root with this binding, then invalidates so a first rebind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until executeBindings sets the
                // flags back to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted and returns true; any other id returns false, and a
        // non-HistoryViewModel value for viewModel throws ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HistoryViewModel ViewModel) {
        // Assigns without requesting a rebind, because executeBindings does not read the model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the local field count is 0 and nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass has no expressions to evaluate, so it only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
