/*
 * Concrete binding for activity_fhl_host. Its constructor maps the root and sixteen id-bearing
 * views into an array and passes them to the parent. It also stores the single view model
 * variable. No expression reads that variable: setViewModel only keeps the reference, and
 * executeBindings only clears the dirty flags.
 */
package com.garmedex.aivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public class ActivityFhlHostBindingImpl extends ActivityFhlHostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.iv_floating, 2);
        sViewsWithIds.put(R.id.con_bottom, 3);
        sViewsWithIds.put(R.id.ll_college, 4);
        sViewsWithIds.put(R.id.ll_rank, 5);
        sViewsWithIds.put(R.id.ll_data, 6);
        sViewsWithIds.put(R.id.ivCreation, 7);
        sViewsWithIds.put(R.id.ll_make, 8);
        sViewsWithIds.put(R.id.ll_message, 9);
        sViewsWithIds.put(R.id.ll_keqing, 10);
        sViewsWithIds.put(R.id.iv_keqing, 11);
        sViewsWithIds.put(R.id.ll_mine, 12);
        sViewsWithIds.put(R.id.iv_watch_leave_info_war, 13);
        sViewsWithIds.put(R.id.iv_new, 14);
        sViewsWithIds.put(R.id.fl_delete, 15);
        sViewsWithIds.put(R.id.tv_delete, 16);
    }

    public ActivityFhlHostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 is the root slot plus the 16 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityFhlHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot given by sViewsWithIds. For example, bindings[7] is ivCreation,
        // a LinearLayout despite its iv prefix. Arguments follow the parent's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            );
        // The root is reached through rl because it is an exposed field here.
        this.rl.setTag(null);
        setRootTag(root);
        // Stores this binding on the root view, then marks it dirty so the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x2L, which executeBindings clears like any other value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the variable id 250 is handled, by casting the value to FhlHostViewModel. A value
        // of another type would throw ClassCastException, and any other id returns false.
        if (250 == variableId) {
            setViewModel((com.garmedex.aivideo.host.FhlHostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garmedex.aivideo.host.FhlHostViewModel ViewModel) {
        // Stores the reference without touching mDirtyFlags or calling requestRebind, since no
        // view depends on it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count is 0, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, and no views are updated afterward.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
