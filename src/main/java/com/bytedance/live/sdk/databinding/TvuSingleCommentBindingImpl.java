/*
 * Binds the single-comment row: it maps the layout's views, watches the comment config and the
 * comment model for changes, and pushes their values into the views. Each setter or observed
 * change sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the views whose bits are set. Two small listener
 * classes forward clicks on the avatar and on the thumb image to the current comment model.
 */
package com.bytedance.live.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;

public class TvuSingleCommentBindingImpl extends TvuSingleCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only comment_item_cv is found by id, at bindings slot 4; the other four views fill slots
        // 0–3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_item_cv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Root layout and the thumb image have no public field, so the class keeps them privately for
     * rebinding.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private OnClickListenerImpl mCommentModelOnAvatarImageViewClickAndroidViewViewOnClickListener;
    /**
     * The two listeners are created once and reused; each rebind only points them at the current
     * comment model.
     */
    private OnClickListenerImpl1 mCommentModelOnThumbAndroidViewViewOnClickListener;
    // dirty bits: 0x1 commentConfig, 0x2 customSettings, 0x4 commentModel,
    // 0x8-0x40 commentConfig fields, 0x80 commentModel.thumbed, 0x100 invalidate all
    private long mDirtyFlags = -1L;

    public TvuSingleCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 5 views, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TvuSingleCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: 0 commentConfig, 1 customSettings, 2 commentModel.
        super(bindingComponent, root, 3
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags mapBindings used to find these views, so the content tag can
        // later hold the model.
        this.avatarImageView.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies inside all three masks used in executeBindings, so one bit forces
                // every view update.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means executeBindings has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so the caller can tell the variable
     * was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.commentConfig == variableId) {
            setCommentConfig((com.bytedance.live.sdk.player.model.CommentModel) variable);
        }
        else if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.commentModel == variableId) {
            setCommentModel((com.bytedance.live.sdk.player.model.SingleCommentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentConfig(@Nullable com.bytedance.live.sdk.player.model.CommentModel CommentConfig) {
        // Registers the config in slot 0 so its property changes reach onFieldChange; a new value
        // replaces the old registration.
        updateRegistration(0, CommentConfig);
        this.mCommentConfig = CommentConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentConfig);
        super.requestRebind();
    }
    /**
     * This setter only stores the value: it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        this.mCustomSettings = CustomSettings;
    }
    @Override
    public void setCommentModel(@Nullable com.bytedance.live.sdk.player.model.SingleCommentModel CommentModel) {
        // Slot 2 matches the commentModel case in onFieldChange.
        updateRegistration(2, CommentModel);
        this.mCommentModel = CommentModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commentModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration; the return value says whether the
     * change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommentConfig((com.bytedance.live.sdk.player.model.CommentModel) object, fieldId);
            case 1 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 2 :
                return onChangeCommentModel((com.bytedance.live.sdk.player.model.SingleCommentModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each config property to its own bit; for example, a fontColor change sets 0x8, and 0x8
     * & 0x179 is nonzero, so executeBindings rereads all four config values and restyles the root
     * once.
     */
    private boolean onChangeCommentConfig(com.bytedance.live.sdk.player.model.CommentModel CommentConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        else if (fieldId == BR.fontColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        else if (fieldId == BR.mobileBackGroundColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        else if (fieldId == BR.hostCommentColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        else if (fieldId == BR.curLanguageIdx) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object change on slot 1 is tracked, and 0x2 is in none of executeBindings'
     * masks.
     */
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * thumbed gets its own bit 0x80 so a like change rebinds only the thumb image: 0x80 & 0x184 is
     * nonzero, but 0x80 & 0x104 is zero, so the listeners, tag and visibility stay as they are.
     */
    private boolean onChangeCommentModel(com.bytedance.live.sdk.player.model.SingleCommentModel CommentModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        else if (fieldId == BR.thumbed) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes made during this pass set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        com.bytedance.live.sdk.player.model.CommentModel commentConfig = mCommentConfig;
        int commentConfigFontColor = 0;
        int commentConfigMobileBackGroundColor = 0;
        int commentConfigHostCommentColor = 0;
        int commentConfigCurLanguageIdx = 0;
        boolean commentModelThumbed = false;
        android.view.View.OnClickListener androidViewViewOnClickListener1 = null;
        boolean commentModelSystemMsg1 = false;
        boolean commentModelIsSystemMsg = false;
        com.bytedance.live.sdk.player.model.SingleCommentModel commentModel = mCommentModel;

        // 0x179 covers the commentConfig bit, its four property bits and invalidate-all; with a
        // null config the colors and language index stay 0.
        if ((dirtyFlags & 0x179L) != 0) {


            if (commentConfig != null) {
                // read commentConfig.fontColor
                commentConfigFontColor = commentConfig.getFontColor();
                // read commentConfig.mobileBackGroundColor
                commentConfigMobileBackGroundColor = commentConfig.getMobileBackGroundColor();
                // read commentConfig.hostCommentColor
                commentConfigHostCommentColor = commentConfig.getHostCommentColor();
                // read commentConfig.curLanguageIdx
                commentConfigCurLanguageIdx = commentConfig.getCurLanguageIdx();
            }
        }
        // 0x184 is commentModel, thumbed and invalidate-all; a null model leaves thumbed false.
        if ((dirtyFlags & 0x184L) != 0) {



                if (commentModel != null) {
                    // read commentModel.thumbed
                    commentModelThumbed = commentModel.isThumbed();
                }
        }
        if ((dirtyFlags & 0x104L) != 0) {



                // A null model counts as not a system message, so the thumb image is treated as
                // visible.
                if (commentModel != null) {
                    // read commentModel.systemMsg
                    commentModelIsSystemMsg = commentModel.isSystemMsg();
                }
            // read !commentModel.systemMsg
            commentModelSystemMsg1 = !commentModelIsSystemMsg;
        }

        if ((dirtyFlags & 0x184L) != 0) {

            // The nested mask keeps a thumbed-only change from rebuilding listeners that are not
            // applied in that pass.
            if ((dirtyFlags & 0x104L) != 0) {

                // With a null model both listener variables stay null, so the click handlers are
                // cleared below.
                if (commentModel != null) {
                    // read CommentModel.onAvatarImageViewClick(View)
                    androidViewViewOnClickListener = (((mCommentModelOnAvatarImageViewClickAndroidViewViewOnClickListener == null) ? (mCommentModelOnAvatarImageViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommentModelOnAvatarImageViewClickAndroidViewViewOnClickListener).setValue(commentModel));
                    // read CommentModel::onThumb
                    androidViewViewOnClickListener1 = (((mCommentModelOnThumbAndroidViewViewOnClickListener == null) ? (mCommentModelOnThumbAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mCommentModelOnThumbAndroidViewViewOnClickListener).setValue(commentModel));
                }
            }
        }
        // The model is stored as the content view's tag, so code holding the view can reach its
        // comment.
        if ((dirtyFlags & 0x104L) != 0) {

            this.avatarImageView.setOnClickListener(androidViewViewOnClickListener);
            this.content.setTag(commentModel);
            // The thumb image is shown only for comments that are not system messages.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.mboundView3, commentModelSystemMsg1);
            this.mboundView3.setOnClickListener(androidViewViewOnClickListener1);
        }
        if ((dirtyFlags & 0x179L) != 0) {

            // All four config values go in one call, so any single config change reapplies the
            // whole styling.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.commonComment(this.mboundView0, commentConfigFontColor, commentConfigMobileBackGroundColor, commentConfigHostCommentColor, commentConfigCurLanguageIdx);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.setImageUrl(this.mboundView3, commentModelThumbed);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards to; it is replaced on each rebind.
         */
        private com.bytedance.live.sdk.player.model.SingleCommentModel value;
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.SingleCommentModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click handler instead of
            // installing one that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Always uses the model set by the latest rebind, not the one present when the
            // listener was first installed.
            value.onAvatarImageViewClick(arg0);
        }
    }
    /**
     * Same pattern as the avatar listener, forwarding clicks to onThumb.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.SingleCommentModel value;
        public OnClickListenerImpl1 setValue(com.bytedance.live.sdk.player.model.SingleCommentModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onThumb(arg0);
        }
    }
}
