/*
 * Concrete binding for the register layout: a static table maps twenty view ids to slots 1 through
 * 20, and the constructor builds typed fields from the resolved array. The root ConstraintLayout
 * from slot 0 is kept in a private field here rather than passed to the base class. It accepts
 * only the viewModel variable, and its dirty-flag handling mirrors the login binding: set on
 * invalidate, cleared on execute.
 */
package com.garmedex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.user.BR;
import com.garmedex.user.R;

/**
 * Each instance wraps one inflated tree of the register layout.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is never put in the table because mapBindings reserves it for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_phone_container, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.tv_dealers_code_title, 4);
        sViewsWithIds.put(R.id.edt_dealers_code, 5);
        sViewsWithIds.put(R.id.tv_check, 6);
        sViewsWithIds.put(R.id.fl_progress, 7);
        sViewsWithIds.put(R.id.rlDealer, 8);
        sViewsWithIds.put(R.id.dealer_name, 9);
        sViewsWithIds.put(R.id.tv_dealers_name, 10);
        sViewsWithIds.put(R.id.ivClick, 11);
        sViewsWithIds.put(R.id.tv_user_name_title, 12);
        sViewsWithIds.put(R.id.edt_user_name, 13);
        sViewsWithIds.put(R.id.has_account_layout, 14);
        sViewsWithIds.put(R.id.has_account, 15);
        sViewsWithIds.put(R.id.account_tv, 16);
        sViewsWithIds.put(R.id.account, 17);
        sViewsWithIds.put(R.id.phone_tv, 18);
        sViewsWithIds.put(R.id.phone, 19);
        sViewsWithIds.put(R.id.tv_register, 20);
    }
    /**
     * Holds the root view, the only one the base constructor does not take.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Resolves all views once before delegating to the private constructor.
     */
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover the root plus the 20 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table assigned; for example, account maps to 17, so
        // bindings[17] comes first, and toolbar maps to 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[13]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.garmedex.common.widget.LanroRexToolBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 always holds the root that mapBindings was given.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find the layout, so the root no longer carries layout metadata.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so a scheduled pass finds the views ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 2 is nonzero, so bindings count as pending until executeBindings
                // clears them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any flag bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a RegisterViewModel throws at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.garmedex.user.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garmedex.user.viewmodel.RegisterViewModel ViewModel) {
        // Only stores the model; no rebind is requested and no view reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and zeroes them under the lock; the copy is not used afterward.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
