/*
 * Drives the more-functions dialog view from a CustomSettings and a LanguageModel. The settings
 * supply the drawable for the ImageView in slot 2, and the language model decides whether the
 * multi-language row is visible. Setters and property callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings swaps those bits out under the lock and applies two masks so
 * that each model refreshes only its own view. CustomSettings is observed in slot 0 and
 * LanguageModel in slot 1, and onFieldChange uses these slots to choose a handler.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;

public class TvuMoreFunctionDialogBindingImpl extends TvuMoreFunctionDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The four id-only views take binding slots 3 to 6; slots 0 to 2 hold the root and the two
        // views that carry bindings.
        sViewsWithIds.put(R.id.clear_screen_layout, 3);
        sViewsWithIds.put(R.id.clear_screen_tv, 4);
        sViewsWithIds.put(R.id.multi_language_tv, 5);
        sViewsWithIds.put(R.id.cancel_button, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public TvuMoreFunctionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 is the multi-language row, 2 is the icon ImageView, and 3
        // to 6 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TvuMoreFunctionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are picked by slot, not in slot order: 6 is cancelButton, 3 and 4 are the
        // clear-screen row and its label, 1 is the multi-language row and 5 is its label.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.multiLanguageLayout.setTag(null);
        setRootTag(root);
        // Flag 0x10 passes both 0x15 and 0x1a, so the first pass sets both the icon and the row
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Unknown variable ids return false and change nothing.
        if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.languageModel == variableId) {
            setLanguageModel((com.bytedance.live.sdk.player.model.LanguageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        // Observable slot 0 is the CustomSettings, so its multiLanguageIcon notifications come
        // back through onChangeCustomSettings.
        updateRegistration(0, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            // 0x1 falls inside 0x15 only, so a new CustomSettings refreshes the icon but not the
            // row visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customSettings);
        super.requestRebind();
    }
    public void setLanguageModel(@Nullable com.bytedance.live.sdk.player.model.LanguageModel LanguageModel) {
        updateRegistration(1, LanguageModel);
        this.mLanguageModel = LanguageModel;
        synchronized(this) {
            // 0x2 falls inside 0x1a only, so a new LanguageModel refreshes just the row
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.languageModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangeLanguageModel((com.bytedance.live.sdk.player.model.LanguageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        // BR._all marks the whole CustomSettings dirty, exactly as calling its setter again would.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.multiLanguageIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLanguageModel(com.bytedance.live.sdk.player.model.LanguageModel LanguageModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.enableLanguage) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other properties are not used by this layout, so no rebind is flagged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step keeps changes flagged afterwards pending
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        com.bytedance.live.sdk.player.model.LanguageModel languageModel = mLanguageModel;
        // These defaults reach the adapters when a model is null: a null drawable for the icon and
        // false for the row visibility.
        android.graphics.drawable.Drawable customSettingsMultiLanguageIcon = null;
        boolean languageModelEnableLanguage = false;

        // 0x1f is the union of the two masks; the nested checks stop either getter from running
        // when only the other model changed.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is the full rebind 0x10 plus multiLanguageIcon 0x4 plus customSettings 0x1.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (customSettings != null) {
                        // read customSettings.multiLanguageIcon
                        customSettingsMultiLanguageIcon = customSettings.getMultiLanguageIcon();
                    }
            }
            // 0x1a is the full rebind 0x10 plus enableLanguage 0x8 plus languageModel 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (languageModel != null) {
                        // read languageModel.enableLanguage
                        languageModelEnableLanguage = languageModel.isEnableLanguage();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.mboundView2, customSettingsMultiLanguageIcon);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The row's visibility follows enableLanguage, and viewVisible decides how a hidden
            // row is treated.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.multiLanguageLayout, languageModelEnableLanguage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customSettings
        flag 1 (0x2L): languageModel
        flag 2 (0x4L): customSettings.multiLanguageIcon
        flag 3 (0x8L): languageModel.enableLanguage
        flag 4 (0x10L): null
    flag mapping end*/
}
