/*
 * Builds the concrete FragmentSoarLayoutBinding for layout fragment_soar_layout. A static
 * SparseIntArray maps each of seventeen view ids to a slot from 1 to 17, and mapBindings fills an
 * 18-slot array from the inflated tree, with the root ConstraintLayout in slot 0. The private
 * constructor casts each slot to its view type and hands the views to the base constructor, then
 * tags the root and calls invalidateAll. The lifecycle methods keep the pending-work state in
 * mDirtyFlags, reading and writing it under the instance lock, but no variable or observable field
 * feeds any view.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.aivideo.R;

public class FragmentSoarLayoutBindingImpl extends FragmentSoarLayoutBinding {

    /**
     * Null means mapBindings resolves no included layouts; only the ids in sViewsWithIds are
     * looked up.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; for example R.id.gold_bg
        // maps to 7, so bindings[7] is the view passed on as goldBg.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.month_rank, 2);
        sViewsWithIds.put(R.id.my_rank, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.top_layout, 6);
        sViewsWithIds.put(R.id.gold_bg, 7);
        sViewsWithIds.put(R.id.gold_img, 8);
        sViewsWithIds.put(R.id.gold_brand_img, 9);
        sViewsWithIds.put(R.id.rank_num, 10);
        sViewsWithIds.put(R.id.fire, 11);
        sViewsWithIds.put(R.id.gold_head_img, 12);
        sViewsWithIds.put(R.id.gold_name, 13);
        sViewsWithIds.put(R.id.gold_company, 14);
        sViewsWithIds.put(R.id.rank, 15);
        sViewsWithIds.put(R.id.like_btn, 16);
        sViewsWithIds.put(R.id.rank_list_view, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSoarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: slot 0 for the root plus slots 1 to 17 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSoarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, so indices jump
        // around; 0 is the local field count because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (com.garmedex.common.widget.ScrollEnableRecyclerView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.garmedex.common.widget.CustomNestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so it is not mistaken for a binding tag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how a later bind call on the same view
        // can find it.
        setRootTag(root);
        // Runs after the super call and the field initializer, so it replaces the initial all-ones
        // mDirtyFlags with 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from racing with executeBindings clearing the flags on
                // another thread.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag is set, so it stays true from invalidateAll until executeBindings
        // clears mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so every field change reports false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them to 0 in one locked step, which makes hasPendingBindings
        // return false afterward; nothing is applied to the views with the copied value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
