/*
 * Maps a scrolling layout's tagged and id-bearing views into the base class's fields, and drives
 * one included overview layout alongside them. The static tables tell mapBindings which array slot
 * each view or include lands in. The private constructor then casts those slots into the base
 * constructor's fixed argument order. No variables are kept: the dirty flags only record that the
 * include changed or that a full refresh was asked for, and executeBindings clears them and runs
 * the include's own pending work.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentKeqingPplkBindingImpl extends FragmentKeqingPplkBinding {

    /**
     * The view in slot 1 hosts one include, layout_keqing_data_overview, whose binding goes into
     * slot 3; slot 3 is what the base constructor receives as the included binding.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag, each keyed to its slot; if a slot
     * changes here, the matching cast in the private constructor must change too.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the slot count, indices 0 to 14, and it must equal the count passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_keqing_data_overview"},
            new int[] {3},
            new int[] {com.garmedex.aivideo.R.layout.layout_keqing_data_overview});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garmedex.aivideo.R.id.ic_marketing_tool, 2);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.ll_all_not_open, 4);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.tv_high_potential_chat, 5);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.tv_private_message_smart_reply, 6);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.view_pager_pplk, 7);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.tv_open, 8);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.tb_data_overview, 9);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.tb_high_potential_chat_be_replied, 10);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.rv_high_potential_chat, 11);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.tb_marketing_tool, 12);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.tv_tools, 13);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.recyclerview_tools, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings walks the tree under root once and fills a 15-slot array, which the private
     * constructor then unpacks.
     */
    public FragmentKeqingPplkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentKeqingPplkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; the included binding is the only one,
        // and it arrives as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (LayoutKeqingDataOverviewBinding) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.garmedex.college.contest.widget.MyHorizontalRecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.garmedex.common.widget.LanroRexTitleBanner) bindings[9]
            , (com.garmedex.common.widget.LanroRexTitleBanner) bindings[10]
            , (com.garmedex.common.widget.LanroRexTitleBanner) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Registers the include as a child of this binding, so its changes and rebinds go through
        // this one.
        setContainedBinding(this.icKeqingPplkDataOverview);
        // Clears the binding tag that mapBindings used to find this view; the root gets its own
        // tag from setRootTag below.
        this.llDataContent.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root, where DataBindingUtil.getBinding looks it up.
        setRootTag(root);
        // Queues the first bind and replaces the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) has no variable behind it and means "refresh everything"; plain
                // assignment drops an include flag that is already set.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, because executeBindings here only reruns the include's
        // work.
        icKeqingPplkDataOverview.invalidateAll();
        // Schedules executeBindings for later instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock that invalidateAll and the include change handler use to write the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, so the result is false only when both bindings
        // are clean.
        if (icKeqingPplkDataOverview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist: every id and value is accepted, nothing is stored, and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both observe under one lifecycle.
        icKeqingPplkDataOverview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is watched; any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIcKeqingPplkDataOverview((LayoutKeqingDataOverviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcKeqingPplkDataOverview(LayoutKeqingDataOverviewBinding IcKeqingPplkDataOverview, int fieldId) {
        // Only field id 0 sets a flag; returning true asks the framework to rebind, while false
        // ignores the change.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // OR keeps the refresh flag if it is already set, e.g. 0x2 | 0x1 = 0x3.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears in one locked step, so a change that arrives during binding sets fresh
        // flags and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(icKeqingPplkDataOverview);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icKeqingPplkDataOverview
        flag 1 (0x2L): null
    flag mapping end*/
}
