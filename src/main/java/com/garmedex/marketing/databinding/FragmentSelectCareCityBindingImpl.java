/*
 * Fills FragmentSelectCareCityBinding from an inflated fragment_select_care_city tree and keeps
 * its included child binding in step with it. Static tables give each id'd view a slot and name
 * the one include. mapBindings fills an array of 24, and the slots go to the parent constructor in
 * field order. The included binding is the only observed field (local field 0), and its changes
 * set flag 0x1. invalidateAll sets 0x2 and also invalidates the child. hasPendingBindings checks
 * the child as well, and executeBindings clears the flags and then runs the child's pass.
 * setLifecycleOwner is likewise passed down.
 */
package com.garmedex.marketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.marketing.BR;
import com.garmedex.marketing.R;

public class FragmentSelectCareCityBindingImpl extends FragmentSelectCareCityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 24 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The view in slot 1 hosts an include of marketing_private_new_item_layout, whose binding
        // fills slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"marketing_private_new_item_layout"},
            new int[] {4},
            new int[] {R.layout.marketing_private_new_item_layout});
        // Slots 1, 2 and 4 have no entry here. Slot 1 is the include's parent, slot 2 is
        // cityLoading, and slot 4 is the child binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.root_view, 6);
        sViewsWithIds.put(R.id.iv_empty_pic, 7);
        sViewsWithIds.put(R.id.tv_tip, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.title_tv, 10);
        sViewsWithIds.put(R.id.title_tv1, 11);
        sViewsWithIds.put(R.id.title_tv2, 12);
        sViewsWithIds.put(R.id.select_city_list, 13);
        sViewsWithIds.put(R.id.cl_province_city_box, 14);
        sViewsWithIds.put(R.id.ll_province_title, 15);
        sViewsWithIds.put(R.id.title_tv3, 16);
        sViewsWithIds.put(R.id.province_recyclerview, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.ll_city_title, 19);
        sViewsWithIds.put(R.id.title_tv4, 20);
        sViewsWithIds.put(R.id.city_recyclerview, 21);
        sViewsWithIds.put(R.id.save_layout, 22);
        sViewsWithIds.put(R.id.save_care_city, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelectCareCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills all 24 slots, creating the included child binding
        // in the process.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentSelectCareCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, the included binding, which gets field id 0. Each
        // cast must match the real view class, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[3]
            , (com.garmedex.marketing.databinding.MarketingPrivateNewItemLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            );
        // cityLoading and layout (slots 1 and 2) have no id entry, so their tags are cleared once
        // they have been mapped.
        this.cityLoading.setTag(null);
        this.layout.setTag(null);
        // Links the child to this binding, so the child's rebind requests route through this one
        // and it is observed as local field 0.
        setContainedBinding(this.marketingPrivateNewItemLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first binding pass for this binding and, through invalidateAll, for the child
        // too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and drops any pending 0x1, because the child is invalidated on the
                // next line anyway.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child here means one invalidateAll refreshes both layouts.
        marketingPrivateNewItemLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own flags are
        // zero.
        if (marketingPrivateNewItemLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Stores nothing and returns true for any id and value.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this call, the child would not get the lifecycle owner that this binding holds.
        marketingPrivateNewItemLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the child binding registered by setContainedBinding. Any other id
            // falls through to false.
            case 0 :
                return onChangeMarketingPrivateNewItemLayout((com.garmedex.marketing.databinding.MarketingPrivateNewItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMarketingPrivateNewItemLayout(com.garmedex.marketing.databinding.MarketingPrivateNewItemLayoutBinding MarketingPrivateNewItemLayout, int fieldId) {
        // Only a change to the whole child (BR._all) marks it dirty. A change to a single property
        // returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORs so that a pending invalidateAll bit 0x2 survives. For example, 0x2
                    // becomes 0x3.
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
            dirtyFlags = mDirtyFlags;
            // The snapshot is cleared under the lock, so a flag set during the pass starts a new
            // one instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings at once rather than waiting for its own scheduled
        // pass.
        executeBindingsOn(marketingPrivateNewItemLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marketingPrivateNewItemLayout
        flag 1 (0x2L): null
        flag mapping end*/
}
