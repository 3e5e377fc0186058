/*
 * Implements FragmentActivityDetailActivityFactsBinding. The constructor runs mapBindings over the
 * root to collect 14 views into an array, then hands 12 of them to the superclass and keeps the
 * two untagged-id container views itself. The layout has no variables or observed fields. The
 * dirty-flag cycle therefore only marks itself pending in invalidateAll and clears itself in
 * executeBindings. All reads and writes of mDirtyFlags are synchronized on this binding.
 */
package com.garmedex.college.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

@SuppressWarnings("unchecked")
public class FragmentActivityDetailActivityFactsBindingImpl extends FragmentActivityDetailActivityFactsBinding  {

    /**
     * sIncludes is null because there are no included layouts. sViewsWithIds maps each view id to
     * its slot in the bindings array, starting at 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.ic_empty_view, 3);
        sViewsWithIds.put(R.id.ic_video, 4);
        sViewsWithIds.put(R.id.ic_live, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.iv_activity_profile, 7);
        sViewsWithIds.put(R.id.mission_layout, 8);
        sViewsWithIds.put(R.id.tv_video_title, 9);
        sViewsWithIds.put(R.id.view_details_btn, 10);
        sViewsWithIds.put(R.id.tv_wait_to_finish, 11);
        sViewsWithIds.put(R.id.tv_complete, 12);
        sViewsWithIds.put(R.id.tv_process, 13);
    }
    /**
     * Slot 0, the root ConstraintLayout, has no id entry and is found by its binding tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1, a LinearLayout that is found by tag like slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentActivityDetailActivityFactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slots 0 and 1 for the tagged views plus slots 2 through 13 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentActivityDetailActivityFactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which is why onFieldChange never triggers a
        // rebind.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags were only needed for mapBindings to find these views, so they are
        // cleared afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so that a later bind or lookup on that view finds this
        // instance.
        setRootTag(root);
        // Called last, after every field is set, so the scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
