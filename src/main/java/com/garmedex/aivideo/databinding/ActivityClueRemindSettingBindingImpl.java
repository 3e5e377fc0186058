/*
 * Concrete binding for activity_clue_remind_setting that also drives one nested binding,
 * icBindWechat, created from an included layout. Construction runs mapBindings into a 14-slot
 * array, with the root ConstraintLayout in slot 0, the include's parent LinearLayout in slot 1 and
 * the included binding in slot 3. setContainedBinding then makes the included binding this
 * binding's one observed local field. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass the call on to icBindWechat. Its change reports come back through
 * onFieldChange as local field 0 and set flag 0x1.
 */
package com.garmedex.aivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.BR;
import com.garmedex.aivideo.R;

public class ActivityClueRemindSettingBindingImpl extends ActivityClueRemindSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots: the highest id slot is 13, for ll_no_bind, plus slot 0 for the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Inside the view at slot 1, the aft_list_two_line include is inflated from
        // R.layout.aft_list_two_line and its binding is stored in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"aft_list_two_line"},
            new int[] {3},
            new int[] {R.layout.aft_list_two_line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.tv_save_wechat_image_tip1, 6);
        sViewsWithIds.put(R.id.ll_wechat_image_container, 7);
        sViewsWithIds.put(R.id.iv_wechat, 8);
        sViewsWithIds.put(R.id.iv_app_icon, 9);
        sViewsWithIds.put(R.id.tv_date_tip, 10);
        sViewsWithIds.put(R.id.btn_save, 11);
        sViewsWithIds.put(R.id.tv_bind_wechat, 12);
        sViewsWithIds.put(R.id.ll_no_bind, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityClueRemindSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityClueRemindSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, which becomes local field 0 that onFieldChange
        // switches on.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (com.garmedex.common.databinding.AftListTwoLineBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.garmedex.common.widget.LanroRexToolBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Registers the included binding as a child, so its changes are reported here and it is
        // rebound with this binding.
        setContainedBinding(this.icBindWechat);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's binding tags on both bound containers; setRootTag then attaches this
        // binding to root so bind can find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind sees all fields, including icBindWechat, assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x2 and drops 0x1; the child is then
                // invalidated separately because its own flags are not stored here.
                mDirtyFlags = 0x2L;
        }
        icBindWechat.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is still due if either this binding or the included one has flags set.
        if (icBindWechat.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set while nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding uses the same lifecycle.
        icBindWechat.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is icBindWechat; any other id returns false.
            case 0 :
                return onChangeIcBindWechat((com.garmedex.common.databinding.AftListTwoLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcBindWechat(com.garmedex.common.databinding.AftListTwoLineBinding IcBindWechat, int fieldId) {
        // Only a whole-object change, BR._all, marks flag 0x1 and asks for a rebind; a specific
        // field id returns false and is ignored.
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
        // Takes and clears the flags together under the lock so changes during the pass schedule a
        // new one; the snapshot goes unused because no expressions read it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass, so its views update together
        // with this one.
        executeBindingsOn(icBindWechat);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ic_bind_wechat
        flag 1 (0x2L): null
    flag mapping end*/
}
