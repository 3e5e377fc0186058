/*
 * Binds a shopping-card item model to one menu row, writing its title, strikethrough, highlight
 * and indicator text into four TextViews and its two image URLs into two ImageViews. The setter
 * and the model's property-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the properties
 * whose bit is set, and pushes each value into its view. A null model leaves every read value
 * null, so the row's text and image URLs are set to null.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;

public class TvuPortraitShoppingCardMenuItemBindingImpl extends TvuPortraitShoppingCardMenuItemBinding  {

    /**
     * No other layouts are included in this one, so mapBindings gets null for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps item_root_layout to slot 7, so mapBindings stores that view in bindings[7] even
        // though no binding expression refers to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_root_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TvuPortraitShoppingCardMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers slots 0–7: the root LinearLayout at 0, the six bound views at
        // 1–6 and the id-only row layout at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TvuPortraitShoppingCardMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the model itself is observed, at local field id 0,
        // which matches updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings has already used the layout tags to find these views, so each tag is reset
        // to null here.
        this.highlight.setTag(null);
        this.index.setTag(null);
        this.itemImage.setTag(null);
        this.itemTitle.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.redirectImage.setTag(null);
        this.strikethrough.setTag(null);
        // setRootTag attaches this binding to the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // Marks every view dirty, so the first executeBindings pass writes all six views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x80 is part of every read and write mask in
                // executeBindings, so any pending bits it replaces are covered.
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings for later instead of running it now, so several
        // changes fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than shoppingCardItemModel returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.shoppingCardItemModel == variableId) {
            setShoppingCardItemModel((com.bytedance.live.sdk.player.model.ShoppingCardItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShoppingCardItemModel(@Nullable com.bytedance.live.sdk.player.model.ShoppingCardItemModel ShoppingCardItemModel) {
        // updateRegistration moves the change listener from the previous model to the new one, or
        // drops it for null, so later field changes arrive at onFieldChange with id 0.
        updateRegistration(0, ShoppingCardItemModel);
        this.mShoppingCardItemModel = ShoppingCardItemModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so a new model makes all six properties be read
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shoppingCardItemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShoppingCardItemModel((com.bytedance.live.sdk.player.model.ShoppingCardItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each changed property gets its own bit, so only the view that shows it is rewritten. BR._all
     * maps to the model bit and refreshes everything. Returning true makes the base class request
     * a rebind, while an unknown property id returns false and changes nothing. For example, a
     * title change sets 0x2, which only the 0x83 mask matches, so only itemTitle is updated.
     */
    private boolean onChangeShoppingCardItemModel(com.bytedance.live.sdk.player.model.ShoppingCardItemModel ShoppingCardItemModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.strikethrough) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.highLight) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.redirectImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.introduceImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.indicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared while holding the lock, so a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shoppingCardItemModelIndicator = null;
        java.lang.String shoppingCardItemModelIntroduceImageUrl = null;
        // The model field is read once into a local, so the whole pass works on one model even if
        // the setter runs at the same time.
        com.bytedance.live.sdk.player.model.ShoppingCardItemModel shoppingCardItemModel = mShoppingCardItemModel;
        java.lang.String shoppingCardItemModelTitle = null;
        java.lang.String shoppingCardItemModelHighLight = null;
        java.lang.String shoppingCardItemModelStrikethrough = null;
        java.lang.String shoppingCardItemModelRedirectImageUrl = null;

        // 0xff covers all eight flag bits. When none is set, no property is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each read mask is the model bit 0x1 plus the invalidate bit 0x80 plus one property's
            // bit. For example, 0xc1 is 0x80 | 0x40 | 0x1 for indicator.
            if (((dirtyFlags & 0xc1L) != 0)) {

                    // With a null model the value stays null, and the index view is then given
                    // null text.
                    if (shoppingCardItemModel != null) {
                        // read shoppingCardItemModel.indicator
                        shoppingCardItemModelIndicator = shoppingCardItemModel.getIndicator();
                    }
            }
            if (((dirtyFlags & 0xa1L) != 0)) {

                    if (shoppingCardItemModel != null) {
                        // read shoppingCardItemModel.introduceImageUrl
                        shoppingCardItemModelIntroduceImageUrl = shoppingCardItemModel.getIntroduceImageUrl();
                    }
            }
            if (((dirtyFlags & 0x83L) != 0)) {

                    if (shoppingCardItemModel != null) {
                        // read shoppingCardItemModel.title
                        shoppingCardItemModelTitle = shoppingCardItemModel.getTitle();
                    }
            }
            if (((dirtyFlags & 0x89L) != 0)) {

                    if (shoppingCardItemModel != null) {
                        // read shoppingCardItemModel.highLight
                        shoppingCardItemModelHighLight = shoppingCardItemModel.getHighLight();
                    }
            }
            if (((dirtyFlags & 0x85L) != 0)) {

                    if (shoppingCardItemModel != null) {
                        // read shoppingCardItemModel.strikethrough
                        shoppingCardItemModelStrikethrough = shoppingCardItemModel.getStrikethrough();
                    }
            }
            if (((dirtyFlags & 0x91L) != 0)) {

                    if (shoppingCardItemModel != null) {
                        // read shoppingCardItemModel.redirectImageUrl
                        shoppingCardItemModelRedirectImageUrl = shoppingCardItemModel.getRedirectImageUrl();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x89L) != 0) {

            // The write phase uses the same masks as the read phase, so a view is only written
            // when its value was read in this pass. A highLight change (0x8), for example,
            // rewrites only highlight.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.highlight, shoppingCardItemModelHighLight);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.index, shoppingCardItemModelIndicator);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Both image views get their URL through the project's setImageUrl adapter rather than
            // a standard library adapter.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setImageUrl(this.itemImage, shoppingCardItemModelIntroduceImageUrl);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, shoppingCardItemModelTitle);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setImageUrl(this.redirectImage, shoppingCardItemModelRedirectImageUrl);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strikethrough, shoppingCardItemModelStrikethrough);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shoppingCardItemModel
        flag 1 (0x2L): shoppingCardItemModel.title
        flag 2 (0x4L): shoppingCardItemModel.strikethrough
        flag 3 (0x8L): shoppingCardItemModel.highLight
        flag 4 (0x10L): shoppingCardItemModel.redirectImageUrl
        flag 5 (0x20L): shoppingCardItemModel.introduceImageUrl
        flag 6 (0x40L): shoppingCardItemModel.indicator
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
