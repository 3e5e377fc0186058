/*
 * Binds the data center layout. mapBindings fills a five-slot array from the inflated tree, the
 * typed slots are handed to the parent constructor, and the included empty-view binding is adopted
 * as a child. The layout has no variables of its own, so its state is one long, mDirtyFlags.
 * invalidateAll, onFieldChange and executeBindings set and clear that value under the object's
 * lock, and each of them also forwards to the included binding.
 */
package com.garmedex.aivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityKeqingDataCenterBindingImpl extends ActivityKeqingDataCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 the included empty view, and 2 to 4 the views
        // found by id. The include sits directly under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"common_empty_view_in_layout"},
            new int[] {1},
            new int[] {com.garmedex.aivideo.R.layout.common_empty_view_in_layout});
        // Maps each view id to the slot mapBindings stores that view in; these numbers must agree
        // with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garmedex.aivideo.R.id.toolbar, 2);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.tab_layout, 3);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityKeqingDataCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the whole array before the private constructor runs, so the casts
        // there read a complete array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityKeqingDataCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.garmedex.aivideo.databinding.CommonEmptyViewInLayoutBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.garmedex.common.widget.LanroRexToolBar) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // Marks icEmptyView as a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.icEmptyView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Replaces the initial all-ones mask with the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidation bit in the mapping at the bottom. It is
                // assigned rather than ORed, so any earlier bits are dropped.
                mDirtyFlags = 0x2L;
        }
        icEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the result is true if either level
        // is dirty.
        if (icEmptyView.hasPendingBindings()) {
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
        icEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field, which matches the count of 1 passed to the parent
        // constructor; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIcEmptyView((com.garmedex.aivideo.databinding.CommonEmptyViewInLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcEmptyView(com.garmedex.aivideo.databinding.CommonEmptyViewInLayoutBinding IcEmptyView, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole included binding changed. This sets bit 0x1 and returns
            // true so a rebind is requested; other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and zeroed inside the same lock the setters use. A change that
            // arrives during the rebind therefore sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(icEmptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icEmptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
