/*
 * Connects the contest item layout to a typed binding. A static table maps sixteen view ids to
 * slots 1 to 16 of the array that mapBindings fills, and slot 0 holds the root ConstraintLayout.
 * The private constructor casts each slot to the view type the parent constructor expects. The
 * layout has no variables and no observed fields, so binding work is dirty-flag bookkeeping.
 * invalidateAll sets a flag and requests a rebind, and executeBindings clears the flags under the
 * same lock that hasPendingBindings reads.
 */
package com.garmedex.college.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.college.R;

public class ContestItemNewLayoutBindingImpl extends ContestItemNewLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included sub-layouts, so mapBindings only resolves plain views by id.
        sIncludes = null;
        // Each value is a slot in the bindings array; for example, contest_title goes to slot 14,
        // which the constructor casts to a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contest_img, 1);
        sViewsWithIds.put(R.id.contest_bg, 2);
        sViewsWithIds.put(R.id.contest_bg1, 3);
        sViewsWithIds.put(R.id.contest_join_img, 4);
        sViewsWithIds.put(R.id.join_num, 5);
        sViewsWithIds.put(R.id.contest_video_img, 6);
        sViewsWithIds.put(R.id.video_num, 7);
        sViewsWithIds.put(R.id.contest_live_img, 8);
        sViewsWithIds.put(R.id.live_num, 9);
        sViewsWithIds.put(R.id.contest_join_group, 10);
        sViewsWithIds.put(R.id.contest_video_group, 11);
        sViewsWithIds.put(R.id.contest_live_group, 12);
        sViewsWithIds.put(R.id.bg, 13);
        sViewsWithIds.put(R.id.contest_title, 14);
        sViewsWithIds.put(R.id.contest_time, 15);
        sViewsWithIds.put(R.id.contest_state, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContestItemNewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slot 0 for the root plus slots 1 to 16 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ContestItemNewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. The arguments follow the parent's parameter
        // order, not slot order, so slot 13 comes first; swapping two slots of the same type would
        // still compile but hand over the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this layout uses; any nonzero value counts as a pending
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the lock, so it sees the flags either before or after a
            // concurrent reset, never in between.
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
        // With no observed fields, every change report returns false and never marks the binding
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen in one locked step, so an invalidation that arrives
            // during the bind sets fresh flags for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
