/*
 * Inflates and holds the views of a fragment's evaluation layout, and tracks one included
 * rank-item layout as a child binding. Static tables map layout ids to slots in an 18-entry
 * bindings array, and the constructor casts those slots into the base class's view fields. Dirty
 * flags record pending work: invalidateAll and changes reported by the child set bits, and
 * executeBindings clears them. No layout variables exist, so a rebind only re-executes the
 * included child binding.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTrainShortvideoLiveEvaluationLayoutBindingImpl extends FragmentTrainShortvideoLiveEvaluationLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the size of the bindings array also passed to mapBindings, so every slot index
        // used below must stay in the range 0 to 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Under the view in slot 1 (the content LinearLayout), the rank item layout is included
        // and its binding lands in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"recyclerview_train_shortvideo_live_rank_item_layout"},
            new int[] {3},
            new int[] {com.garmedex.aivideo.R.layout.recyclerview_train_shortvideo_live_rank_item_layout});
        // Each id maps to its slot in the bindings array, and the constructor reads the same
        // slots; for example loading is slot 2 and pass_img is slot 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garmedex.aivideo.R.id.loading, 2);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.train_img, 4);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.train_title, 5);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.train_number, 6);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.train_rules, 7);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.rank, 8);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.value1, 9);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.value2, 10);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.refresh_layout, 11);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.recyclerview, 12);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.my_info_layout, 13);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.tv, 14);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.evaluation_value, 15);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.layout, 16);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.pass_img, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public FragmentTrainShortvideoLiveEvaluationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and fills the array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentTrainShortvideoLiveEvaluationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is the only observed field, with
        // local id 0 as handled in onFieldChange. The casts must follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[2]
            , (com.garmedex.aivideo.databinding.RecyclerviewTrainShortvideoLiveRankItemLayoutBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Slots 0 and 1 have no base-class field, so they are kept here and their tags are cleared
        // after mapping.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Registers the included binding as a child so it is tied to this binding's root.
        setContainedBinding(this.myInfoItemLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, the general flag in the mapping below; bit 0 is set only when the
                // child reports a change.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout.
        myInfoItemLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (myInfoItemLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, since nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle owner.
        myInfoItemLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyInfoItemLayout((com.garmedex.aivideo.databinding.RecyclerviewTrainShortvideoLiveRankItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyInfoItemLayout(com.garmedex.aivideo.databinding.RecyclerviewTrainShortvideoLiveRankItemLayoutBinding MyInfoItemLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the child as changed by setting dirty bit 0; returning true tells
            // the base class that this binding is now dirty, and other ids return false.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change that arrives afterward sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(myInfoItemLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myInfoItemLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
