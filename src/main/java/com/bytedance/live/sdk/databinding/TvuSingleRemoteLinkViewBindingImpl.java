/*
 * Fills the view fields of TvuSingleRemoteLinkViewBinding from the inflated tree. With no
 * variables and no observed fields, its binding pass only clears the dirty flags, and the views
 * are changed only through their fields.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;

public class TvuSingleRemoteLinkViewBindingImpl extends TvuSingleRemoteLinkViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1–8 are found by id; slot 0 is the root CardView, found through its layout tag.
        sViewsWithIds.put(R.id.link_user_bg_img, 1);
        sViewsWithIds.put(R.id.link_texture_view_container, 2);
        sViewsWithIds.put(R.id.link_tag_container, 3);
        sViewsWithIds.put(R.id.link_tag_tv, 4);
        sViewsWithIds.put(R.id.link_microphone_icon, 5);
        sViewsWithIds.put(R.id.link_share_screen_icon, 6);
        sViewsWithIds.put(R.id.link_user_name_text, 7);
        sViewsWithIds.put(R.id.link_active_user_border, 8);
    }

    /**
     * Only bit 0x1 is ever set again, by invalidateAll; nothing reads it, because no view depends
     * on data.
     */
    private long mDirtyFlags = -1;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only consumes and clears pending flags, so hasPendingBindings turns false after a
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    public TvuSingleRemoteLinkViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight id-mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TvuSingleRemoteLinkViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields. Slot order follows sViewsWithIds: 8 border, 5 microphone,
        // 6 share-screen, 3 tag card, 4 tag text, 2 texture container, 1 background image, 7 name
        // text, 0 root.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.bytedance.live.sdk.player.view.RoundTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Only the root carried a binding tag, so only its tag is cleared.
        this.linkVideoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag so a rebind is scheduled even though executeBindings
                // applies nothing.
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
            // Returns true for any id without storing anything.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with no registered fields, every change returns false and triggers no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

}
