/*
 * Binds the expanded top-comment layout: a root FrameLayout, a title TextView, a close ImageView
 * and a comment text view, all driven by a CommentModel and a CustomSettings. The setters and
 * observer callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, then reads only the properties and updates only the
 * views that the bits select. Observer slot 0 follows the model's current top comment, slot 1 the
 * settings and slot 2 the model. The flag table at the end of the class maps each bit to its
 * source.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;

public class TvuExpendedTopCommentBindingImpl extends TvuExpendedTopCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TvuExpendedTopCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four layout views into an array, used as: 0 the root
        // FrameLayout, 1 the title, 2 the close button, 3 the comment text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TvuExpendedTopCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves the observer slots that onFieldChange switches on: 0 for the top comment,
        // 1 for the settings, 2 for the comment model.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (com.bytedance.live.sdk.player.view.AdaptDialogTextview) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tags the layout placed on the bound views are cleared, so later tags hold only
        // values set here, such as the top comment in executeBindings.
        this.closeBtn.setTag(null);
        this.commentTextView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone is inside every mask in executeBindings, so
                // it forces every read and every view update.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The only source of pending work is this instance's dirty bits, because the layout
            // has no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.commentModel == variableId) {
            setCommentModel((com.bytedance.live.sdk.player.model.CommentModel) variable);
        }
        else {
            // An id this layout does not declare is ignored, and false tells the caller that
            // nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        // Registering in slot 1 moves the observer from the old settings object to the new one.
        // Later property changes on it then reach onChangeCustomSettings.
        updateRegistration(1, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            // Bit 0x2 is inside the masks for font size, font style and the close icon, so a new
            // settings object refreshes all three.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.customSettings);
        super.requestRebind();
    }
    @Override
    public void setCommentModel(@Nullable com.bytedance.live.sdk.player.model.CommentModel CommentModel) {
        updateRegistration(2, CommentModel);
        this.mCommentModel = CommentModel;
        synchronized(this) {
            // Bit 0x4 is inside every comment-model mask, so a new model refreshes the comment
            // text, theme colours, the title and the comment view's tag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commentModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds whichever SingleCommentModel the last rebind found as
                // commentModel.topComment, not a variable set by callers.
                return onChangeCommentModelTopComment((com.bytedance.live.sdk.player.model.SingleCommentModel) object, fieldId);
            case 1 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 2 :
                return onChangeCommentModel((com.bytedance.live.sdk.player.model.CommentModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentModelTopComment(com.bytedance.live.sdk.player.model.SingleCommentModel CommentModelTopComment, int fieldId) {
        // Only a whole-object change on the top comment is handled. Any single-property change on
        // it returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each settings property maps to its own bit, so only the view it feeds is rebound. An
     * unlisted property returns false and triggers nothing.
     */
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.topCommentDialogCloseIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.topCommentDialogFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.topCommentDialogFontStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentModel(com.bytedance.live.sdk.player.model.CommentModel CommentModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.lightTheme) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.pinnedContentText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.topComment) {
            // A new top comment sets the same bit 0x1 as a change inside it. The next rebind then
            // reads the new one and moves the slot-0 observer onto it.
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
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives while bindings
            // run sets fresh bits and is handled by the next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.live.sdk.player.model.SingleCommentModel commentModelTopComment = null;
        java.lang.String commentModelTopCommentGetContent = null;
        java.lang.String commentModelPinnedContentText = null;
        boolean commentModelLightTheme = false;
        // The defaults below are the values the views get when a source object is null: no icon or
        // typeface, font size 0, dark theme, not a presenter, and null text.
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        java.lang.String commentModelTopCommentGetNickname = null;
        boolean commentModelTopCommentPresenter = false;
        android.graphics.drawable.Drawable customSettingsTopCommentDialogCloseIcon = null;
        com.bytedance.live.sdk.player.model.CommentModel commentModel = mCommentModel;
        int customSettingsTopCommentDialogFontSize = 0;
        android.graphics.Typeface customSettingsTopCommentDialogFontStyle = null;

        // 0x13a is the union of the three settings masks below. The settings are skipped entirely
        // when none of their bits are set.
        if ((dirtyFlags & 0x13aL) != 0) {



                // Example: a topCommentDialogFontSize notice sets only 0x10. This block reads the
                // size because 0x112 contains 0x10, while 0x122 and 0x10a do not, so font style
                // and the close icon are neither read nor reapplied.
                if ((dirtyFlags & 0x112L) != 0) {

                        if (customSettings != null) {
                            // read customSettings.topCommentDialogFontSize
                            customSettingsTopCommentDialogFontSize = customSettings.getTopCommentDialogFontSize();
                        }
                }
                if ((dirtyFlags & 0x122L) != 0) {

                        if (customSettings != null) {
                            // read customSettings.topCommentDialogFontStyle
                            customSettingsTopCommentDialogFontStyle = customSettings.getTopCommentDialogFontStyle();
                        }
                }
                if ((dirtyFlags & 0x10aL) != 0) {

                        if (customSettings != null) {
                            // read customSettings.topCommentDialogCloseIcon
                            customSettingsTopCommentDialogCloseIcon = customSettings.getTopCommentDialogCloseIcon();
                        }
                }
        }
        // 0x1c5 is the union of the two comment-model masks below: the top comment, the model, its
        // light theme, its pinned text and the full-refresh bit.
        if ((dirtyFlags & 0x1c5L) != 0) {



                if ((dirtyFlags & 0x145L) != 0) {

                        if (commentModel != null) {
                            // read commentModel.topComment
                            commentModelTopComment = commentModel.getTopComment();
                            // read commentModel.lightTheme
                            commentModelLightTheme = commentModel.isLightTheme();
                        }
                        // Called even when the top comment is null, so the slot-0 observer always
                        // tracks the current top comment and drops the previous one.
                        updateRegistration(0, commentModelTopComment);


                        if (commentModelTopComment != null) {
                            // read commentModel.topComment.content
                            commentModelTopCommentGetContent = commentModelTopComment.getContent();
                            // read commentModel.topComment.nickname
                            commentModelTopCommentGetNickname = commentModelTopComment.getNickname();
                            // read commentModel.topComment.presenter
                            commentModelTopCommentPresenter = commentModelTopComment.isPresenter();
                        }
                }
                // The pinned text has its own bit 0x80, so a pinned-text change updates only the
                // title text.
                if ((dirtyFlags & 0x184L) != 0) {

                        if (commentModel != null) {
                            // read commentModel.pinnedContentText
                            commentModelPinnedContentText = commentModel.getPinnedContentText();
                        }
                }
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.closeBtn, customSettingsTopCommentDialogCloseIcon);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontSize(this.commentTextView, customSettingsTopCommentDialogFontSize);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.typeFace(this.commentTextView, customSettingsTopCommentDialogFontStyle);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // Stores the current top comment object, or null, on the comment view so code holding
            // only the view can reach it.
            this.commentTextView.setTag(commentModelTopComment);
        }
        if ((dirtyFlags & 0x145L) != 0) {

            // Nickname, content, theme and presenter are passed together because all four come
            // from the same 0x145 read. A theme change therefore also redraws the comment text.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.expandedTopComment(this.commentTextView, commentModelTopCommentGetNickname, commentModelTopCommentGetContent, commentModelLightTheme, commentModelTopCommentPresenter);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // The light-theme flag recolours both the root background and the title text. Both
            // views use mask 0x144, which leaves out bit 0x1, so a new top comment does not
            // repaint them.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.themeColor(this.mboundView0, commentModelLightTheme);
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.textThemeColor(this.title, commentModelLightTheme);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, commentModelPinnedContentText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentModel.topComment
        flag 1 (0x2L): customSettings
        flag 2 (0x4L): commentModel
        flag 3 (0x8L): customSettings.topCommentDialogCloseIcon
        flag 4 (0x10L): customSettings.topCommentDialogFontSize
        flag 5 (0x20L): customSettings.topCommentDialogFontStyle
        flag 6 (0x40L): commentModel.lightTheme
        flag 7 (0x80L): commentModel.pinnedContentText
        flag 8 (0x100L): null
    flag mapping end*/
}
