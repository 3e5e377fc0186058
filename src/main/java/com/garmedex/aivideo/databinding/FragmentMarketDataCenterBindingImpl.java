/*
 * Builds the concrete binding for fragment_market_data_center and keeps its two included bindings
 * in step with it. A 12-slot scan puts the tagged views at slots 0 and 1, the id views at slots 2,
 * 3 and 6 to 11, and the bindings of the included layouts at slots 4 and 5. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each repeat their work on includeTop
 * and icEmptyView, so a caller deals only with this outer binding. Changes reported for the
 * includes set bits 0x1 and 0x2.
 */
package com.garmedex.aivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.BR;
import com.garmedex.aivideo.R;

public class FragmentMarketDataCenterBindingImpl extends FragmentMarketDataCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 is the slot count. setIncludes(0, ...) places common_empty_view_in_layout under the
        // view at slot 0 and gives its binding slot 5. setIncludes(1, ...) places
        // fragment_pplk_statistics under the view at slot 1 and gives its binding slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"common_empty_view_in_layout"},
            new int[] {5},
            new int[] {R.layout.common_empty_view_in_layout});
        sIncludes.setIncludes(1, 
            new String[] {"fragment_pplk_statistics"},
            new int[] {4},
            new int[] {R.layout.fragment_pplk_statistics});
        // Slots 4 and 5 are absent here because the include entries above already claim them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.include_leave_info_source, 3);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.nsv_content, 7);
        sViewsWithIds.put(R.id.tv_statistic_head, 8);
        sViewsWithIds.put(R.id.tv_leave_info_source_head, 9);
        sViewsWithIds.put(R.id.tv_more_leave_info, 10);
        sViewsWithIds.put(R.id.rv_leave_info, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView0 and mboundView1 are found through binding tags rather than ids, and they are the
     * parents named by the two setIncludes calls.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMarketDataCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 must stay one above the highest slot used by the includes and ids, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMarketDataCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields. Index 0 stands for icEmptyView and index 1 for
        // includeTop, as in onFieldChange.
        super(bindingComponent, root, 2
            , (com.garmedex.aivideo.databinding.CommonEmptyViewInLayoutBinding) bindings[5]
            , (android.view.View) bindings[3]
            , (com.garmedex.aivideo.databinding.FragmentPplkStatisticsBinding) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Makes this binding the container of each include, so a rebind requested by an include
        // goes through this binding's requestRebind instead of being scheduled on its own.
        setContainedBinding(this.icEmptyView);
        setContainedBinding(this.includeTop);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks this binding itself. The includes' bits, 0x1 and 0x2, are not set
                // here; the includes reset their own state through the invalidateAll calls below.
                mDirtyFlags = 0x4L;
        }
        includeTop.invalidateAll();
        icEmptyView.invalidateAll();
        // The includes are invalidated before this call, so their state is dirty by the time this
        // binding's pass is queued.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked as well, so a pending change in either one reports true even
        // when this binding's own flags are clear.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets both includes follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeTop.setLifecycleOwner(lifecycleOwner);
        icEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Index 0 goes to icEmptyView and index 1 to includeTop; any other index returns
            // false.
            case 0 :
                return onChangeIcEmptyView((com.garmedex.aivideo.databinding.CommonEmptyViewInLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeTop((com.garmedex.aivideo.databinding.FragmentPplkStatisticsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcEmptyView(com.garmedex.aivideo.databinding.CommonEmptyViewInLayoutBinding IcEmptyView, int fieldId) {
        switch (fieldId) {
            // BR._all reports that the whole include changed. It sets that include's bit and
            // returns true so a rebind is requested; any other field id is ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeTop(com.garmedex.aivideo.databinding.FragmentPplkStatisticsBinding IncludeTop, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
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
        // The flags are taken and cleared under the lock before the includes are bound, so a
        // change that arrives during the pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending pass now, includeTop first and then
        // icEmptyView. Because both are contained bindings, this is where their passes are driven
        // from.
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
