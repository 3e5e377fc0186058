/*
 * Concrete binding for the linking-setting dialog layout. It finds its twelve id'd views and the
 * root once, at construction. It has no variables or observed fields, so every rebind pass just
 * clears the dirty flag.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.R;

public class TvuDialogLinkingSettingBindingImpl extends TvuDialogLinkingSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 12, and these slot numbers are the indices cast in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linking_setting_camera_flop_btn, 1);
        sViewsWithIds.put(R.id.linking_setting_camera_flop_icon, 2);
        sViewsWithIds.put(R.id.linking_setting_camera_flop_text, 3);
        sViewsWithIds.put(R.id.linking_setting_audio_mute_btn, 4);
        sViewsWithIds.put(R.id.linking_setting_audio_mute_icon, 5);
        sViewsWithIds.put(R.id.linking_setting_audio_mute_text, 6);
        sViewsWithIds.put(R.id.linking_setting_video_mute_btn, 7);
        sViewsWithIds.put(R.id.linking_setting_video_mute_icon, 8);
        sViewsWithIds.put(R.id.linking_setting_video_mute_text, 9);
        sViewsWithIds.put(R.id.linking_setting_unlink_btn, 10);
        sViewsWithIds.put(R.id.linking_setting_unlink_text, 11);
        sViewsWithIds.put(R.id.linking_setting_cancel_btn, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TvuDialogLinkingSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at index 0 plus the twelve id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TvuDialogLinkingSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable registrations. The remaining arguments reorder the
        // slots into the base constructor's order; for example, slot 4 (audio mute button) comes
        // first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root during mapping; setRootTag then stores this binding
        // on the root so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A single bit (0x1) is the only flag, and it stands for a full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * No variables exist, so the method stores nothing and reports true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending flag under the lock, so hasPendingBindings becomes false; no view is
     * written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
