/*
 * Builds the header binding by walking the inflated tree once, routing each identified view to its
 * superclass field, and keeps the root ConstraintLayout in a private field of its own.
 * Construction maps the views, clears the root's tag, records the binding on the root and requests
 * a first pass. The layout declares no variables or observed fields, so the dirty-flag word is the
 * only state. invalidateAll sets it, executeBindings clears it and hasPendingBindings reports
 * whether it is nonzero, each under the binding's own lock.
 */
package com.garmedex.college.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.college.R;

public class PphtSecondMainPageHeadLayoutBindingImpl extends PphtSecondMainPageHeadLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id a slot in the array from mapBindings, with slot 0 kept for the root. For
     * example, R.id.tip8_2 gets 21, so that TextView is read as bindings[21] and passed in the
     * tip82 position of the super call.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.launch_total_price, 1);
        sViewsWithIds.put(R.id.tip1, 2);
        sViewsWithIds.put(R.id.total_pay, 3);
        sViewsWithIds.put(R.id.total_pay_unit, 4);
        sViewsWithIds.put(R.id.tips2, 5);
        sViewsWithIds.put(R.id.clue_details, 6);
        sViewsWithIds.put(R.id.tip3, 7);
        sViewsWithIds.put(R.id.total_clue, 8);
        sViewsWithIds.put(R.id.total_clue_unit, 9);
        sViewsWithIds.put(R.id.tips4, 10);
        sViewsWithIds.put(R.id.balance_bg, 11);
        sViewsWithIds.put(R.id.tip5, 12);
        sViewsWithIds.put(R.id.account_balance, 13);
        sViewsWithIds.put(R.id.account_balance_unit, 14);
        sViewsWithIds.put(R.id.launch_agreement_item, 15);
        sViewsWithIds.put(R.id.tip6, 16);
        sViewsWithIds.put(R.id.wait_sure_launch_agreement, 17);
        sViewsWithIds.put(R.id.tip7, 18);
        sViewsWithIds.put(R.id.launch_video_time, 19);
        sViewsWithIds.put(R.id.launch_video_first_bg, 20);
        sViewsWithIds.put(R.id.tip8_2, 21);
        sViewsWithIds.put(R.id.tip9_2, 22);
        sViewsWithIds.put(R.id.core_value, 23);
        sViewsWithIds.put(R.id.launch_video_second_bg, 24);
        sViewsWithIds.put(R.id.tip8, 25);
        sViewsWithIds.put(R.id.tip9, 26);
        sViewsWithIds.put(R.id.potential_value, 27);
        sViewsWithIds.put(R.id.launch_video_third_bg, 28);
        sViewsWithIds.put(R.id.tip8_3, 29);
        sViewsWithIds.put(R.id.tip9_3, 30);
        sViewsWithIds.put(R.id.give_out_value, 31);
        sViewsWithIds.put(R.id.launch_video_four_bg, 32);
        sViewsWithIds.put(R.id.tip8_4, 33);
        sViewsWithIds.put(R.id.tip9_4, 34);
        sViewsWithIds.put(R.id.wait_watch_value, 35);
        sViewsWithIds.put(R.id.tip10, 36);
        sViewsWithIds.put(R.id.view_all, 37);
        sViewsWithIds.put(R.id.launch_video_fragment, 38);
        sViewsWithIds.put(R.id.tip11, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PphtSecondMainPageHeadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the array size: slot 0 for the root plus the 39 ids registered above, so the
        // largest slot used is 39.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private PphtSecondMainPageHeadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked from the array in the superclass's parameter order, so the indices
        // jump around: the first, accountBalance, is bindings[13] because R.id.account_balance was
        // given slot 13.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.fragment.app.FragmentContainerView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[35]
            );
        // The root sits at slot 0 and is not one of the superclass fields, so it is kept here in
        // order to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view after its plain tag is cleared, so the binding can
        // be looked up from the view.
        setRootTag(root);
        // Sets the flag word to 1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than combines the flags; this replaces the all-ones start
                // value with 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word counts as pending, so this is true from construction until
            // executeBindings runs.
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
        // The local field count is 0, so no observed field can report a change, and this returns
        // false without asking for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock invalidateAll also holds, so an invalidate
            // that comes after this point stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
