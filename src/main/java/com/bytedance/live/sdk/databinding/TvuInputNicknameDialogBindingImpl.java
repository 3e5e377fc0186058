/*
 * Binds the nickname dialog's views to two observable sources: a CustomSettings holding fonts,
 * colours, hint text and the close icon, and a CommentModel holding theme, language and localized
 * texts. Setters and property-change callbacks only record what changed, as bits in mDirtyFlags,
 * and ask for a rebind. executeBindings later takes and clears those bits under the object lock.
 * It then reads only the getters whose bits are set and pushes the values through binding adapters
 * onto the header text, edit text, confirm and close buttons and the inner layout. Bit 0x40000,
 * set by invalidateAll, forces every read and every adapter call.
 */
package com.bytedance.live.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;

public class TvuInputNicknameDialogBindingImpl extends TvuInputNicknameDialogBinding {

    /**
     * Both lookup tables are null because this layout includes no other binding layouts and lists
     * no extra id-only views for mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Entry point for binding an existing root view; mapBindings fills a six-slot array where
     * slots 0 and 1 hold the two LinearLayouts kept here and slots 2 to 5 go to the superclass.
     */
    public TvuInputNicknameDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TvuInputNicknameDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable listener slots, matching updateRegistration slot 0 for
        // CustomSettings and slot 1 for CommentModel; each cast must fit the view type mapBindings
        // placed at that index, or a ClassCastException follows.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding marker tags that mapBindings located the views by, leaving each
        // view's tag null for other code.
        this.closeBtn.setTag(null);
        this.confirmBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nicknameEditView.setTag(null);
        this.registerHead.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding on the root can return it.
        setRootTag(root);
        // Runs after mDirtyFlags' field initializer, replacing its all-ones start value with
        // 0x40000, so the first executeBindings reads every getter and calls every adapter even
        // while both models are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits become redundant, because
                // 0x40000 is part of every mask tested in executeBindings.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as every writer of mDirtyFlags; the result is true from a recorded
        // change until executeBindings clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by BR ids; an id this layout doesn't declare stores nothing and returns
     * false, so the caller can tell the variable was not accepted.
     */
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
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        // Moves the slot 0 listener from the old settings object to the new one, so its later
        // property changes reach onFieldChange with localFieldId 0; passing null only drops the
        // listener.
        updateRegistration(0, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            // Bit 0x1 is part of every CustomSettings mask in executeBindings, so a new settings
            // object, or null, reruns all CustomSettings reads; with null the locals keep 0 or
            // null and the adapters receive those defaults.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding, then requestRebind schedules
        // executeBindings to apply the recorded bits.
        notifyPropertyChanged(BR.customSettings);
        super.requestRebind();
    }
    public void setCommentModel(@Nullable com.bytedance.live.sdk.player.model.CommentModel CommentModel) {
        updateRegistration(1, CommentModel);
        this.mCommentModel = CommentModel;
        synchronized(this) {
            // Bit 0x2 is part of every CommentModel mask, so swapping the model rereads its texts,
            // theme flag and language in one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.commentModel);
        super.requestRebind();
    }

    /**
     * Dispatches a property change by listener slot; a true return tells the base class a bit was
     * set and a rebind is needed, while false lets the change pass without a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangeCommentModel((com.bytedance.live.sdk.player.model.CommentModel) object, fieldId);
        }
        return false;
    }
    /**
     * Gives each CustomSettings property id its own bit, from 0x4 for the header font size up to
     * 0x1000 for the close icon; BR._all, sent for a whole-object change, sets 0x1 just like
     * assigning a new object.
     */
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogHeadFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogHeadFontStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogEditTextFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogHintFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogHintText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogHintFontStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogEditTextFontStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogButtonColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogButtonTextFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogButtonTextFontStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogCloseButtonIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for CommentModel with bits 0x2000 to 0x20000; nickNameDialogHintText here
     * (0x8000) is a different id and bit from CustomSettings' nicknameDialogHintText (0x40).
     */
    private boolean onChangeCommentModel(com.bytedance.live.sdk.player.model.CommentModel CommentModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.lightTheme) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.pleaseEnterNickNameText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.nickNameDialogHintText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.language) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.confirmText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that lands while views are being updated
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stand in when a model is null; a skipped read never leaks its default to a
        // view, because each adapter call below is gated by the same mask as the read feeding it.
        int customSettingsNicknameDialogButtonColor = 0;
        java.lang.String stringValueOfCommentModelPleaseEnterNickNameText = null;
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        java.lang.String customSettingsNicknameDialogHintText = null;
        int customSettingsNicknameDialogHintFontSize = 0;
        com.bytedance.live.sdk.player.model.CommentModel commentModel = mCommentModel;
        android.graphics.Typeface customSettingsNicknameDialogHeadFontStyle = null;
        int customSettingsNicknameDialogButtonTextFontSize = 0;
        android.graphics.drawable.Drawable customSettingsNicknameDialogCloseButtonIcon = null;
        int customSettingsNicknameDialogEditTextFontSize = 0;
        int commentModelLanguageValue = 0;
        int customSettingsNicknameDialogHeadFontSize = 0;
        java.lang.String stringValueOfCommentModelConfirmText = null;
        android.graphics.Typeface customSettingsNicknameDialogButtonTextFontStyle = null;
        android.graphics.Typeface customSettingsNicknameDialogHintFontStyle = null;
        com.bytedance.live.sdk.player.logic.LanguageManager.LANGUAGE commentModelLanguage = null;
        android.graphics.Typeface customSettingsNicknameDialogEditTextFontStyle = null;
        java.lang.String stringValueOfCommentModelNickNameDialogHintText = null;
        boolean commentModelLightTheme = false;

