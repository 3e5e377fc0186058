/*
 * Concrete binding for live_single_top_rank_item_layout that only locates views: it declares no
 * variables and observes no fields, and executeBindings writes nothing to any view. Construction
 * walks the root's tree into a 13-slot array guided by sViewsWithIds, casts each slot into the
 * superclass fields, then marks itself dirty. Dirty state lives in mDirtyFlags and is touched only
 * inside synchronized blocks: invalidateAll sets it, hasPendingBindings tests it, and
 * executeBindings clears it.
 */
package com.garmedex.rank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.rank.R;

public class LiveSingleTopRankItemLayoutBindingImpl extends LiveSingleTopRankItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include slots to fill.
        sIncludes = null;
        // Maps each of the twelve view ids to its slot in the bindings array; slot 0 holds the
        // root view, which is cast to rootView below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mine, 1);
        sViewsWithIds.put(R.id.position, 2);
        sViewsWithIds.put(R.id.live_img, 3);
        sViewsWithIds.put(R.id.brand_douyin, 4);
        sViewsWithIds.put(R.id.brand_kuaishou, 5);
        sViewsWithIds.put(R.id.user_name, 6);
        sViewsWithIds.put(R.id.user_company, 7);
        sViewsWithIds.put(R.id.width1, 8);
        sViewsWithIds.put(R.id.width2, 9);
        sViewsWithIds.put(R.id.value1, 10);
        sViewsWithIds.put(R.id.value2, 11);
        sViewsWithIds.put(R.id.live_title, 12);
    }

    public LiveSingleTopRankItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 counts the twelve mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LiveSingleTopRankItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, as nothing is observed; slots are passed in the superclass
        // parameter order, e.g. brandDouyin takes bindings[4] because R.id.brand_douyin maps to 4,
        // and width1 takes bindings[8].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Drops the tag mapBindings used to recognise the root, then setRootTag stores this
        // binding on root so the binding can be found again from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced by 0x1 and a
        // rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses, so setting it marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings uses, so a flag set on another thread
            // is seen here.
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
        // Local field count is 0, so there are no observed fields to react to and no change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting inside one lock keeps an invalidateAll from another thread from
        // landing between the two steps; afterwards hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1 before any
     * rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
