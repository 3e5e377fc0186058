/*
 * Fills MarketingPrivateNewItemLayoutBinding from the inflated views. A static table gives
 * fourteen view ids a slot, mapBindings walks the root into a 15-entry array, and the private
 * constructor casts each slot into its parent constructor parameter. A lock-guarded long of dirty
 * bits tracks whether a bind pass is owed: invalidateAll sets it and requests a rebind, and
 * executeBindings takes and clears it. No variable is stored and no view value is written during a
 * pass.
 */
package com.garmedex.marketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.marketing.R;

public class MarketingPrivateNewItemLayoutBindingImpl extends MarketingPrivateNewItemLayoutBinding {

    /**
     * Null, so mapBindings binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The fourteen ids map to slots 1 to 14. The root always takes slot 0, so it is not
        // listed, which is why 15 slots are requested. For example, R.id.city_location is put at
        // 8, and bindings[8] becomes cityLocation.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.is_demo, 1);
        sViewsWithIds.put(R.id.user_head, 2);
        sViewsWithIds.put(R.id.is_fans, 3);
        sViewsWithIds.put(R.id.new_msg, 4);
        sViewsWithIds.put(R.id.date, 5);
        sViewsWithIds.put(R.id.has_un_read_msg, 6);
        sViewsWithIds.put(R.id.tag_flow_layout, 7);
        sViewsWithIds.put(R.id.city_location, 8);
        sViewsWithIds.put(R.id.just_city, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.location_all_img, 11);
        sViewsWithIds.put(R.id.location_all, 12);
        sViewsWithIds.put(R.id.city_location_group, 13);
        sViewsWithIds.put(R.id.all_location_group, 14);
    }

    public MarketingPrivateNewItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 must stay one above the highest slot in sViewsWithIds, or slot 14 falls outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MarketingPrivateNewItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order, not slot order. Slot 0, the
        // root, goes in as clMarketingPrivateNewItemLayout, so no separate root field is kept.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.garmedex.common.widget.CustomFlowLayout) bindings[7]
            , (com.garmedex.common.widget.HeadView) bindings[2]
            );
        // Reads the field the superclass constructor has just assigned, so this must stay after
        // the super call. It clears that view's plain tag.
        this.clMarketingPrivateNewItemLayout.setTag(null);
        setRootTag(root);
        // setRootTag links this binding to root for later lookups, then invalidateAll queues the
        // first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes the only flag used here, 0x1, under the lock because a long write is not
                // guaranteed atomic.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. The library schedules executeBindings instead of
        // running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. Since there are no included layouts, no
            // child bindings need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variable id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means an invalidateAll racing with this pass
            // is either consumed now or kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
