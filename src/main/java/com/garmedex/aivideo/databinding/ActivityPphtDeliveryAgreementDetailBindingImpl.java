/*
 * Builds the concrete binding for activity_ppht_delivery_agreement_detail. The static
 * sViewsWithIds table maps each view id to a slot, and mapBindings fills a 19-slot array by
 * walking the inflated tree. Slot 0 holds the root ConstraintLayout, and slots 1 to 18 hold the
 * views passed to the parent constructor. mDirtyFlags is the only mutable state and is guarded by
 * synchronized blocks. invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without touching any view, because nothing is bound to data.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public class ActivityPphtDeliveryAgreementDetailBindingImpl extends ActivityPphtDeliveryAgreementDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot from 1 to 18 appears once; a slot at or above 19 would fall outside the array
        // built by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.tv_expected_clue1, 4);
        sViewsWithIds.put(R.id.tv_expected_clue2, 5);
        sViewsWithIds.put(R.id.tv_delivery_cycle, 6);
        sViewsWithIds.put(R.id.tv_target_car, 7);
        sViewsWithIds.put(R.id.tv_launch_city, 8);
        sViewsWithIds.put(R.id.tv_distribution_channel, 9);
        sViewsWithIds.put(R.id.tv_delivery_fee, 10);
        sViewsWithIds.put(R.id.fl_bottom_confirm, 11);
        sViewsWithIds.put(R.id.tv_submit, 12);
        sViewsWithIds.put(R.id.tv_hour1, 13);
        sViewsWithIds.put(R.id.tv_hour2, 14);
        sViewsWithIds.put(R.id.tv_minute1, 15);
        sViewsWithIds.put(R.id.tv_minute2, 16);
        sViewsWithIds.put(R.id.tv_second1, 17);
        sViewsWithIds.put(R.id.tv_second2, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPphtDeliveryAgreementDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus the eighteen ids listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPphtDeliveryAgreementDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order: tvHour1 sits in slot 13 yet is the tenth
        // argument, and loading sits in slot 1 yet is the second.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.garmedex.common.widget.LanroRexToolBar) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout marker tag from the root before the binding is attached.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Leaves one pending bind so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag because the layout declares no variables or observable
                // fields.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and always reports that the variable was set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields given to the parent, no observed field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a concurrent invalidateAll leaves its
        // flag pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
