/*
 * Builds the concrete binding for item_private_chat from an inflated root view. mapBindings walks
 * the hierarchy and fills a seventeen-slot array: slot 0 holds the root, and sViewsWithIds assigns
 * each of sixteen view ids a slot from 1 to 16. The private constructor then hands those slots to
 * the superclass in its parameter order. No variables are bound, so setVariable stores nothing,
 * onFieldChange reports no change, and executeBindings only clears the dirty flags that
 * invalidateAll sets.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public class ItemPrivateChatBindingImpl extends ItemPrivateChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A change to the layout's ids must be mirrored here and in the slot indices the
        // constructor reads. For example, is_demo maps to slot 1, which becomes the isDemo field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.is_demo, 1);
        sViewsWithIds.put(R.id.user_head, 2);
        sViewsWithIds.put(R.id.is_fans, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.new_msg, 5);
        sViewsWithIds.put(R.id.has_un_read_msg, 6);
        sViewsWithIds.put(R.id.tag_flow_layout, 7);
        sViewsWithIds.put(R.id.city_location, 8);
        sViewsWithIds.put(R.id.just_city, 9);
        sViewsWithIds.put(R.id.date, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.location_all_img, 12);
        sViewsWithIds.put(R.id.location_all, 13);
        sViewsWithIds.put(R.id.city_location_group, 14);
        sViewsWithIds.put(R.id.all_location_group, 15);
        sViewsWithIds.put(R.id.view_line, 16);
    }

    public ItemPrivateChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: the root in slot 0 plus the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemPrivateChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (com.garmedex.common.widget.CustomFlowLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.garmedex.common.widget.HeadView) bindings[2]
            , (android.view.View) bindings[16]
            );
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, so the view can be mapped back to it.
        this.clPrivateChat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the same lock that invalidateAll and
        // hasPendingBindings use; no view is updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
