/*
 * Concrete binding for fragment_ppht. mapBindings walks the view tree once into a 24-slot array,
 * and the private constructor casts the 23 views that carry ids out of it in the superclass's
 * parameter order, keeping slot 0 for the root. No variables and no observable fields are held, so
 * setVariable, onFieldChange and executeBindings change no view. The dirty flag only tracks
 * whether a rebind is pending.
 */
package com.garmedex.aivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public class FragmentPphtBindingImpl extends FragmentPphtBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table: R.id.loading takes slot 1, and the numbers run through 23 for
     * R.id.rv_template. Each slot must be unique and below the array size passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.ll_7day_launch_expenses, 3);
        sViewsWithIds.put(R.id.ll_7day_launch_expenses_top, 4);
        sViewsWithIds.put(R.id.tv_launch_expenses, 5);
        sViewsWithIds.put(R.id.tv_launch_expenses_2, 6);
        sViewsWithIds.put(R.id.ll_7day_clues, 7);
        sViewsWithIds.put(R.id.ll_7day_clues_top, 8);
        sViewsWithIds.put(R.id.tv_clues, 9);
        sViewsWithIds.put(R.id.tv_clues_2, 10);
        sViewsWithIds.put(R.id.ll_balance_details, 11);
        sViewsWithIds.put(R.id.tv_account_balance, 12);
        sViewsWithIds.put(R.id.cl_confirm_delivery_agreement, 13);
        sViewsWithIds.put(R.id.tv_confirm_delivery_agreement_title, 14);
        sViewsWithIds.put(R.id.tv_hour1, 15);
        sViewsWithIds.put(R.id.tv_hour2, 16);
        sViewsWithIds.put(R.id.tv_minute1, 17);
        sViewsWithIds.put(R.id.tv_minute2, 18);
        sViewsWithIds.put(R.id.tv_second1, 19);
        sViewsWithIds.put(R.id.tv_second2, 20);
        sViewsWithIds.put(R.id.ll_confirm_delivery_agreement_no_data, 21);
        sViewsWithIds.put(R.id.tv_go_all_delivery_agreement, 22);
        sViewsWithIds.put(R.id.rv_template, 23);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPphtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the 23 ids in the table plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentPphtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not the slot numbers.
        // clConfirmDeliveryAgreement comes first yet reads slot 13, and tvHour1 reads slot 15
        // because R.id.tv_hour1 was put at 15.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removing the root's layout tag before setRootTag lets the root carry this binding
        // instead, which later lookups on that view return.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the one flag the mapping lists, before asking for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id. Zero local fields were registered in the constructor,
        // so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means a request that arrives mid-pass
            // marks the binding dirty again for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
