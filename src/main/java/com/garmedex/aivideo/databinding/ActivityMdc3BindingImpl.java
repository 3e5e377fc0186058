/*
 * Concrete binding for the mdc3 layout, which includes a search bar layout inside a linear
 * container. mapBindings fills nine slots: the root at 0, the container at 1, the included
 * search-bar binding at 2, and the buttons and toolbar at 3 to 8. The search-bar binding is held
 * privately, and the lifecycle owner, invalidation, pending check and rebind are all forwarded to
 * it. This binding's own single flag only records that a rebind was requested.
 */
package com.garmedex.aivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.databinding.AftSearchBarBinding;

public class ActivityMdc3BindingImpl extends ActivityMdc3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits under slot 1, the linear container, and its binding goes to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"aft_search_bar"},
            new int[] {2},
            new int[] {R.layout.aft_search_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_single, 3);
        sViewsWithIds.put(R.id.btn_date, 4);
        sViewsWithIds.put(R.id.btn_action_panel, 5);
        sViewsWithIds.put(R.id.btn_dialog, 6);
        sViewsWithIds.put(R.id.btn_select_dialog, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final AftSearchBarBinding searchBar;

    public ActivityMdc3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 counts the root, the container, the included binding and the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMdc3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the constructor's parameter order, not the slot order: slot 5 is
        // btn_action_panel, slot 4 is btn_date, and so on.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[3]
            , (com.garmedex.common.widget.LanroRexToolBar) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        // The container is not in the id table, so it is kept privately here; its tag is cleared
        // like the root's.
        this.containerLayout.setTag(null);
        this.searchBar = (com.garmedex.common.databinding.AftSearchBarBinding) bindings[2];
        // Links the search bar as a contained binding, so its rebinds go through this one.
        setContainedBinding(this.searchBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well makes a full rebind reach the search bar.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the search bar has work not yet applied.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were reserved, so no field change is handled here; the search bar is not
        // observed as a field.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, then the search bar is rebound outside the lock.
        executeBindingsOn(searchBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
