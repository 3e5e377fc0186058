/*
 * Binds a replay overlay layout (a frame, a tip text view and a replay image view) to two
 * observable sources, a CustomSettings and a FusionPlayerModel. Setters and property-change
 * callbacks set bits in one shared dirty mask under the object lock, and requestRebind schedules a
 * pass. executeBindings snapshots and clears that mask, then touches only the views whose bits are
 * set: the tip text color, the tip text through LivePlayerBindingAdapter, and the replay click
 * listener. The constructor ends with invalidateAll so the first pass applies every binding.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;

public class TvuPlayerReplayLayoutBindingImpl extends TvuPlayerReplayLayoutBinding  {

    /**
     * Both are null because the layout has no included layouts and no views that are found by id
     * only, so mapBindings collects just the tagged views.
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
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private OnClickListenerImpl mPlayerModelOnClickReplayAndroidViewViewOnClickListener;

    public TvuPlayerReplayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array, and its indices 0 to 2 match the three views cast
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TvuPlayerReplayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observation slots: slot 0 is customSettings and slot 1 is
        // playerModel, matching the updateRegistration indices and the onFieldChange switch.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the binding tags here stops a later mapBindings pass from treating these views
        // as unbound.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        // The replay image keeps a fixed tag instead of having it cleared like the other two
        // views.
        this.mboundView2.setTag("replay");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, but it falls inside the 0x21, 0x22 and 0x3f masks (0x20 &
                // 0x21 = 0x20), so every branch of executeBindings runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; there are no included child bindings to check as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell that this layout does not declare that
        // variable.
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

    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        // Re-points observation slot 0 at the new object, so its later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            // Bit 0x1 is in the 0x21 and 0x3f masks, so both the text color and the tip text are
            // recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customSettings);
        super.requestRebind();
    }
    public void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel) {
        updateRegistration(1, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            // Bit 0x2 is in the 0x22 and 0x3f masks, so the click listener and the tip text are
            // recomputed, but not the color.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangePlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        // BR._all means that every property may have changed, so it sets the same bit as assigning
        // a new settings object.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.replayTipText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Returning false for any other property schedules no rebind.
        return false;
    }
    private boolean onChangePlayerModel(com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.replayTipText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.language) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means that changes arriving during this
            // pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customSettingsReplayTipText = null;
        int playerModelLanguageValue = 0;
        java.lang.String playerModelReplayTipText = null;
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel = mPlayerModel;
        boolean customSettingsReplayTextColorZero = false;
        com.bytedance.live.sdk.player.logic.LanguageManager.LANGUAGE playerModelLanguage = null;
        int customSettingsReplayTextColor = 0;
        android.view.View.OnClickListener playerModelOnClickReplayAndroidViewViewOnClickListener = null;
        int customSettingsReplayTextColorZeroWhiteCustomSettingsReplayTextColor = 0;

        // 0x3f covers bits 0 to 5, that is, any source change or a full invalidate.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (customSettings != null) {
                    // read customSettings.replayTipText
                    customSettingsReplayTipText = customSettings.getReplayTipText();
                }

            if ((dirtyFlags & 0x21L) != 0) {

                    // A null settings object leaves the color at 0, which then resolves to white;
                    // for example, 0xff00ff00 is used as is.
                    if (customSettings != null) {
                        // read customSettings.replayTextColor
                        customSettingsReplayTextColor = customSettings.getReplayTextColor();
                    }
                    // read customSettings.replayTextColor == 0
                    customSettingsReplayTextColorZero = (customSettingsReplayTextColor) == (0);
                if((dirtyFlags & 0x21L) != 0) {
                    if(customSettingsReplayTextColorZero) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // fall back to white when no text color is set
                    customSettingsReplayTextColorZeroWhiteCustomSettingsReplayTextColor = customSettingsReplayTextColorZero ? 0xffffffff : customSettingsReplayTextColor;
            }
                // A null model leaves its tip text null and, through the next check, the language
                // value 0.
                if (playerModel != null) {
                    // read playerModel.replayTipText
                    playerModelReplayTipText = playerModel.getReplayTipText();
                    // read playerModel.language
                    playerModelLanguage = playerModel.getLanguage();
                }


                if(playerModelLanguage != null) {
                    // read playerModel.language.value
                    playerModelLanguageValue = playerModelLanguage.value;
                }
            // 0x22 means that the model was replaced or everything was invalidated. One
            // OnClickListenerImpl is created lazily and reused, with setValue pointing it at the
            // current model, and a null model yields a null listener.
            if ((dirtyFlags & 0x22L) != 0) {

                // read (playerModel != null) ? playerModel::onClickReplay : null
                playerModelOnClickReplayAndroidViewViewOnClickListener = (((playerModel) == (null)) ? (null) : ((mPlayerModelOnClickReplayAndroidViewViewOnClickListener == null) ? (mPlayerModelOnClickReplayAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(playerModel) : mPlayerModelOnClickReplayAndroidViewViewOnClickListener.setValue(playerModel)));
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Runs only when the settings object changed or on a full invalidate, not when only
            // replayTipText fires.
            this.mboundView1.setTextColor(customSettingsReplayTextColorZeroWhiteCustomSettingsReplayTextColor);
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            // Gets both tip texts and the language value on any dirty bit, and the adapter decides
            // what the view finally shows.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.replayTipText(this.mboundView1, playerModelReplayTipText, customSettingsReplayTipText, playerModelLanguageValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Passing null removes any earlier click handler when there is no model.
            this.mboundView2.setOnClickListener(playerModelOnClickReplayAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced on each rebind instead of allocating a
         * new listener.
         */
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            // Returning null for a null model makes the binding install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the current model's onClickReplay.
            this.value.onClickReplay(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customSettings
        flag 1 (0x2L): playerModel
        flag 2 (0x4L): customSettings.replayTipText
        flag 3 (0x8L): playerModel.replayTipText
        flag 4 (0x10L): playerModel.language
        flag 5 (0x20L): null
        flag 6 (0x40L): customSettings.replayTextColor == 0 ? white : customSettings.replayTextColor
        flag 7 (0x80L): customSettings.replayTextColor == 0 ? white : customSettings.replayTextColor
    flag mapping end*/
}
