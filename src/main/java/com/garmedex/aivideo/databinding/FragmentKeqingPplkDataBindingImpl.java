/*
 * Places tagged and id-bearing views into the base class's fields and drives two included layouts,
 * an empty view and a data overview. mapBindings fills a 14-slot array from the static tables, and
 * the private constructor casts the slots into the base constructor's fixed order. Each include is
 * a local field with its own dirty bit, and a third bit stands for a full refresh. executeBindings
 * clears the bits and runs includeTop, then icEmptyView.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentKeqingPplkDataBindingImpl extends FragmentKeqingPplkDataBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 slots, indices 0 to 13, matching the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The root view in slot 0 hosts the empty-view include, whose binding goes into slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"common_empty_view_in_layout"},
            new int[] {5},
            new int[] {com.garmedex.aivideo.R.layout.common_empty_view_in_layout});
        // The LinearLayout in slot 1 hosts the overview include, whose binding goes into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_keqing_data_overview"},
            new int[] {4},
            new int[] {com.garmedex.aivideo.R.layout.layout_keqing_data_overview});
        // Id-only views use slots 2, 3 and 6 to 13; if a slot moves here, the matching cast in the
        // private constructor must move too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garmedex.aivideo.R.id.loading, 2);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.include_leave_info_source, 3);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.refresh_layout, 6);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.nsv_content, 7);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.dftb_date, 8);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.tv_statistic_head, 9);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.tv_leave_info_source_head, 10);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.ll_leave_info_head, 11);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.tv_more_leave_info, 12);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.rv_leave_info, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Hosts the overview include; it has no id, so it is kept private here and not exposed by the
     * base class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root once and fills the 14-slot array.
     */
    public FragmentKeqingPplkDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentKeqingPplkDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: 0 is icEmptyView and 1 is includeTop, the numbering onFieldChange
        // switches on.
        super(bindingComponent, root, 2
            , (com.garmedex.common.widget.LanroRexDateFilterTitleBanner) bindings[8]
            , (com.garmedex.aivideo.databinding.CommonEmptyViewInLayoutBinding) bindings[5]
            , (android.view.View) bindings[3]
            , (LayoutKeqingDataOverviewBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Both includes become children of this binding, so their changes and rebinds go through
        // it.
        setContainedBinding(this.icEmptyView);
        setContainedBinding(this.includeTop);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Binding tags are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from root.
        setRootTag(root);
        // Queues the first bind and replaces the all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2 (0x4), the refresh bit; the include bits 0x1 and 0x2 are
                // dropped by the assignment.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated, so each one redoes its own bindings on the next pass.
        includeTop.invalidateAll();
        icEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True if this binding or either include has work; false requires all three to be clean.
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        if (icEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id and value is accepted and ignored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner as this binding.
        includeTop.setLifecycleOwner(lifecycleOwner);
        icEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 goes to the empty-view handler and 1 to the overview handler; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIcEmptyView((com.garmedex.aivideo.databinding.CommonEmptyViewInLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeTop((LayoutKeqingDataOverviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcEmptyView(com.garmedex.aivideo.databinding.CommonEmptyViewInLayoutBinding IcEmptyView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0 (0x1) marks icEmptyView as changed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeTop(LayoutKeqingDataOverviewBinding IncludeTop, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 1 (0x2) marks includeTop; if both includes changed, the flags read
                        // 0x1 | 0x2 = 0x3.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Locked read-and-clear, so a change made during binding starts another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // includeTop runs before icEmptyView within the same pass.
        executeBindingsOn(includeTop);
        executeBindingsOn(icEmptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icEmptyView
        flag 1 (0x2L): includeTop
        flag 2 (0x4L): null
    flag mapping end*/
}
