/*
 * Concrete holder for fragment_search_tab with no bound variables. Construction walks the inflated
 * tree once with mapBindings into a 17-slot array. Slots 2 to 16 come from ids registered in
 * sViewsWithIds. Slots 0 and 1 are the lyTop root and the search view, which are found by their
 * layout tags. invalidateAll sets the single dirty bit and executeBindings clears it.
 */
package com.obvovan.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvovan.search.R;

public class FragmentSearchTabBindingImpl extends FragmentSearchTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 belong to the tagged lyTop and search views.
        // The search_not_result include sits at slot 2.
        sViewsWithIds.put(R.id.search_not_result, 2);
        sViewsWithIds.put(R.id.ly_include, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvSearch, 5);
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.collapseToolbar, 7);
        sViewsWithIds.put(R.id.layout_category, 8);
        sViewsWithIds.put(R.id.classRecyclerView, 9);
        sViewsWithIds.put(R.id.categoryRecyclerView, 10);
        sViewsWithIds.put(R.id.yearRecyclerView, 11);
        sViewsWithIds.put(R.id.mostTagView, 12);
        sViewsWithIds.put(R.id.searchCatePinBar, 13);
        sViewsWithIds.put(R.id.categoryTitleView, 14);
        sViewsWithIds.put(R.id.search_list, 15);
        sViewsWithIds.put(R.id.home_error_container, 16);
    }

    public FragmentSearchTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: two tagged views plus fifteen registered ids, covering indexes 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentSearchTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slot numbers jump around.
        // For example, slot 6 feeds appBarLayout, the first parameter, and slot 0 feeds lyTop, the
        // tenth. Slot 2 is passed to LayoutSearchErrorResultBinding.bind only when present.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.obvovan.search.view.CustomToolbar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , bindings[2] != null ? LayoutSearchErrorResultBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        // Both tagged views have their marker tags cleared once mapped. setRootTag then attaches
        // this binding to root.
        this.lyTop.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
        // Returns true for every id without storing anything; the layout has no variables.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set, so the binding is pending until the constructor's invalidateAll
     * narrows it to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
