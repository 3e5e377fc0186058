/*
 * Binds an image-and-text card item to four observable sources: an item model, a separate award
 * object, a custom-settings object, and the award nested inside the item model. Setters and
 * field-change callbacks only set bits in a shared dirty mask under the object lock and request a
 * rebind. executeBindings later takes and clears that mask, calls only the getters whose bits are
 * set, and pushes the values into the views. Bits 0x1, 0x2 and 0x4 mark a whole source being
 * replaced, 0x8 to 0x400 mark single properties, and 0x800 marks a full refresh that every mask in
 * executeBindings includes.
 */
package com.bytedance.live.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;

public class TvuImageTextItemBindingImpl extends TvuImageTextItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the image recycler view is found by id, and it is placed at slot 8 of the bindings
        // array; the other views fill slots 0 to 7 from the layout's own binding markers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_text_image_recycler_view, 8);
    }
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.LinearLayout backgroundLayout;
    @NonNull
    private final android.widget.TextView hostCreateTimeTv;
    @NonNull
    private final com.bytedance.live.sdk.player.view.AdaptDialogTextview imageTextContentTv;

    public TvuImageTextItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a nine-slot array, indices 0 to 8, which the
        // private constructor then casts view by view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TvuImageTextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, ids 0 to 3, used by updateRegistration and
        // onFieldChange. Each cast must match the view type in the layout, or a ClassCastException
        // is thrown here.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.awardContainer.setTag(null);
        this.awardJoinCountTv.setTag(null);
        this.awardStatusTv.setTag(null);
        this.awardTitleTv.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.backgroundLayout = (android.widget.LinearLayout) bindings[1];
        this.backgroundLayout.setTag(null);
        this.hostCreateTimeTv = (android.widget.TextView) bindings[2];
        this.hostCreateTimeTv.setTag(null);
        this.imageTextContentTv = (com.bytedance.live.sdk.player.view.AdaptDialogTextview) bindings[3];
        this.imageTextContentTv.setTag(null);
        // setRootTag links the root view to this binding, so a later lookup on the same root finds
        // it.
        setRootTag(root);
        // Sets only 0x800, which every output mask contains, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x800 alone already covers every output.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even a single property bit, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.imageTextItemModel == variableId) {
            setImageTextItemModel((com.bytedance.live.sdk.player.model.ImageTextItemModel) variable);
        }
        else if (BR.award == variableId) {
            setAward((com.bytedance.live.sdk.player.model.vo.Award) variable);
        }
        else if (BR.customSetting == variableId) {
            setCustomSetting((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageTextItemModel(@Nullable com.bytedance.live.sdk.player.model.ImageTextItemModel ImageTextItemModel) {
        // updateRegistration moves the local field 0 listener from the old model to the new one,
        // or drops it on null. After that, changes on a replaced model no longer mark this binding
        // dirty.
        updateRegistration(0, ImageTextItemModel);
        this.mImageTextItemModel = ImageTextItemModel;
        synchronized(this) {
            // 0x1 is part of every item-model mask (0x811, 0x821, 0x809 and 0x841), so a new model
            // refreshes the time, the text, the award visibility and the content visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageTextItemModel);
        super.requestRebind();
    }
    @Override
    public void setAward(@Nullable com.bytedance.live.sdk.player.model.vo.Award Award) {
        updateRegistration(1, Award);
        this.mAward = Award;
        synchronized(this) {
            // 0x2 is part of 0x882, 0xa02 and 0x902, so all three award text views are refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.award);
        super.requestRebind();
    }
    @Override
    public void setCustomSetting(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSetting) {
        updateRegistration(2, CustomSetting);
        this.mCustomSetting = CustomSetting;
        synchronized(this) {
            // 0x4 is part of 0xc04 and 0x804, so a new settings object reapplies both the font
            // color and the card background color.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.customSetting);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given to updateRegistration. A true return tells the
        // base class a rebind is needed; false leaves the change ignored. Id 3 is the award inside
        // the item model, which is registered during executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeImageTextItemModel((com.bytedance.live.sdk.player.model.ImageTextItemModel) object, fieldId);
            case 1 :
                return onChangeAward((com.bytedance.live.sdk.player.model.vo.Award) object, fieldId);
            case 2 :
                return onChangeCustomSetting((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 3 :
                return onChangeImageTextItemModelAward((com.bytedance.live.sdk.player.model.vo.Award) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageTextItemModel(com.bytedance.live.sdk.player.model.ImageTextItemModel ImageTextItemModel, int fieldId) {
        // BR._all means the whole object reported a change, and it is treated like a replacement
        // (0x1). Each named property sets only its own bit; for example, hostCreateTime sets 0x10,
        // which only the masks 0x879 and 0x811 contain, so only the time text is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.hostCreateTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.imageTextContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.imageTextContentVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other item-model property is not shown by this layout and causes no rebind.
        return false;
    }
    private boolean onChangeAward(com.bytedance.live.sdk.player.model.vo.Award Award, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.nameStr) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.joinCountStr) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.statusStr) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomSetting(com.bytedance.live.sdk.player.CustomSettings CustomSetting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.imageTextCardFontColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageTextItemModelAward(com.bytedance.live.sdk.player.model.vo.Award Award, int fieldId) {
        // Only a whole-object change counts here. Bit 0x8 reruns just the award-visibility step
        // (mask 0x809).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask in one locked step means that changes arriving while views
        // are being written set fresh bits and schedule another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when a source is null: null strings, color 0 and a false
        // visibility flag, which hides the content and the award container.
        java.lang.String imageTextItemModelHostCreateTime = null;
        java.lang.String imageTextItemModelImageTextContent = null;
        com.bytedance.live.sdk.player.model.vo.Award imageTextItemModelAward = null;
        com.bytedance.live.sdk.player.model.ImageTextItemModel imageTextItemModel = mImageTextItemModel;
        com.bytedance.live.sdk.player.model.vo.Award award = mAward;
        java.lang.String awardNameStr = null;
        com.bytedance.live.sdk.player.CustomSettings customSetting = mCustomSetting;
        java.lang.String awardJoinCountStr = null;
        int customSettingImageTextCardBackgroundColor = 0;
        java.lang.String awardStatusStr = null;
        boolean imageTextItemModelAwardVisibleBoolean = false;
        int customSettingImageTextCardFontColor = 0;
        int imageTextItemModelImageTextContentVisible = 0;
        boolean imageTextItemModelImageTextContentVisibleBoolean = false;

        // 0x879 is 0x800 | 0x40 | 0x20 | 0x10 | 0x8 | 0x1, every bit whose value must come from
        // the item model.
        if ((dirtyFlags & 0x879L) != 0) {


            if ((dirtyFlags & 0x811L) != 0) {
                    if (imageTextItemModel != null) {
                        // read imageTextItemModel.hostCreateTime
                        imageTextItemModelHostCreateTime = imageTextItemModel.getHostCreateTime();
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {
                    if (imageTextItemModel != null) {
                        // read imageTextItemModel.imageTextContent
                        imageTextItemModelImageTextContent = imageTextItemModel.getImageTextContent();
                    }
            }
            // Reached on a new model (0x1), a change of the nested award (0x8) or a full refresh.
            if ((dirtyFlags & 0x809L) != 0) {

                    if (imageTextItemModel != null) {
                        // read imageTextItemModel.award
                        imageTextItemModelAward = imageTextItemModel.getAward();
                    }
                    // Re-registers local field 3 on whatever award the current model now holds,
                    // dropping the previous one, so the listener follows the model when it swaps
                    // awards. With a null model or a null award, field 3 is left unregistered.
                    updateRegistration(3, imageTextItemModelAward);


                    // the award container is shown only when the item has an award
                    imageTextItemModelAwardVisibleBoolean = imageTextItemModelAward != null;
            }
            // Example: imageTextContentVisible turns false, so onChangeImageTextItemModel sets
            // 0x40. Since 0x40 & 0x841 is nonzero, the getter is called, returns false, and
            // View.GONE is applied at the end. With a null model the flag stays false and the
            // content is hidden.
            if ((dirtyFlags & 0x841L) != 0) {

                    if (imageTextItemModel != null) {
                        // read imageTextItemModel.imageTextContentVisible
                        imageTextItemModelImageTextContentVisibleBoolean = imageTextItemModel.isImageTextContentVisible();
                    }
                if((dirtyFlags & 0x841L) != 0) {
                    if (imageTextItemModelImageTextContentVisibleBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read imageTextItemModel.imageTextContentVisible ? View.VISIBLE : View.GONE
                    imageTextItemModelImageTextContentVisible = ((imageTextItemModelImageTextContentVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0xb82 is 0x800 | 0x200 | 0x100 | 0x80 | 0x2. These strings come from the separately set
        // award, not from the award held by the item model.
        if ((dirtyFlags & 0xb82L) != 0) {


            if ((dirtyFlags & 0x882L) != 0) {

                    if (award != null) {
                        // read award.nameStr
                        awardNameStr = award.getNameStr();
                    }
            }
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (award != null) {
                        // read award.statusStr
                        awardStatusStr = award.getStatusStr();
                    }
            }
            if ((dirtyFlags & 0x902L) != 0) {

                    if (award != null) {
                        // read award.joinCountStr
                        awardJoinCountStr = award.getJoinCountStr();
                    }
            }
        }
        // The font color is read whenever 0xc04 matches. The background read is nested, so it also
        // needs 0x4 or 0x800 (mask 0x804).
        if ((dirtyFlags & 0xc04L) != 0) {
                if (customSetting != null) {
                    // read customSetting.imageTextCardFontColor
                    customSettingImageTextCardFontColor = customSetting.getImageTextCardFontColor();
                }
            if ((dirtyFlags & 0x804L) != 0) {

                    if (customSetting != null) {
                        // read customSetting.imageTextCardBackgroundColor
                        customSettingImageTextCardBackgroundColor = customSetting.getImageTextCardBackgroundColor();
                    }
            }
        }
        // Each write runs only when its mask matches, so one property change touches one view. For
        // example, 0x100 alone passes only 0x902 and updates just the join-count text.
        if ((dirtyFlags & 0x809L) != 0) {

            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.awardContainer, imageTextItemModelAwardVisibleBoolean);
        }
        if ((dirtyFlags & 0x902L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awardJoinCountTv, awardJoinCountStr);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awardStatusTv, awardStatusStr);
        }
        // A single color value styles both the award title and the content text.
        if ((dirtyFlags & 0xc04L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontColor(this.awardTitleTv, customSettingImageTextCardFontColor);
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontColor(this.imageTextContentTv, customSettingImageTextCardFontColor);
        }
        if ((dirtyFlags & 0x882L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awardTitleTv, awardNameStr);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.imageTextBackGroundColor(this.backgroundLayout, customSettingImageTextCardBackgroundColor);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hostCreateTimeTv, imageTextItemModelHostCreateTime);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.imageTextItemContent(this.imageTextContentTv, imageTextItemModelImageTextContent);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            this.imageTextContentTv.setVisibility(imageTextItemModelImageTextContentVisible);
        }
    }
    /**
     * Starts as all ones, and the constructor's invalidateAll then replaces it with 0x800.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
