/*
 * Binds a layout whose root contains one included course item layout. The static IncludedLayouts
 * table tells mapBindings to put the included binding in slot 1, next to the root ConstraintLayout
 * in slot 0. That child is tracked as observable local field 0: a change report from it sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. Invalidation, pending checks, lifecycle owner and
 * executeBindings are each forwarded to the child, so parent and child rebind together.
 */
package com.garmedex.college.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.college.BR;
import com.garmedex.college.R;

public class DiagnosisCourseNeedLearnItemLayoutBindingImpl extends DiagnosisCourseNeedLearnItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 2 is the number of binding slots: the root and the one include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // Include entry for slot 0, the root: the named layout goes into bindings slot 1 using the
        // given layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"diagnosis_action_center_course_item_layout"},
            new int[] {1},
            new int[] {R.layout.diagnosis_action_center_course_item_layout});
        // There are no plain id-mapped views; slot 1 is filled only through the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DiagnosisCourseNeedLearnItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 matches the IncludedLayouts size: slot 0 for the root, slot 1 for the included
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DiagnosisCourseNeedLearnItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observable local field, the included binding, which onFieldChange reports
        // as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.garmedex.college.databinding.DiagnosisActionCenterCourseItemLayoutBinding) bindings[1]
            );
        // Registers itemLayout as a child of this binding, so its changes and rebinds are
        // coordinated with this one.
        setContainedBinding(this.itemLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits above bit 0x1, the itemLayout bit in the flag mapping, so a full
                // invalidation is kept apart from a child-change mark.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too; otherwise only the outer binding would be marked dirty.
        itemLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (itemLayout.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so the included binding follows the same lifecycle as this one.
        itemLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is itemLayout, as passed in the constructor's count of 1.
            case 0 :
                return onChangeItemLayout((com.garmedex.college.databinding.DiagnosisActionCenterCourseItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemLayout(com.garmedex.college.databinding.DiagnosisActionCenterCourseItemLayoutBinding ItemLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks this binding. For example, flags at 0
            // become 0x1, hasPendingBindings returns true, and the method returns true so a rebind
            // is requested. Other field ids return false.
            case BR._all: {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's flags are reset
        // under the lock.
        executeBindingsOn(itemLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemLayout
    flag mapping end*/
}
