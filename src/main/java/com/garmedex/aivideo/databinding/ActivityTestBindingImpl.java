/*
 * Builds ActivityTestBinding from an existing view tree. A static table maps nineteen view ids to
 * array slots, mapBindings fills a 20-slot array from the root, and the private constructor hands
 * those views to the superclass. No variables or observable fields are bound, so the dirty flag
 * only records a requested rebind, and executeBindings clears it without updating any view.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.aivideo.R;

public class ActivityTestBindingImpl extends ActivityTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the
        // root, so the ids take slots 1 to 19 and the array needs 20 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_new_login, 1);
        sViewsWithIds.put(R.id.btn_stop_service, 2);
        sViewsWithIds.put(R.id.btn_exams_live, 3);
        sViewsWithIds.put(R.id.btn_train, 4);
        sViewsWithIds.put(R.id.btn_train_rank, 5);
        sViewsWithIds.put(R.id.btn_train_rank1, 6);
        sViewsWithIds.put(R.id.btn_short_video, 7);
        sViewsWithIds.put(R.id.btn_live, 8);
        sViewsWithIds.put(R.id.btn_tx_meeting, 9);
        sViewsWithIds.put(R.id.medal_skill_get, 10);
        sViewsWithIds.put(R.id.medal_score, 11);
        sViewsWithIds.put(R.id.medal_certificate, 12);
        sViewsWithIds.put(R.id.btn_push, 13);
        sViewsWithIds.put(R.id.open_wx, 14);
        sViewsWithIds.put(R.id.btn_upload, 15);
        sViewsWithIds.put(R.id.btn_download, 16);
        sViewsWithIds.put(R.id.btn_TEACHING, 17);
        sViewsWithIds.put(R.id.CaseTailEditActivity, 18);
        sViewsWithIds.put(R.id.fragment, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings stores each view whose id is in sViewsWithIds at its slot; for example, the
        // view with R.id.fragment goes to bindings[19].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor order, not the slot order: bindings[18]
        // comes first, and bindings[19], the FrameLayout, sits between slots 15 and 12.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[15]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, which lets DataBindingUtil.getBinding
        // find it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x1 over the all-ones start value. Any non-zero value means a rebind is
                // pending.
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
            // Returns true for every variableId and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and no change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock, but no view is updated
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
