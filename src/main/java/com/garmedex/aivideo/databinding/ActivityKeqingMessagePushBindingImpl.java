/*
 * Binds the message push layout. mapBindings fills a sixteen-slot array, the slots are cast into
 * the parent's fields, and the three included option bindings are adopted as children. The layout
 * has no variables of its own, so its state is a four-bit dirty mask: one bit per included binding
 * plus a full-invalidation bit. onFieldChange sets an include's bit when that include reports a
 * change. invalidateAll resets the mask and cascades to the includes, and executeBindings clears
 * the mask under lock, then runs each include's pending work in a fixed order.
 */
package com.garmedex.aivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityKeqingMessagePushBindingImpl extends ActivityKeqingMessagePushBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are sixteen slots: 0 is the root, 1 the LinearLayout holding the includes, 3 to 5
        // the includes, and 2 and 6 to 15 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The includes are registered under slot 1, so mapBindings looks for them among that
        // LinearLayout's children. All three inflate the same layout and differ only by slot.
        sIncludes.setIncludes(1, 
            new String[] {"layout_keqing_push_options", "layout_keqing_push_options", "layout_keqing_push_options"},
            new int[] {3, 4, 5},
            new int[] {com.garmedex.aivideo.R.layout.layout_keqing_push_options,
                com.garmedex.aivideo.R.layout.layout_keqing_push_options,
                com.garmedex.aivideo.R.layout.layout_keqing_push_options});
        // Maps each id to the slot its view lands in; these numbers must agree with the casts in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garmedex.aivideo.R.id.loading, 2);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.toolbar, 6);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.refresh_layout, 7);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.cl_setting, 8);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.tv_status, 9);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.tv_setting, 10);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.tv_desc, 11);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.selector_private_letter_leave_info, 12);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.selector_new_private_letter, 13);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.selector_value_comment, 14);
        sViewsWithIds.put(com.garmedex.aivideo.R.id.view_mask, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityKeqingMessagePushBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityKeqingMessagePushBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 gives one slot per included binding. Slot 4 goes to
        // icNewPrivateLetter and slot 3 to icPrivateLetterLeaveInfo, so argument order does not
        // follow slot order; changing either side alone swaps the two panels.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.garmedex.aivideo.databinding.LayoutKeqingPushOptionsBinding) bindings[4]
            , (com.garmedex.aivideo.databinding.LayoutKeqingPushOptionsBinding) bindings[3]
            , (com.garmedex.aivideo.databinding.LayoutKeqingPushOptionsBinding) bindings[5]
            , (android.view.View) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (com.garmedex.common.widget.LanroRexSelectorFilterTitleBanner) bindings[13]
            , (com.garmedex.common.widget.LanroRexSelectorFilterTitleBanner) bindings[12]
            , (com.garmedex.common.widget.LanroRexSelectorFilterTitleBanner) bindings[14]
            , (com.garmedex.common.widget.LanroRexToolBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[15]
            );
        // Each include is adopted as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.icNewPrivateLetter);
        setContainedBinding(this.icPrivateLetterLeaveInfo);
        setContainedBinding(this.icValueComment);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inner LinearLayout is kept as a field, and its tag is cleared after mapping, the
        // same as the root's.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the full-invalidation bit. It is assigned, so per-include bits
                // set earlier are discarded.
                mDirtyFlags = 0x8L;
        }
        // Each included binding is invalidated too, so a full rebind reaches their views as well;
        // the order follows the local field ids 0, 1, 2.
        icPrivateLetterLeaveInfo.invalidateAll();
        icNewPrivateLetter.invalidateAll();
        icValueComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own mask first, then each include in local-field order, and returns at the
        // first one that has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icPrivateLetterLeaveInfo.hasPendingBindings()) {
            return true;
        }
        if (icNewPrivateLetter.hasPendingBindings()) {
            return true;
        }
        if (icValueComment.hasPendingBindings()) {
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
        icPrivateLetterLeaveInfo.setLifecycleOwner(lifecycleOwner);
        icNewPrivateLetter.setLifecycleOwner(lifecycleOwner);
        icValueComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include: 0 is leave-info, 1 is new-letter, 2 is value-comment.
        // Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIcPrivateLetterLeaveInfo((com.garmedex.aivideo.databinding.LayoutKeqingPushOptionsBinding) object, fieldId);
            case 1 :
                return onChangeIcNewPrivateLetter((com.garmedex.aivideo.databinding.LayoutKeqingPushOptionsBinding) object, fieldId);
            case 2 :
                return onChangeIcValueComment((com.garmedex.aivideo.databinding.LayoutKeqingPushOptionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcPrivateLetterLeaveInfo(com.garmedex.aivideo.databinding.LayoutKeqingPushOptionsBinding IcPrivateLetterLeaveInfo, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals a whole-object change. Other field ids return false, so no rebind
            // is requested for them.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIcNewPrivateLetter(com.garmedex.aivideo.databinding.LayoutKeqingPushOptionsBinding IcNewPrivateLetter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // For example, after invalidateAll the mask is 0x8; a change here makes it
                        // 0x8 | 0x2 = 0xA, and a later change from icValueComment makes it 0xE.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIcValueComment(com.garmedex.aivideo.databinding.LayoutKeqingPushOptionsBinding IcValueComment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // The mask is copied and zeroed under the same lock the setters use, so bits set while the
        // rebind runs are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Included bindings are executed in local-field order: leave-info, new-letter, then
        // value-comment.
        executeBindingsOn(icPrivateLetterLeaveInfo);
        executeBindingsOn(icNewPrivateLetter);
        executeBindingsOn(icValueComment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icPrivateLetterLeaveInfo
        flag 1 (0x2L): icNewPrivateLetter
        flag 2 (0x4L): icValueComment
        flag 3 (0x8L): null
    flag mapping end*/
}
