/*
 * Binds a network-status layout (a root FrameLayout, a message TextView and a round button) to a
 * FusionPlayerModel and a CustomSettings. Setters and observer callbacks set bits in mDirtyFlags
 * under a lock and ask for a rebind. executeBindings then copies and clears those bits, reads only
 * the values the bits call for, and pushes them into the views through LivePlayerBindingAdapter.
 * The button is visible only on network error, when its click runs onClickReconnect; otherwise it
 * is hidden and its listener is play/pause. Bits 0x1 to 0x40 mark single sources, 0x80 marks a
 * full refresh, and 0x100 to 0x800 are added locally during a pass.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;

public class TvuPlayerNetworkChangeLayoutBindingImpl extends TvuPlayerNetworkChangeLayoutBinding  {

    /**
     * Both are null: the layout has no included bindings and no extra views mapped by ID alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private com.bytedance.live.sdk.databinding.TvuPlayerNetworkChangeLayoutBindingImpl.OnClickListenerImpl mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener;
    /**
     * The two listener objects are cached here and reused; each pass only points them at the
     * current model through setValue.
     */
    private com.bytedance.live.sdk.databinding.TvuPlayerNetworkChangeLayoutBindingImpl.OnClickListenerImpl1 mPlayerModelOnClickReconnectAndroidViewViewOnClickListener;

    public TvuPlayerNetworkChangeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for exactly 3 views, and the array indices used below (0 root, 1
        // text, 2 button) follow that mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TvuPlayerNetworkChangeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds customSettings and slot 1 holds
        // playerModel, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.bytedance.live.sdk.player.view.RoundTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the view's tag now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.networkChangeBtn.setTag(null);
        // Attaches this binding to root, so DataBindingUtil lookups on that view return it.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: 0x80 alone is enough because every mask
                // in executeBindings (0xbf, 0x86, 0xe2, 0xff) contains it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, since the layout has no child bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id and returns false for an id this layout does not use, leaving
     * the state untouched. The cast throws if the object has the wrong type.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.playerModel == variableId) {
            setPlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings customSettings) {
        // Slot 0 observer: moves change listening from any previous CustomSettings to the new one,
        // or drops it when given null.
        updateRegistration(0, customSettings);
        this.mCustomSettings = customSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customSettings);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row fold into one pass.
        super.requestRebind();
    }
    @Override
    public void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel) {
        // Slot 1 observer: after this, property changes on the model arrive in
        // onChangePlayerModel.
        updateRegistration(1, playerModel);
        this.mPlayerModel = playerModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true tells the
        // framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangePlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        // Only a whole-object change counts here; a notification for a single CustomSettings
        // property returns false and does not refresh the colours.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModel(com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel, int fieldId) {
        // Each watched property maps to its own bit. For example, a netErrorBtnText change sets
        // 0x40, which matches only mask 0xe2 in executeBindings, so just the button text is redone
        // and the message view is left alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.networkError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.netErrorTipText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.nonWIFIToastText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.language) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.netErrorBtnText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other model property leaves this layout unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int networkChangeBtnVisibility = 0;
        java.lang.String playerModelGetNonWIFIToastText = null;
        int playerModelGetLanguageValue = 0;
        android.view.View.OnClickListener playerModelOnClickReconnectAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener playerModelPlayOrPauseVideoAndroidViewViewOnClickListener = null;
        java.lang.String playerModelGetNetErrorBtnText = null;
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        boolean playerModelNetworkError = false;
        com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel = mPlayerModel;
        int customSettingsGetNonWIFITextColor = 0;
        com.bytedance.live.sdk.player.logic.LanguageManager.LANGUAGE playerModelGetLanguage = null;
        int customSettingsGetNetErrorTextColor = 0;
        java.lang.String playerModelGetNetErrorTipText = null;

        // 0xbf is every source bit except 0x40 (button text) and gates the message text. If
        // customSettings is null, both colours stay 0 and are still passed on.
        if ((dirtyFlags & 0xbfL) != 0 && customSettings != null) {
            // read customSettings.getNonWIFITextColor()
            customSettingsGetNonWIFITextColor = customSettings.getNonWIFITextColor();
            // read customSettings.getNetErrorTextColor()
            customSettingsGetNetErrorTextColor = customSettings.getNetErrorTextColor();
        }
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xbfL) != 0) {

                if (playerModel != null) {
                    // read playerModel.getNonWIFIToastText()
                    playerModelGetNonWIFIToastText = playerModel.getNonWIFIToastText();
                    // read playerModel.isNetworkError()
                    playerModelNetworkError = playerModel.isNetworkError();
                    // read playerModel.getNetErrorTipText()
                    playerModelGetNetErrorTipText = playerModel.getNetErrorTipText();
                }


                // 0x86 covers a model swap, a networkError change or a full refresh. Only one
                // listener bit is added per pass, so only the listener that will be used is
                // pointed at the model. With no model, networkError stays false and the button
                // ends up GONE.
                if ((dirtyFlags & 0x86L) != 0) {
                    // 0x800 builds the reconnect listener, 0x400 the play/pause listener
                    if (playerModelNetworkError) {
                            dirtyFlags |= 0x200L | 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L | 0x400L;
                    }

                        // read playerModel.isNetworkError() ? View.VISIBLE : View.GONE
                        networkChangeBtnVisibility = playerModelNetworkError ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }

            // 0xe2 covers a model swap, a language change, a button text change or a full refresh.
            if ((dirtyFlags & 0xe2L) != 0) {

                if (playerModel != null) {
                    // read playerModel.getNetErrorBtnText()
                    playerModelGetNetErrorBtnText = playerModel.getNetErrorBtnText();
                }
            }

                // The language is read on every dirty pass because both adapter calls take its
                // value; with no model or no language it falls back to 0.
                if (playerModel != null) {
                    // read playerModel.getLanguage()
                    playerModelGetLanguage = playerModel.getLanguage();
                }
                if (playerModelGetLanguage != null) {
                    // read playerModel.getLanguage().value
                    playerModelGetLanguageValue = playerModelGetLanguage.value;
                }
        }

        // setValue returns null for a null model, so the button then gets no listener rather than
        // one that would dereference null.
        if ((dirtyFlags & 0x800L) != 0) {

                if (playerModel != null) {
                    // read playerModel::onClickReconnect
                    playerModelOnClickReconnectAndroidViewViewOnClickListener = (((mPlayerModelOnClickReconnectAndroidViewViewOnClickListener == null) ? (mPlayerModelOnClickReconnectAndroidViewViewOnClickListener = new com.bytedance.live.sdk.databinding.TvuPlayerNetworkChangeLayoutBindingImpl.OnClickListenerImpl1()) : mPlayerModelOnClickReconnectAndroidViewViewOnClickListener).setValue(playerModel));
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (playerModel != null) {
                    // read playerModel::playOrPauseVideo
                    playerModelPlayOrPauseVideoAndroidViewViewOnClickListener = (((mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener == null) ? (mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener = new com.bytedance.live.sdk.databinding.TvuPlayerNetworkChangeLayoutBindingImpl.OnClickListenerImpl()) : mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener).setValue(playerModel));
                }
        }
        // The listener that was not built is still null here, but the ternary picks the one that
        // was built. The reconnect variable is reused to hold the choice. For example,
        // networkError true adds 0x800, so the reconnect listener is built and chosen.
        if ((dirtyFlags & 0x86L) != 0) {


                    // read playerModel.isNetworkError() ? playerModel::onClickReconnect : playerModel::playOrPauseVideo
                    playerModelOnClickReconnectAndroidViewViewOnClickListener = ((playerModelNetworkError) ? (playerModelOnClickReconnectAndroidViewViewOnClickListener) : (playerModelPlayOrPauseVideoAndroidViewViewOnClickListener));
        }
        if ((dirtyFlags & 0xbfL) != 0) {

            // Both texts, both colours, the error flag and the language value are passed together,
            // so a change in any one of them sends all of them again.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.netWorkChangeText(this.mboundView1, playerModelNetworkError, playerModelGetNetErrorTipText, playerModelGetNonWIFIToastText, playerModelGetLanguageValue, customSettingsGetNetErrorTextColor, customSettingsGetNonWIFITextColor);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // The listener and the visibility are updated together because both come from
            // networkError.
            this.networkChangeBtn.setOnClickListener(playerModelOnClickReconnectAndroidViewViewOnClickListener);
            this.networkChangeBtn.setVisibility(networkChangeBtnVisibility);
        }
        if ((dirtyFlags & 0xe2L) != 0) {

            // Runs only under 0xe2, so a networkError change alone does not reach this call.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.netWorkChangeBtn(this.networkChangeBtn, playerModelGetNetErrorBtnText, playerModelGetLanguageValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Model reference for the reconnect listener, replaced on every pass that rebuilds it.
         */
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        public OnClickListenerImpl1 setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            // Returning null for a null model makes the binding install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not null while this listener is installed, because setValue returns null
            // instead of this when given null.
            this.value.onClickReconnect(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Same pattern for play/pause, which is used while there is no network error.
         */
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.playOrPauseVideo(arg0); 
        }
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
