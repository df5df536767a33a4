/*
 * Concrete holder for fragment_search_input with no bound variables. The constructor walks the
 * inflated tree once through mapBindings, collecting views into a seven-slot array. Indexes come
 * from sViewsWithIds, and slot 0 holds the tagged root. Slots 1 and 2 are included sub-layouts,
 * each wrapped in its own binding. With no expressions, the dirty-flag cycle only sets one bit in
 * invalidateAll and clears it in executeBindings.
 */
package com.obvovan.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvovan.search.R;

public class FragmentSearchInputBindingImpl extends FragmentSearchInputBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is left for the root, which
        // mapBindings finds by tag instead of by id.
        sViewsWithIds.put(R.id.search_defult, 1);
        sViewsWithIds.put(R.id.search_not_result, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.searchBar, 4);
        sViewsWithIds.put(R.id.search_cancel, 5);
        sViewsWithIds.put(R.id.search_list, 6);
    }

    public FragmentSearchInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentSearchInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes search, the ConstraintLayout root. A missing include yields a null
        // binding instead of calling bind on null.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.obvovan.search.view.CustomSearchView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , bindings[1] != null ? ViewSearchDefultBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , bindings[2] != null ? ViewSearchNotResultBinding.bind((android.view.View) bindings[2]) : null
            );
        // Clears the marker tag that let mapBindings find the root. setRootTag then tags root with
        // this binding so it can be looked up from the view.
        this.search.setTag(null);
        setRootTag(root);
        // After this, hasPendingBindings reports true until executeBindings runs.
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
            // Returns true for every id while storing nothing; the layout declares no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
