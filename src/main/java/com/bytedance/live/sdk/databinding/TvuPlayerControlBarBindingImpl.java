/*
 * Keeps a player control bar's views in step with four observable sources: custom settings, the
 * player model, the speed model and the resolution model. Setters and property-change callbacks
 * only OR bits into a shared dirty mask and request a rebind. executeBindings later takes and
 * clears that mask under the object lock, reads only the values whose bits are set, and pushes
 * them into the views through binding adapters. Each view is written only when a mask naming its
 * inputs matches, so one property change touches just the views that depend on it. Click listeners
 * are reusable wrappers that forward each click to the model they currently hold.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;

public class TvuPlayerControlBarBindingImpl extends TvuPlayerControlBarBinding {

    /**
     * Both lookup tables are null, so mapBindings resolves the twelve views purely by their
     * binding index, with no included layouts and no extra id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Views reached only through this class; playTime, progressBar, refreshIcon and speed live in
     * the superclass. From executeBindings: 1 is play/pause, 10 full screen, 9 refresh, 4 and 6
     * current time and duration, 5 only gets the time colour, and 8 shows the resolution.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // cached click listeners, reused across rebinds
    private OnClickListenerImpl4 mCallback2;
    private OnClickListenerImpl1 mCallback5;
    private OnClickListenerImpl mCallback1;
    private OnClickListenerImpl3 mCallback4;
    private OnClickListenerImpl2 mCallback3;
    /**
     * Bit map: 0x1, 0x2, 0x4 and 0x8 mark the whole custom settings, player, speed and resolution
     * object as replaced. 0x10 to 0x100000 mark single properties, as listed in the onChange
     * methods. 0x200000 means rebind everything. Bits 0x400000 to 0x20000000 only ever appear in
     * the local copy inside executeBindings, as true/false branch markers.
     */
    private long mDirtyFlags = -1L;

    public TvuPlayerControlBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 12 views. The private constructor below relies on these
        // indexes: 0 is the root FrameLayout, 11 is the seek bar, 3 is the play-time row, and so
        // on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TvuPlayerControlBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four registration slots, 0 to 3, that the setters pass to
        // updateRegistration. The four views passed in become playTime, progressBar, refreshIcon
        // and speed in the superclass.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[3]
            , (com.bytedance.live.sdk.player.view.FusionPlayerSeekBar) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each view's tag is cleared once the view has been found by index, so the view no longer
        // carries the binding marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.playTime.setTag(null);
        this.progressBar.setTag(null);
        this.refreshIcon.setTag(null);
        this.speed.setTag(null);
        // The root tag must be set before invalidateAll, so the first executeBindings pass sees a
        // fully wired binding and writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because every field-driven mask in executeBindings
                // contains 0x200000, so this single bit already covers every other bit.
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x200000 after invalidateAll, counts as pending. Only
            // executeBindings resets the mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by the generated BR id. An id outside the four known variables returns false so
     * the caller can tell the variable was not applied here. A wrong object type for a known id
     * fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.playerModel == variableId) {
            setPlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) variable);
        }
        else if (BR.speedModel == variableId) {
            setSpeedModel((com.bytedance.live.sdk.player.model.SettingSpeedModel) variable);
        }
        else if (BR.resolutionModel == variableId) {
            setResolutionModel((com.bytedance.live.sdk.player.model.SettingResolutionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        // Registering in slot 0 first makes later property changes on this object arrive in
        // onFieldChange with localFieldId 0. Passing null drops the old registration, and the
        // views then fall back to default values.
        updateRegistration(0, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            // Bit 0x1 matches every custom-settings mask in executeBindings (for example 0x200041
            // for the time colour), so replacing the object refreshes all views fed by it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customSettings);
        super.requestRebind();
    }
    public void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel) {
        // Same pattern as setCustomSettings, with slot 1 and bit 0x2. 0x2 is part of every
        // player-model mask, so a new model rewrites the play icon, texts, seek bar, listeners and
        // full-screen icon.
        updateRegistration(1, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }
    public void setSpeedModel(@Nullable com.bytedance.live.sdk.player.model.SettingSpeedModel SpeedModel) {
        // Slot 2 and bit 0x4; a new speed model refreshes the speed text and the speed click
        // listener.
        updateRegistration(2, SpeedModel);
        this.mSpeedModel = SpeedModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.speedModel);
        super.requestRebind();
    }
    public void setResolutionModel(@Nullable com.bytedance.live.sdk.player.model.SettingResolutionModel ResolutionModel) {
        // Slot 3 and bit 0x8; a new resolution model refreshes the resolution text, its visibility
        // and its click listener.
        updateRegistration(3, ResolutionModel);
        this.mResolutionModel = ResolutionModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resolutionModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number chosen in each setter's updateRegistration call picks the handler. True
        // tells the binding base to schedule a rebind; an unknown slot returns false and nothing
        // is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangePlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) object, fieldId);
            case 2 :
                return onChangeSpeedModel((com.bytedance.live.sdk.player.model.SettingSpeedModel) object, fieldId);
            case 3 :
                return onChangeResolutionModel((com.bytedance.live.sdk.player.model.SettingResolutionModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        // BR._all means the whole object changed, so the object bit 0x1 is set. Each named
        // property sets its own bit, which limits the next pass to views using that property.
        // Unknown properties return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.liveRefreshIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.liveRefreshButtonAtRight) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.playerTimeColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.playerThemeColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModel(com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel, int fieldId) {
        // Each property of the player model maps to one bit, from 0x100 to 0x20000. For example, a
        // currentTime change sets 0x400, which matches only the mask 0x200402 and rewrites just
        // mboundView4's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isPlaying) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.status) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.currentTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.duration) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.vid) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.portraitVideo) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.landScape) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.seekbarEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.seekBarListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeedModel(com.bytedance.live.sdk.player.model.SettingSpeedModel SpeedModel, int fieldId) {
        // A selectedSpeed change sets 0x40000. This matches the masks 0x240004 and 0x240004 at the
        // speed-text write but not 0x200004, so the click listener is left alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.selectedSpeed) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResolutionModel(com.bytedance.live.sdk.player.model.SettingResolutionModel ResolutionModel, int fieldId) {
        // selectedReadableResolution (0x80000) and resolutionVisibility (0x100000) each drive a
        // single write on mboundView8: its text or its visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.selectedReadableResolution) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.resolutionVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty mask is copied and zeroed under the lock, so changes that arrive while views
        // are being written set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when a model is null. For example, with no
        // custom settings, the time colour passed to customColor is 0 and the refresh icon is
        // null.
        java.lang.String selectedSpeedSpeedModelSelectedSpeedGet = null;
        android.widget.SeekBar.OnSeekBarChangeListener playerModelSeekBarListener = null;
        android.view.View.OnClickListener onClickPlayPlayerModelMergedPlayerModel = null;
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        android.view.View.OnClickListener onClickResolutionModelMergedResolutionModel = null;
        android.view.View.OnClickListener onClickRefreshPlayerModelMergedPlayerModel = null;
        boolean playerModelPortraitMode = false;
        boolean fullScreenIconVisible = false;
        int playerModelProgressPlayerModelProgress = 0;
        com.bytedance.live.sdk.player.model.FusionPlayerModel.PlayStatus status = null;
        com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel = mPlayerModel;
        boolean playerModelIsPortraitVideoPlayerModelIsPortraitVideo = false;
        boolean playerModelIsSeekbarEnablePlayerModelIsSeekbarEnable = false;
        java.lang.String playerModelVidPlayerModelVid = null;
        int playerThemeColorCustomSettingsGetPlayerThemeColor = 0;
        com.bytedance.live.sdk.player.model.SettingSpeedModel speedModel = mSpeedModel;
        boolean playerModelIsVideoPlayingPlayerModelIsPlaying = false;
        boolean refreshModelIsRefreshButtonAtRightCustomSettingsIsLiveRefreshButtonAtRight = false;
        int playerTimeColor = 0;
        java.lang.String playerModelDurationPlayerModelDuration = null;
        android.view.View.OnClickListener onClickSpeedModelMergedSpeedModel = null;
        int statusNotLiveViewVisibleViewGone = 0;
        int resolutionVisibilityViewVisibleViewGone = 0;
        boolean notPortraitVideoInPortraitMode = false;
        boolean playerModelLandScapePlayerModelLandScape = false;
        com.bytedance.live.sdk.player.model.SettingResolutionModel resolutionModel = mResolutionModel;
        java.lang.String selectedReadableResolutionResolutionModelSelectedReadableResolutionGet = null;
        android.view.View.OnClickListener onClickFullScreenPlayerModelMergedPlayerModel = null;
        boolean resolutionModelResolutionVisibility = false;
        android.graphics.drawable.Drawable liveRefreshIcon = null;
        java.lang.String playerModelCurrentTimePlayerModelCurrentTime = null;
        boolean notLandScape = false;

        // 0x2002f3 is the union of every mask that needs a custom-settings value. It includes the
        // status bit 0x200 and player bit 0x2 because the refresh-position write also depends on
        // the player status.
        if ((dirtyFlags & 0x2002f3L) != 0) {
            if ((dirtyFlags & 0x200081L) != 0 && customSettings != null) {
                playerThemeColorCustomSettingsGetPlayerThemeColor = customSettings.getPlayerThemeColor();
            }
            // 0x200223 covers the object bits 0x1 and 0x2, liveRefreshButtonAtRight 0x20 and
            // status 0x200, which are all inputs of the liveRefreshPosition calls.
            if ((dirtyFlags & 0x200223L) != 0 && customSettings != null) {
                refreshModelIsRefreshButtonAtRightCustomSettingsIsLiveRefreshButtonAtRight = customSettings.isLiveRefreshButtonAtRight();
            }
            if ((dirtyFlags & 0x200041L) != 0 && customSettings != null) {
                playerTimeColor = customSettings.getPlayerTimeColor();
            }
            if ((dirtyFlags & 0x200011L) != 0 && customSettings != null) {
                liveRefreshIcon = customSettings.getLiveRefreshIcon();
            }
        }
        // 0x23ff23 gathers every bit that needs a player-model value. The custom-settings bits 0x1
        // and 0x20 are included because status is also needed when only the refresh side setting
        // changes.
        if ((dirtyFlags & 0x23ff23L) != 0) {
            if ((dirtyFlags & 0x210002L) != 0 && playerModel != null) {
                playerModelSeekBarListener = playerModel.getSeekBarListener();
            }
            // The three player listeners are created on first use and then only retargeted with
            // setValue, so views keep the same listener objects across rebinds.
            if ((dirtyFlags & 0x200002L) != 0 && playerModel != null) {
                if (mCallback1 == null) {
                    mCallback1 = new OnClickListenerImpl();
                }
                onClickPlayPlayerModelMergedPlayerModel = mCallback1.setValue(playerModel);
                if (mCallback3 == null) {
                    mCallback3 = new OnClickListenerImpl2();
                }
                onClickRefreshPlayerModelMergedPlayerModel = mCallback3.setValue(playerModel);
                if (mCallback2 == null) {
                    mCallback2 = new OnClickListenerImpl4();
                }
                onClickFullScreenPlayerModelMergedPlayerModel = mCallback2.setValue(playerModel);
            }
            // isPortraitMode has no bit of its own. It is re-read whenever the model,
            // portraitVideo (0x2000) or landScape (0x4000) changes, and the branch bit recorded
            // here decides whether isPortraitVideo is read further down.
            if ((dirtyFlags & 0x206002L) != 0) {
                if (playerModel != null) {
                    playerModelPortraitMode = playerModel.isPortraitMode();
                }
                if((dirtyFlags & 0x206002L) != 0) {
                    if(playerModelPortraitMode) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x220002L) != 0 && playerModel != null) {
                playerModelProgressPlayerModelProgress = playerModel.getProgress();
            }
            // 0x201223 reads status for three consumers: time and seek-bar visibility (0x200202),
            // the refresh position (0x200223) and the speed button's visibility (0x201202).
            if ((dirtyFlags & 0x201223L) != 0) {
                if (playerModel != null) {
                    status = playerModel.getStatus();
                }
                if((dirtyFlags & 0x200202L) != 0) {
                    // time and seek bar are only shown when not live
                    boolean statusNotLive = status != com.bytedance.live.sdk.player.model.FusionPlayerModel.PlayStatus.LIVE;
                    if((dirtyFlags & 0x200202L) != 0) {
                        if(statusNotLive) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    // With no player model, status stays null. null differs from LIVE, so
                    // statusNotLive is true and the time and seek bar become VISIBLE.
                    statusNotLiveViewVisibleViewGone = ((statusNotLive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x208002L) != 0 && playerModel != null) {
                playerModelIsSeekbarEnablePlayerModelIsSeekbarEnable = playerModel.isSeekbarEnable();
            }
            if ((dirtyFlags & 0x201202L) != 0 && playerModel != null) {
                playerModelVidPlayerModelVid = playerModel.getVid();
            }
            if ((dirtyFlags & 0x200102L) != 0 && playerModel != null) {
                playerModelIsVideoPlayingPlayerModelIsPlaying = playerModel.isIsPlaying();
            }
            if ((dirtyFlags & 0x200802L) != 0 && playerModel != null) {
                playerModelDurationPlayerModelDuration = playerModel.getDuration();
            }
            if ((dirtyFlags & 0x204002L) != 0 && playerModel != null) {
                playerModelLandScapePlayerModelLandScape = playerModel.isLandScape();
            }
            if ((dirtyFlags & 0x200402L) != 0 && playerModel != null) {
                playerModelCurrentTimePlayerModelCurrentTime = playerModel.getCurrentTime();
            }
        }
        // 0x240004 combines the speed object bit, selectedSpeed 0x40000 and 0x200000. A null speed
        // model leaves the text null and the listener null.
        if ((dirtyFlags & 0x240004L) != 0) {
            if (speedModel != null) {
                selectedSpeedSpeedModelSelectedSpeedGet = speedModel.getSelectedSpeed();
            }
            if ((dirtyFlags & 0x200004L) != 0 && speedModel != null) {
                if (mCallback4 == null) {
                    mCallback4 = new OnClickListenerImpl3();
                }
                onClickSpeedModelMergedSpeedModel = mCallback4.setValue(speedModel);
            }
        }
        // 0x380008 gathers the resolution object bit with its two property bits, 0x80000 and
        // 0x100000, plus 0x200000.
        if ((dirtyFlags & 0x380008L) != 0) {
            if ((dirtyFlags & 0x200008L) != 0 && resolutionModel != null) {
                if (mCallback5 == null) {
                    mCallback5 = new OnClickListenerImpl1();
                }
                onClickResolutionModelMergedResolutionModel = mCallback5.setValue(resolutionModel);
            }
            if ((dirtyFlags & 0x280008L) != 0 && resolutionModel != null) {
                selectedReadableResolutionResolutionModelSelectedReadableResolutionGet = resolutionModel.getSelectedReadableResolution();
            }
            if ((dirtyFlags & 0x300008L) != 0) {
                if (resolutionModel != null) {
                    resolutionModelResolutionVisibility = resolutionModel.isResolutionVisibility();
                }
                if((dirtyFlags & 0x300008L) != 0) {
                    if(resolutionModelResolutionVisibility) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // resolutionVisibility false, including when the model is null, gives GONE, so
                // mboundView8 is removed from layout rather than only hidden.
                resolutionVisibilityViewVisibleViewGone = ((resolutionModelResolutionVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // portrait video is only read when the player is in portrait mode
        if ((dirtyFlags & 0x2000000L) != 0 && playerModel != null) {
            playerModelIsPortraitVideoPlayerModelIsPortraitVideo = playerModel.isPortraitVideo();
        }
        // Example: portraitMode true and portraitVideo true make portraitVideoInPortraitMode true,
        // so the not-value is false and bit 0x400000 is set. With portraitMode false, the
        // not-value is always true and bit 0x800000 is set.
        if ((dirtyFlags & 0x206002L) != 0) {
            boolean portraitVideoInPortraitMode = playerModelPortraitMode
                    ? playerModelIsPortraitVideoPlayerModelIsPortraitVideo : false;
            notPortraitVideoInPortraitMode = !portraitVideoInPortraitMode;
            if((dirtyFlags & 0x206002L) != 0) {
                if(notPortraitVideoInPortraitMode) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // landScape is read again here only on the 0x800000 branch, because notLandScape matters
        // only when the video is not a portrait video in portrait mode.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (playerModel != null) {
                playerModelLandScapePlayerModelLandScape = playerModel.isLandScape();
            }
            notLandScape = !playerModelLandScapePlayerModelLandScape;
        }
        if ((dirtyFlags & 0x206002L) != 0) {
            // The full-screen icon shows only when the bar is neither landscape nor showing a
            // portrait video in portrait mode. Example: portraitMode false and landScape false
            // give true; landScape true gives false.
            fullScreenIconVisible = notPortraitVideoInPortraitMode ? notLandScape : false;
        }
        if ((dirtyFlags & 0x200102L) != 0) {
            // Play/pause icon follows isPlaying. It is written when the isPlaying bit 0x100, the
            // model bit or 0x200000 is set.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setVideoPlayingIcon(this.mboundView1, playerModelIsVideoPlayingPlayerModelIsPlaying);
        }
        // A null model gives null listeners here, because setValue returns null, so clicks on
        // these views do nothing. Both refresh views share one listener.
        if ((dirtyFlags & 0x200002L) != 0) {
            this.mboundView1.setOnClickListener(onClickPlayPlayerModelMergedPlayerModel);
            this.mboundView10.setOnClickListener(onClickFullScreenPlayerModelMergedPlayerModel);
            this.mboundView9.setOnClickListener(onClickRefreshPlayerModelMergedPlayerModel);
            this.refreshIcon.setOnClickListener(onClickRefreshPlayerModelMergedPlayerModel);
        }
        if ((dirtyFlags & 0x206002L) != 0) {
            // Visibility and icon of mboundView10 are set separately: visibility from the combined
            // portrait/landscape rule, and the icon from landScape alone.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.mboundView10, fullScreenIconVisible);
        }
        if ((dirtyFlags & 0x204002L) != 0) {
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setFullScreenIcon(this.mboundView10, playerModelLandScapePlayerModelLandScape);
        }
        if ((dirtyFlags & 0x200041L) != 0) {
            // All three time text views share the custom time colour. mboundView5 gets only the
            // colour; its text is not bound here.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.customColor(this.mboundView4, playerTimeColor);
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.customColor(this.mboundView5, playerTimeColor);
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.customColor(this.mboundView6, playerTimeColor);
        }
        if ((dirtyFlags & 0x200402L) != 0) {
            // Current time and duration are written independently, each on its own bit: 0x400 for
            // the current time and 0x800 for the duration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, playerModelCurrentTimePlayerModelCurrentTime);
        }
        if ((dirtyFlags & 0x200802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, playerModelDurationPlayerModelDuration);
        }
        if ((dirtyFlags & 0x200008L) != 0) {
            // Listener, text and visibility of mboundView8 each have their own mask, so a text
            // change does not reset the listener.
            this.mboundView8.setOnClickListener(onClickResolutionModelMergedResolutionModel);
        }
        if ((dirtyFlags & 0x280008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, selectedReadableResolutionResolutionModelSelectedReadableResolutionGet);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            this.mboundView8.setVisibility(resolutionVisibilityViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x200011L) != 0) {
            // Both refresh views always receive the same icon from custom settings, null when
            // settings are absent.
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.mboundView9, liveRefreshIcon);
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.refreshIcon, liveRefreshIcon);
        }
        if ((dirtyFlags & 0x200223L) != 0) {
            // The two refresh views get the same status and side setting and differ only in the
            // boolean second argument passed to the adapter.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.liveRefreshPosition(this.mboundView9, true, status, refreshModelIsRefreshButtonAtRightCustomSettingsIsLiveRefreshButtonAtRight);
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.liveRefreshPosition(this.refreshIcon, false, status, refreshModelIsRefreshButtonAtRightCustomSettingsIsLiveRefreshButtonAtRight);
        }
        if ((dirtyFlags & 0x200202L) != 0) {
            // Time row and seek bar share one visibility: VISIBLE unless the status is LIVE.
            this.playTime.setVisibility(statusNotLiveViewVisibleViewGone);
            this.progressBar.setVisibility(statusNotLiveViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x208002L) != 0) {
            // The seek bar's enabled state, theme colour, listener and progress each follow their
            // own bit, so a progress tick (0x20000) rewrites only the progress.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewEnable(this.progressBar, playerModelIsSeekbarEnablePlayerModelIsSeekbarEnable);
        }
        if ((dirtyFlags & 0x200081L) != 0) {
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.playerThemeColor(this.progressBar, playerThemeColorCustomSettingsGetPlayerThemeColor);
        }
        if ((dirtyFlags & 0x210002L) != 0) {
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.seekBarListener(this.progressBar, playerModelSeekBarListener);
        }
        if ((dirtyFlags & 0x220002L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressBar, playerModelProgressPlayerModelProgress);
        }
        if ((dirtyFlags & 0x200004L) != 0) {
            this.speed.setOnClickListener(onClickSpeedModelMergedSpeedModel);
        }
        if ((dirtyFlags & 0x240004L) != 0) {
            // Text of the speed button comes from the speed model. Its visibility depends on the
            // player's vid and status, so it is also rewritten when only the player model changes.
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.speedText(this.speed, selectedSpeedSpeedModelSelectedSpeedGet);
        }
        if ((dirtyFlags & 0x201202L) != 0) {
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.videoSettingVisibility(this.speed, playerModelVidPlayerModelVid, status);
        }
    }
    /**
     * Reusable click forwarder. executeBindings keeps one instance per field and swaps in the
     * current model with setValue instead of allocating a new listener on each rebind.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        public OnClickListenerImpl4 setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            // Returning null for a null model makes the caller install no listener, so onClick is
            // only reachable while value is set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Full-screen clicks go to the model along with the clicked view.
            value.onClickFullScreen(arg0);
        }
    }
    /**
     * Same pattern for the speed model: the click goes to onClickSettingSpeed.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.SettingSpeedModel value;
        public OnClickListenerImpl3 setValue(com.bytedance.live.sdk.player.model.SettingSpeedModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickSettingSpeed(arg0);
        }
    }
    /**
     * Used for both refresh views, so either one triggers onClickRefresh on the same model.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        public OnClickListenerImpl2 setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickRefresh(arg0);
        }
    }
    /**
     * Forwards resolution clicks from mboundView8 to the resolution model.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.SettingResolutionModel value;
        public OnClickListenerImpl1 setValue(com.bytedance.live.sdk.player.model.SettingResolutionModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickSettingResolution(arg0);
        }
    }
    /**
     * Backs the play/pause view mboundView1 and forwards each click to playOrPauseVideo.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.playOrPauseVideo(arg0);
        }
    }
}
