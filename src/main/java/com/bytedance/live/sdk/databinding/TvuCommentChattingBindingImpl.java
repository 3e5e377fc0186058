/*
 * Implements the comment chat binding by recording which inputs changed as bits and updating only
 * the views that depend on them. Setters and observer callbacks OR bits into mDirtyFlags under a
 * lock and request a rebind. executeBindings later takes a snapshot of the bits and clears them.
 * It then reads the needed values from the settings and the comment model and calls each adapter
 * whose mask meets the snapshot. Three observables are registered by local id: 0 for the settings,
 * 1 for the model's top comment and 2 for the model. Bit 0x4000 is set by invalidateAll and is
 * part of every update mask.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;

public class TvuCommentChattingBindingImpl extends TvuCommentChattingBinding {

    /**
     * No included layouts are used, so mapBindings receives null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots for views that are located by id. Slots 9 to 11 become
        // newMessageTip, thumbContainerFramelayout and tvuPortraitThumbFramelayout in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_message_tip, 9);
        sViewsWithIds.put(R.id.thumb_container_framelayout, 10);
        sViewsWithIds.put(R.id.tvu_portrait_thumb_framelayout, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.bytedance.live.sdk.player.view.PortraitPinnedCommentView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.bytedance.live.sdk.player.view.CommentListLayout mboundView5;
    // listeners
    private OnClickListenerImpl mCommonCommentModelOnClickNewMessageTipAndroidViewViewOnClickListener;

    public TvuCommentChattingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of slots: 0 to 8 come from the tagged views and 9 to 11 from the ids
        // mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TvuCommentChattingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count. It matches the registration ids 0, 1 and 2 used by the
        // setters and by executeBindings.
        super(bindingComponent, root, 3
            , (com.bytedance.live.sdk.player.view.MyEditText) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (com.bytedance.live.sdk.player.logic.thumb.ThumbFrameLayout) bindings[11]
            );
        // The edit box gets a fixed tag string, while each other bound view has its tag reset to
        // null once the view has been located.
        this.commentEditText.setTag("comment_edit");
        this.commentList.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.bytedance.live.sdk.player.view.PortraitPinnedCommentView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.bytedance.live.sdk.player.view.CommentListLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.newMessageCount.setTag(null);
        // Links the root view to this binding, so a later bind on the same root can find this
        // instance.
        setRootTag(root);
        // Makes the first executeBindings fill every view, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4000 alone meets every update mask in
                // executeBindings, for example both 0x4001 and 0x6004, so every adapter runs.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a setter, an observer or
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
        // The variable id comes from the BR class, so this dispatch works for callers that only
        // know the id.
        if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.commonCommentModel == variableId) {
            setCommonCommentModel((com.bytedance.live.sdk.player.model.CommentModel) variable);
        }
        else {
            // An unknown id returns false, which lets the caller tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        // Moves observation under local id 0 from the old settings object to the new one. Later
        // property changes on it then arrive in onChangeCustomSettings.
        updateRegistration(0, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            // Bit 0x1 is part of masks 0x4001, 0x4009 and 0x5015, so a new settings object
            // refreshes the text color, the no-comment icon and the custom hint.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customSettings);
        super.requestRebind();
    }
    @Override
    public void setCommonCommentModel(@Nullable com.bytedance.live.sdk.player.model.CommentModel CommonCommentModel) {
        // Local id 2 ties the model's property changes to onChangeCommonCommentModel. The top
        // comment is registered separately, under id 1, in executeBindings.
        updateRegistration(2, CommonCommentModel);
        this.mCommonCommentModel = CommonCommentModel;
        synchronized(this) {
            // Bit 0x4 is part of every model mask, so a new model refreshes every view that
            // depends on the model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commonCommentModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id tells which registered observable changed. Returning true makes the base
        // class schedule a rebind; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangeCommonCommentModelTopComment((com.bytedance.live.sdk.player.model.SingleCommentModel) object, fieldId);
            case 2 :
                return onChangeCommonCommentModel((com.bytedance.live.sdk.player.model.CommentModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        // BR._all means the whole object reported a change, so it sets the same bit as assigning a
        // new settings object.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.noCommentIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.commentEditViewHintTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonCommentModelTopComment(com.bytedance.live.sdk.player.model.SingleCommentModel CommonCommentModelTopComment, int fieldId) {
        // Any change inside the top comment sets 0x2, and only the topComment adapter mask 0x4086
        // tests that bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each model property with its own bit refreshes only the adapter that uses it. Ids not listed
     * return false.
     */
    private boolean onChangeCommonCommentModel(com.bytedance.live.sdk.player.model.CommentModel CommonCommentModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.messageCountText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.newCommentsCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.fontColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.topComment) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.noComment) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.noCommentsText) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.eventBus) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.scrollListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.hintText) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.editViewListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen together under the lock, so bits raised while the views
        // are being updated stay set for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at 0, null or false. These defaults reach the views when the source
        // object is null or its bits are not set.
        androidx.recyclerview.widget.RecyclerView.OnScrollListener commonCommentModelScrollListener = null;
        int customSettingsCommentEditViewHintTextColor = 0;
        android.graphics.drawable.Drawable customSettingsNoCommentIcon = null;
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        boolean commonCommentModelNoComment = false;
        com.bytedance.live.sdk.player.model.SingleCommentModel commonCommentModelTopComment = null;
        int commonCommentModelNoCommentViewVISIBLEViewGONE = 0;
        com.bytedance.live.sdk.player.model.CommentModel commonCommentModel = mCommonCommentModel;
        int commonCommentModelNewCommentsCount = 0;
        int customSettingsCommentEditViewTextColor = 0;
        com.bytedance.live.sdk.player.listener.CommentEditTextListener commonCommentModelEditViewListener = null;
        android.graphics.drawable.Drawable customSettingsCommentEditViewHintIcon = null;
        android.view.View.OnClickListener commonCommentModelOnClickNewMessageTipAndroidViewViewOnClickListener = null;
        java.lang.String commonCommentModelMessageCountText = null;
        org.greenrobot.eventbus.EventBus commonCommentModelEventBus = null;
        int commonCommentModelFontColor = 0;
        java.lang.String commonCommentModelHintText = null;
        java.lang.String commonCommentModelNoCommentsText = null;

        // Settings values are read if any mask that uses them can fire. 0x501d is the union of
        // 0x5015, 0x4001 and 0x4009.
        if ((dirtyFlags & 0x501dL) != 0) {
                // read customSettings.commentEditViewHintTextColor
                customSettingsCommentEditViewHintTextColor = (((dirtyFlags & 0x5015L) != 0) && (customSettings != null)) ? customSettings.getCommentEditViewHintTextColor() : 0;
                // read customSettings.commentEditViewHintIcon
                customSettingsCommentEditViewHintIcon = (((dirtyFlags & 0x5015L) != 0) && (customSettings != null)) ? customSettings.getCommentEditViewHintIcon() : null;
                // read customSettings.commentEditViewTextColor
                customSettingsCommentEditViewTextColor = (((dirtyFlags & 0x4001L) != 0) && (customSettings != null)) ? customSettings.getCommentEditViewTextColor() : 0;
                // read customSettings.noCommentIcon
                customSettingsNoCommentIcon = (((dirtyFlags & 0x4009L) != 0) && (customSettings != null)) ? customSettings.getNoCommentIcon() : null;
        }
        // 0x7ff7 covers bits 0x1 to 0x4000 except 0x8. The settings bits 0x1 and 0x10 are included
        // because reading the hint text shares mask 0x5015.
        if ((dirtyFlags & 0x7ff7L) != 0) {
                // Covers a full refresh (0x4000), a new model (0x4) or a noComment change (0x100).
                if ((dirtyFlags & 0x4104L) != 0) {
                    if (commonCommentModel != null) {
                        // read commonCommentModel.noComment
                        commonCommentModelNoComment = commonCommentModel.isNoComment();
                    }
                    if((dirtyFlags & 0x4104L) != 0) {
                        if(commonCommentModelNoComment) {
                            dirtyFlags |= 0x10000L;
                        }
                        else {
                            dirtyFlags |= 0x8000L;
                        }
                    }

                    // read commonCommentModel.noComment ? View.VISIBLE : View.GONE
                    commonCommentModelNoCommentViewVISIBLEViewGONE = (commonCommentModelNoComment) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // read commonCommentModel.scrollListener
                commonCommentModelScrollListener = (((dirtyFlags & 0x4804L) != 0) && (commonCommentModel != null)) ? commonCommentModel.getScrollListener() : null;
                // read commonCommentModel.hintText
                commonCommentModelHintText = (((dirtyFlags & 0x5015L) != 0) && (commonCommentModel != null)) ? commonCommentModel.getHintText() : null;

                // topComment and fontColor share mask 0x4086 because one adapter call takes both.
                if ((dirtyFlags & 0x4086L) != 0) {
                    if (commonCommentModel != null) {
                        // read commonCommentModel.topComment
                        commonCommentModelTopComment = commonCommentModel.getTopComment();
                        // read commonCommentModel.fontColor
                        commonCommentModelFontColor = commonCommentModel.getFontColor();
                    }
                    // Drops the observer on the previous top comment and registers local id 1 on
                    // the current one. A null model or top comment leaves nothing observed under
                    // that id.
                    updateRegistration(1, commonCommentModelTopComment);
                }
                // read commonCommentModel.editViewListener
                commonCommentModelEditViewListener = (((dirtyFlags & 0x6004L) != 0) && (commonCommentModel != null)) ? commonCommentModel.getEditViewListener() : null;
                // read commonCommentModel.eventBus
                commonCommentModelEventBus = (((dirtyFlags & 0x4404L) != 0) && (commonCommentModel != null)) ? commonCommentModel.getEventBus() : null;
                // read commonCommentModel::onClickNewMessageTip
                if (((dirtyFlags & 0x4004L) != 0) && (commonCommentModel != null)) {
                    // A single listener is created on first use and reused on later passes. Only
                    // its target model changes.
                    OnClickListenerImpl onClickListener = this.mCommonCommentModelOnClickNewMessageTipAndroidViewViewOnClickListener;
                    if (onClickListener == null) {
                        onClickListener = new OnClickListenerImpl();
                        this.mCommonCommentModelOnClickNewMessageTipAndroidViewViewOnClickListener = onClickListener;
                    }
                    // This branch runs only with a non-null model, so setValue returns the
                    // listener itself.
                    commonCommentModelOnClickNewMessageTipAndroidViewViewOnClickListener = onClickListener.setValue(commonCommentModel);
                }

                // The two values go to one adapter together, so a change to either one rereads
                // both.
                if (((dirtyFlags & 0x4064L) != 0) && (commonCommentModel != null)) {
                    // read commonCommentModel.newCommentsCount
                    commonCommentModelNewCommentsCount = commonCommentModel.getNewCommentsCount();
                    // read commonCommentModel.messageCountText
                    commonCommentModelMessageCountText = commonCommentModel.getMessageCountText();
                }
                // read commonCommentModel.noCommentsText
                commonCommentModelNoCommentsText = (((dirtyFlags & 0x4204L) != 0) && (commonCommentModel != null)) ? commonCommentModel.getNoCommentsText() : null;
        }
        // Each adapter runs only when its mask meets the snapshot. For example, if only noComment
        // changed (0x100), the visibility update under 0x4104 is the only call made.
        if ((dirtyFlags & 0x4001L) != 0) {
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontColor(this.commentEditText, customSettingsCommentEditViewTextColor);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.onFocusListener(this.commentEditText, commonCommentModelEditViewListener);
        }
        if ((dirtyFlags & 0x5015L) != 0) {
            // For example, if only hintText changed (0x1000), both 0x501d and 0x5015 match. The
            // icon, the text and the color are then all reread and passed together.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.customHint(this.commentEditText, customSettingsCommentEditViewHintIcon, commonCommentModelHintText, customSettingsCommentEditViewHintTextColor);
        }
        if ((dirtyFlags & 0x4804L) != 0) {
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.scrollListener(this.commentList, commonCommentModelScrollListener);
        }
        if ((dirtyFlags & 0x4064L) != 0) {
            // The count and its text go to the root FrameLayout, not to the newMessageCount view.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.newCommentsCount(this.mboundView0, commonCommentModelNewCommentsCount, commonCommentModelMessageCountText);
        }
        if ((dirtyFlags & 0x4086L) != 0) {
            // The pinned view receives the top comment together with the model's font color. A
            // null model passes null and 0.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.topComment(this.mboundView1, commonCommentModelTopComment, commonCommentModelFontColor);
        }
        if ((dirtyFlags & 0x4104L) != 0) {
            // Shows the empty-state container only when the model reports no comments. A null
            // model leaves it GONE.
            this.mboundView2.setVisibility(commonCommentModelNoCommentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.mboundView3, customSettingsNoCommentIcon);
        }
        if ((dirtyFlags & 0x4204L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, commonCommentModelNoCommentsText);
        }
        if ((dirtyFlags & 0x4404L) != 0) {
            // Gives the list layout the model's event bus. A null model passes null.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.commentModelEventBus(this.mboundView5, commonCommentModelEventBus);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            // With a null model the local stays null, which removes any click handler from the
            // count view.
            this.newMessageCount.setOnClickListener(commonCommentModelOnClickNewMessageTipAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards clicks to the model set on the last pass. It is a static nested class, so it holds
     * no reference to the binding.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.bytedance.live.sdk.player.model.CommentModel value;
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.CommentModel value) {
            this.value = value;
            // Returning null for a null value keeps a listener with no target from being
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Calls the model captured by setValue, which a later executeBindings replaces when
            // the model changes.
            this.value.onClickNewMessageTip(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customSettings
        flag 1 (0x2L): commonCommentModel.topComment
        flag 2 (0x4L): commonCommentModel
        flag 3 (0x8L): customSettings.noCommentIcon
        flag 4 (0x10L): customSettings.commentEditViewHintTextColor
        flag 5 (0x20L): commonCommentModel.messageCountText
        flag 6 (0x40L): commonCommentModel.newCommentsCount
        flag 7 (0x80L): commonCommentModel.fontColor
        flag 8 (0x100L): commonCommentModel.noComment
        flag 9 (0x200L): commonCommentModel.noCommentsText
        flag 10 (0x400L): commonCommentModel.eventBus
        flag 11 (0x800L): commonCommentModel.scrollListener
        flag 12 (0x1000L): commonCommentModel.hintText
        flag 13 (0x2000L): commonCommentModel.editViewListener
        flag 14 (0x4000L): null
        flag 15 (0x8000L): commonCommentModel.noComment ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): commonCommentModel.noComment ? View.VISIBLE : View.GONE
    flag mapping end*/
}
