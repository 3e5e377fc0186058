/*
 * Maps the private-chat layout's views into the base class's fields and drives one included
 * overview layout. mapBindings fills an 8-slot array from the static tables, and the private
 * constructor casts the slots into the base constructor's order. The dirty flags hold one bit for
 * the include and one for a full refresh; executeBindings clears them and runs the include's
 * pending work.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentKeqingPrivateChatBindingImpl extends FragmentKeqingPrivateChatBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 slots, indices 0 to 7, matching the count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The LinearLayout in slot 1 hosts the overview include, whose binding goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_keqing_data_overview"},
            new int[] {2},
            new int[] {com.garmedex.aivideo.R.layout.layout_keqing_data_overview});
        // Id-only views take slots 3 to 7; if a slot changes here, the matching cast in the
        // private constructor must change too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garmedex.aivideo.R.id.tb_data_overview, 3);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.tb_private_chat, 4);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.rv_private_chat, 5);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.tv_tools, 6);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.recyclerview_tools, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView nestedScrollView;
    /**
     * Hosts the include; it has no id, so it is kept private.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root once and fills the 8-slot array.
     */
    public FragmentKeqingPrivateChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentKeqingPrivateChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, the include, which arrives as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (LayoutKeqingDataOverviewBinding) bindings[2]
            , (com.garmedex.college.contest.widget.MyHorizontalRecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.garmedex.common.widget.LanroRexTitleBanner) bindings[3]
            , (com.garmedex.common.widget.LanroRexTitleBanner) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The include becomes a child binding, so its changes and rebinds go through this one.
        setContainedBinding(this.icKeqingDataOverview);
        this.nestedScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Binding tags on the root scroll view and slot 1 are cleared after mapping.
        this.nestedScrollView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from root.
        setRootTag(root);
        // Queues the first bind and replaces the all-ones start value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh bit 0x2 is set; the assignment drops the include bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // The include redoes its own bindings as well.
        icKeqingDataOverview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags are read under the same lock that writes them; the include's pending work also
            // counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icKeqingDataOverview.hasPendingBindings()) {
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
        // The include shares this binding's lifecycle owner.
        icKeqingDataOverview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is watched; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIcKeqingDataOverview((LayoutKeqingDataOverviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcKeqingDataOverview(LayoutKeqingDataOverviewBinding IcKeqingDataOverview, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // OR keeps the refresh bit, e.g. 0x2 | 0x1 = 0x3.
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
        // Locked read-and-clear, so a change arriving during binding schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(icKeqingDataOverview);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icKeqingDataOverview
        flag 1 (0x2L): null
    flag mapping end*/
}
