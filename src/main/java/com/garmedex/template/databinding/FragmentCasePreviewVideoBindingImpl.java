/*
 * Connects the case-preview video layout to code. One walk of the inflated tree fills a five-slot
 * array: the ids in sViewsWithIds pick slots 1 to 4, and the root takes slot 0. The constructor
 * casts those slots into the superclass's view fields. A single variable, the preview view model,
 * can be set by id or directly, and either way only the reference is stored. Rebinding runs on
 * mDirtyFlags under this object's lock: invalidateAll sets a bit and asks for a rebind,
 * hasPendingBindings reports any non-zero value, and executeBindings clears the bits without
 * touching a view.
 */
package com.garmedex.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.template.BR;
import com.garmedex.template.R;

public class FragmentCasePreviewVideoBindingImpl extends FragmentCasePreviewVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id's number is the array index the constructor reads back; for example,
        // R.id.live_window lands in bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_player, 1);
        sViewsWithIds.put(R.id.live_window, 2);
        sViewsWithIds.put(R.id.draw_rect, 3);
        sViewsWithIds.put(R.id.iv_center_button, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCasePreviewVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is one past the highest slot, 4; adding an id to the table means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCasePreviewVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order (3, 4, 2, 1), not in
        // slot order, and each cast must match the view's class in the layout.
        super(bindingComponent, root, 0
            , (com.galrarel.meishe.player.view.DrawRect) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.meicam.sdk.NvsLiveWindowExt) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The root has no id of its own, so it is kept from slot 0 in this private field. Its tag
        // is cleared because the tree walk no longer needs it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are replaced: after
                // construction the flags hold exactly 0x2 rather than the all-ones start value.
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            // A value of any other type throws ClassCastException here; null is passed through as
            // is.
            setViewModel((com.garmedex.template.case_preview.CasePreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garmedex.template.case_preview.CasePreviewViewModel ViewModel) {
        // Only the reference is stored: no dirty bit is set and no rebind is requested, so the
        // views see no change.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear happen together under the lock, so hasPendingBindings returns
            // false once this has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
