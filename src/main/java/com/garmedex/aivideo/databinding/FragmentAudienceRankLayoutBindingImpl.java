/*
 * Builds the audience rank binding from one pass over the inflated tree. mapBindings fills a
 * 23-entry array using a table from view id to slot, and the private constructor casts each slot
 * and passes it to the superclass in field order. Slot 0 has no table entry and becomes the
 * private ConstraintLayout. With no variables or observed fields, the binding work is only a dirty
 * flag kept under the instance lock, set by invalidateAll and cleared by executeBindings.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public class FragmentAudienceRankLayoutBindingImpl extends FragmentAudienceRankLayoutBinding  {

    /**
     * Null: no included layouts with bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id to slot; for example R.id.loading maps to 1, so bindings[1] becomes loading.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.month_rank, 2);
        sViewsWithIds.put(R.id.my_rank, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.top_layout, 6);
        sViewsWithIds.put(R.id.gold_bg, 7);
        sViewsWithIds.put(R.id.single_top_rank, 8);
        sViewsWithIds.put(R.id.gold_video_img, 9);
        sViewsWithIds.put(R.id.live_fire_img, 10);
        sViewsWithIds.put(R.id.gold_user_head, 11);
        sViewsWithIds.put(R.id.gold_user_name, 12);
        sViewsWithIds.put(R.id.user_company, 13);
        sViewsWithIds.put(R.id.video_content, 14);
        sViewsWithIds.put(R.id.date, 15);
        sViewsWithIds.put(R.id.all_audience, 16);
        sViewsWithIds.put(R.id.date_value, 17);
        sViewsWithIds.put(R.id.all_audience_value, 18);
        sViewsWithIds.put(R.id.rank, 19);
        sViewsWithIds.put(R.id.valid_time, 20);
        sViewsWithIds.put(R.id.like_btn, 21);
        sViewsWithIds.put(R.id.rank_list_view, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAudienceRankLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the highest slot, 22, plus one; adding a slot means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentAudienceRankLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; for example allAudience, the first view argument, takes bindings[16]
        // because R.id.all_audience maps to 16.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (com.garmedex.common.widget.ScrollEnableRecyclerView) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.garmedex.common.widget.CustomNestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Releases the tag used to locate this view while mapping.
        this.mboundView0.setTag(null);
        // Lets a later bind on this root return this same instance.
        setRootTag(root);
        // Last, so the scheduled rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers everything; the rebind is scheduled, not run now.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any id; the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects, so never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swap under the lock so an invalidation after this point sets the flag again rather than
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
