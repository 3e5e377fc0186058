/*
 * Builds the college host binding from an inflated tree: mapBindings fills a nine-slot array in
 * one pass, and the private constructor passes the slots to the parent in its declared order.
 * Because the root is exposed as clBox, no separate private root field is needed. With no
 * variables or observed fields, mDirtyFlags holds at most one bit, set by invalidateAll and
 * cleared by executeBindings under the object's lock, and executeBindings updates no view.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public class FragmentCollegeHostLayoutBindingImpl extends FragmentCollegeHostLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so these eight ids take slots 1 to 8, matching the size 9 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.tab_layout_companion, 4);
        sViewsWithIds.put(R.id.iv_shadow, 5);
        sViewsWithIds.put(R.id.search_course, 6);
        sViewsWithIds.put(R.id.scan_img, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    public FragmentCollegeHostLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCollegeHostLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 3 (tabLayout) is cast to CustomTabLayout. A widget whose type differs
        // from the cast throws ClassCastException while the binding is created.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.garmedex.common.utils.tablayout.CustomTabLayout) bindings[3]
            , (com.garmedex.common.utils.tablayout.CustomTabLayoutCompanion) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // Clears the layout marker on the root, which was only needed to locate views. setRootTag
        // then stores this binding on the root for DataBindingUtil.getBinding.
        this.clBox.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with one bit and schedules the first pass.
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
        // No variable is stored, yet the method returns true for any id.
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
        // Takes and resets the flags together under the lock, so a concurrent invalidateAll is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