        // Union of the CustomSettings read masks; it contains CommentModel bits 0x2, 0x8000 and
        // 0x10000 because the hint adapter needs CustomSettings values whenever those change.
        if ((dirtyFlags & 0x59fffL) != 0) {


            if ((dirtyFlags & 0x40201L) != 0) {

                    if (customSettings != null) {
                        // read customSettings.nicknameDialogButtonColor
                        customSettingsNicknameDialogButtonColor = customSettings.getNicknameDialogButtonColor();
                    }
            }
            if ((dirtyFlags & 0x40009L) != 0) {

                    if (customSettings != null) {
                        // read customSettings.nicknameDialogHeadFontStyle
                        customSettingsNicknameDialogHeadFontStyle = customSettings.getNicknameDialogHeadFontStyle();
                    }
            }
            // The hint inputs come from both models, so a change to either model object, to any
            // CustomSettings hint property or to the CommentModel hint text or language rereads
            // all three getters. Example: a language change sets 0x10000, and 0x10000 & 0x580e3 is
            // nonzero, so this block runs even though no CustomSettings property changed.
            if ((dirtyFlags & 0x580e3L) != 0) {


                    if (customSettings != null) {
                        // read customSettings.nicknameDialogHintFontStyle
                        customSettingsNicknameDialogHintFontStyle = customSettings.getNicknameDialogHintFontStyle();
                        // read customSettings.nicknameDialogHintText
                        customSettingsNicknameDialogHintText = customSettings.getNicknameDialogHintText();
                        // read customSettings.nicknameDialogHintFontSize
                        customSettingsNicknameDialogHintFontSize = customSettings.getNicknameDialogHintFontSize();
                    }
            }
            if ((dirtyFlags & 0x40401L) != 0) {

                    if (customSettings != null) {
                        // read customSettings.nicknameDialogButtonTextFontSize
                        customSettingsNicknameDialogButtonTextFontSize = customSettings.getNicknameDialogButtonTextFontSize();
                    }
            }
            if ((dirtyFlags & 0x40011L) != 0) {

                    if (customSettings != null) {
                        // read customSettings.nicknameDialogEditTextFontSize
                        customSettingsNicknameDialogEditTextFontSize = customSettings.getNicknameDialogEditTextFontSize();
                    }
            }
            if ((dirtyFlags & 0x41001L) != 0) {

                    if (customSettings != null) {
                        // read customSettings.nicknameDialogCloseButtonIcon
                        customSettingsNicknameDialogCloseButtonIcon = customSettings.getNicknameDialogCloseButtonIcon();
                    }
            }
            if ((dirtyFlags & 0x40101L) != 0) {

                    if (customSettings != null) {
                        // read customSettings.nicknameDialogEditTextFontStyle
                        customSettingsNicknameDialogEditTextFontStyle = customSettings.getNicknameDialogEditTextFontStyle();
                    }
            }
            if ((dirtyFlags & 0x40801L) != 0) {

                    if (customSettings != null) {
                        // read customSettings.nicknameDialogButtonTextFontStyle
                        customSettingsNicknameDialogButtonTextFontStyle = customSettings.getNicknameDialogButtonTextFontStyle();
                    }
            }
            if ((dirtyFlags & 0x40005L) != 0) {

                    if (customSettings != null) {
                        // read customSettings.nicknameDialogHeadFontSize
                        customSettingsNicknameDialogHeadFontSize = customSettings.getNicknameDialogHeadFontSize();
                    }
            }
        }
        // Union of the CommentModel read masks, which includes CustomSettings bits 0x1, 0x20, 0x40
        // and 0x80 for the shared hint adapter.
        if ((dirtyFlags & 0x7e0e3L) != 0) {


            if ((dirtyFlags & 0x44002L) != 0) {

                    if (commentModel != null) {
                        // read commentModel.pleaseEnterNickNameText
                        stringValueOfCommentModelPleaseEnterNickNameText = commentModel.getPleaseEnterNickNameText();
                    }
            }
            if ((dirtyFlags & 0x60002L) != 0) {

                    if (commentModel != null) {
                        // read commentModel.confirmText
                        stringValueOfCommentModelConfirmText = commentModel.getConfirmText();
                    }
            }
            // Same mask as the CustomSettings hint block, so both halves of the hint adapter's
            // arguments are refreshed in the same pass.
            if ((dirtyFlags & 0x580e3L) != 0) {


                    if (commentModel != null) {
                        // read commentModel.language
                        commentModelLanguage = commentModel.getLanguage();
                        // read commentModel.nickNameDialogHintText
                        stringValueOfCommentModelNickNameDialogHintText = commentModel.getNickNameDialogHintText();
                    }


                    // A null model or a null language leaves commentModelLanguageValue at 0 for
                    // the hint adapter.
                    if (commentModelLanguage != null) {
                        // read commentModelLanguage.value
                        commentModelLanguageValue = commentModelLanguage.value;
                    }
            }
            if ((dirtyFlags & 0x42002L) != 0) {

                    if (commentModel != null) {
                        // read commentModel.lightTheme
                        commentModelLightTheme = commentModel.isLightTheme();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x41001L) != 0) {

            // Adapters run only after all reads, each under its inputs' mask. Example: a button
            // colour change sets 0x200; 0x200 & 0x40201 is nonzero, so confirmBtn gets a new
            // background, while 0x200 & 0x40401 is zero, so its font size is left alone.
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.closeBtn, customSettingsNicknameDialogCloseButtonIcon);
        }
        if ((dirtyFlags & 0x40201L) != 0) {

            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.backgroundColor(this.confirmBtn, customSettingsNicknameDialogButtonColor);
        }
        if ((dirtyFlags & 0x40401L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontSize(this.confirmBtn, customSettingsNicknameDialogButtonTextFontSize);
        }
        if ((dirtyFlags & 0x40801L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.typeFace(this.confirmBtn, customSettingsNicknameDialogButtonTextFontStyle);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            // A null CommentModel leaves this string null, and that null is handed to setText as
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmBtn, stringValueOfCommentModelConfirmText);
        }
        if ((dirtyFlags & 0x42002L) != 0) {

            // commentModelLightTheme stays false when CommentModel is null.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.registerThemeColor(this.mboundView1, commentModelLightTheme);
        }
        if ((dirtyFlags & 0x40011L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontSize(this.nicknameEditView, customSettingsNicknameDialogEditTextFontSize);
        }
        if ((dirtyFlags & 0x40101L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.typeFace(this.nicknameEditView, customSettingsNicknameDialogEditTextFontStyle);
        }
        if ((dirtyFlags & 0x580e3L) != 0) {

            // Takes five inputs from two models; because they are reread together under one mask,
            // a call never pairs a fresh value with a skipped default.
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.hintSize(this.nicknameEditView, customSettingsNicknameDialogHintFontSize, customSettingsNicknameDialogHintFontStyle, customSettingsNicknameDialogHintText, commentModelLanguageValue, stringValueOfCommentModelNickNameDialogHintText);
        }
        if ((dirtyFlags & 0x40005L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontSize(this.registerHead, customSettingsNicknameDialogHeadFontSize);
        }
        if ((dirtyFlags & 0x40009L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.typeFace(this.registerHead, customSettingsNicknameDialogHeadFontStyle);
        }
        if ((dirtyFlags & 0x44002L) != 0) {

            // Same gating as the confirm text: bit 0x4000 or a new CommentModel refreshes the
            // header text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerHead, stringValueOfCommentModelPleaseEnterNickNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
