/*
 * Builds the concrete binding for a layout whose root ConstraintLayout holds one included
 * common_refresh_recyclerview_layout. mapBindings places the root in slot 0 and the nested binding
 * in slot 1. The constructor registers the nested binding so that its invalidation, pending state,
 * lifecycle owner and execution all follow this binding. A change to the nested binding sets flag
 * 0x1. executeBindings then runs the nested binding's own pass, because this layout has nothing
 * else to bind.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.aivideo.BR;

public class FragmentMedalKnowledgeNeedLearnItemLayoutBindingImpl extends FragmentMedalKnowledgeNeedLearnItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array is sized for the two slots. setIncludes(0, ...) says the root in slot 0
        // contains the include tagged common_refresh_recyclerview_layout, and that include fills
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"common_refresh_recyclerview_layout"},
            new int[] {1},
            new int[] {com.garmedex.aivideo.R.layout.common_refresh_recyclerview_layout});
        // No plain view needs an id lookup; the only child that is kept is the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMedalKnowledgeNeedLearnItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMedalKnowledgeNeedLearnItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding is watched as local field 0, which is why
        // onFieldChange handles case 0.
        super(bindingComponent, root, 1
            , (com.garmedex.aivideo.databinding.CommonRefreshRecyclerviewLayoutBinding) bindings[1]
            );
        // Registers the included binding as a child, so its changes are reported to onFieldChange
        // with id 0.
        setContainedBinding(this.content);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 flag, then also invalidates the nested binding so both layouts
                // rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding too.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the method returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData observed by the included layout follows the same
        // lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is registered; any other id is reported as
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.garmedex.aivideo.databinding.CommonRefreshRecyclerviewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.garmedex.aivideo.databinding.CommonRefreshRecyclerviewLayoutBinding Content, int fieldId) {
        // Only a whole-binding change (BR._all) marks flag 0x1; a change to a single property of
        // the included binding is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under the lock used by invalidateAll and onChangeContent; the copied
        // value is not used further.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass, so its views update
        // in step with this layout.
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
