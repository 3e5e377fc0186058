/*
 * Binds the market data center screen's views. It maps the inflated view tree into an array and
 * hands the toolbar, time header, tab layout, update-time text, pager and an included empty-view
 * binding to the base class, keeping the root layout for itself. No variables are bound, so at
 * rebind time its only work is to forward pending work to the included empty-view binding. One
 * dirty-flag word, guarded by this object's monitor, is set by invalidateAll or by a whole-object
 * change reported from the included binding, and cleared by executeBindings.
 */
package com.garmedex.aivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.BR;
import com.garmedex.aivideo.R;

public class ActivityMarketDataCenterBindingImpl extends ActivityMarketDataCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include hangs under slot 0, the root layout, and its binding is stored in slot 1 of
        // the seven-slot array that mapBindings fills; slots 2 to 6 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"common_empty_view_in_layout"},
            new int[] {1},
            new int[] {R.layout.common_empty_view_in_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ll_time_header, 3);
        sViewsWithIds.put(R.id.tab_layout_time, 4);
        sViewsWithIds.put(R.id.tv_update_time, 5);
        sViewsWithIds.put(R.id.view_pager_time, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityMarketDataCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 matches the slot numbers used in the static tables; the private constructor
        // then casts the resulting array slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMarketDataCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included binding, which is the id
        // onFieldChange handles below.
        super(bindingComponent, root, 1
            , (com.garmedex.aivideo.databinding.CommonEmptyViewInLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.garmedex.common.widget.LanroRexToolBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // Links the included binding to this one as its container, so its changes are routed here.
        setContainedBinding(this.icEmptyView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag and then tagging the root with this binding lets the binding be found
        // from the root view later; invalidateAll then queues the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 only, replacing any earlier bits; the included binding is
                // invalidated too, so a full rebind reaches both.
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
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included empty-view binding, the only observed field; any other
                // id returns false.
                return onChangeIcEmptyView((com.garmedex.aivideo.databinding.CommonEmptyViewInLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcEmptyView(com.garmedex.aivideo.databinding.CommonEmptyViewInLayoutBinding IcEmptyView, int fieldId) {
        // Only a whole-object change marks this binding dirty, setting flag 0 (0x1); a change to
        // one single field of the included binding returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock, so a change that arrives mid-rebind sets
            // fresh bits for the next pass; the included binding is then rebound outside the lock.
            dirtyFlags = mDirtyFlags;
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
