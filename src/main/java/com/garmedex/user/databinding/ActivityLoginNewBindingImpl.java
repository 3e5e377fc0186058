/*
 * Concrete binding for activity_login_new. A static table maps thirty-three view ids to array
 * slots, and the constructor turns that table into typed fields through mapBindings. It keeps a
 * dirty-flag word under its own lock: invalidateAll sets it and requests a rebind, and
 * executeBindings takes it and clears it. Only the viewModel variable is accepted, and no view
 * property is written from it.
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
 * Each instance wraps one inflated activity_login_new tree.
 */
public class ActivityLoginNewBindingImpl extends ActivityLoginNewBinding {

    /**
     * Null because the layout brings in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Shared by every instance; it is built once in the static block and only read after that.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes 1 through 33; slot 0 is left for the root
        // view, so the table never uses it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_background, 1);
        sViewsWithIds.put(R.id.iv_login_logo, 2);
        sViewsWithIds.put(R.id.switch_b, 3);
        sViewsWithIds.put(R.id.switch_author_view_show, 4);
        sViewsWithIds.put(R.id.phone, 5);
        sViewsWithIds.put(R.id.user_name, 6);
        sViewsWithIds.put(R.id.v_divide_account_width, 7);
        sViewsWithIds.put(R.id.v_divide_account, 8);
        sViewsWithIds.put(R.id.password, 9);
        sViewsWithIds.put(R.id.sms_code, 10);
        sViewsWithIds.put(R.id.password_show_btn, 11);
        sViewsWithIds.put(R.id.password_show_img, 12);
        sViewsWithIds.put(R.id.get_sms_code, 13);
        sViewsWithIds.put(R.id.get_sms_code_txt, 14);
        sViewsWithIds.put(R.id.Verification_ProgressBar, 15);
        sViewsWithIds.put(R.id.v_divide_password_width, 16);
        sViewsWithIds.put(R.id.v_divide_password, 17);
        sViewsWithIds.put(R.id.tv_login, 18);
        sViewsWithIds.put(R.id.login_ProgressBar, 19);
        sViewsWithIds.put(R.id.tv_login_type_switcher, 20);
        sViewsWithIds.put(R.id.iv_protocol_selector, 21);
        sViewsWithIds.put(R.id.tv_protocol_user, 22);
        sViewsWithIds.put(R.id.tv_protocol_private, 23);
        sViewsWithIds.put(R.id.choose_environment, 24);
        sViewsWithIds.put(R.id.pro, 25);
        sViewsWithIds.put(R.id.opt_pro, 26);
        sViewsWithIds.put(R.id.obt, 27);
        sViewsWithIds.put(R.id.uat, 28);
        sViewsWithIds.put(R.id.tmp, 29);
        sViewsWithIds.put(R.id.dev, 30);
        sViewsWithIds.put(R.id.fat, 31);
        sViewsWithIds.put(R.id.fat1, 32);
        sViewsWithIds.put(R.id.fat2, 33);
    }

    /**
     * The public constructor looks up every view once and then delegates to the private one.
     */
    public ActivityLoginNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the slot count: the root in slot 0 plus the 33 ids in the table. A smaller count
        // would make the higher slots unreachable.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the resolved array so each view is found only once, not once per field.
     */
    private ActivityLoginNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each cast reads the slot the
        // table gave that id; for example, Verification_ProgressBar maps to 15, so bindings[15]
        // becomes VerificationProgressBar.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[33]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[26]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[25]
            , (android.widget.EditText) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.Button) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[28]
            , (android.widget.EditText) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's tag, which was used only to find the layout during mapping.
        this.viewGroup.setTag(null);
        // Records this binding on the root view, so a later bind of the same view can find it
        // again.
        setRootTag(root);
        // Called last, after every field is assigned, so the first pass of bindings finds all
        // views in place.
        invalidateAll();
    }

    /**
     * Overrides the base value so that the field keeps one nonzero value after every reset.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with 2 rather than OR-ing bits into it; any nonzero value
                // makes hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use, so a half-updated value is never seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After executeBindings clears the flags this returns false until the next
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is matched; a value of the wrong type fails at the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.garmedex.user.viewmodel.LoginViewModel) variable);
        }
        else {
            // Tells the caller the id is unknown to this layout, so it can try elsewhere.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garmedex.user.viewmodel.LoginViewModel ViewModel) {
        // Stores the model only: it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    /**
     * Always returns false, because with a local field count of 0 no observable is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and resets them to 0 in one locked step; the copy is not used after
        // that, and no view is updated.
        long dirtyFlags = 0;
        // The lock pairs with invalidateAll, so a flag set during a pass is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
