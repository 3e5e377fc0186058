/*
 * Keeps a portrait player control bar in step with four observable models: custom settings,
 * resolution, player and speed. Each model is watched through a numbered observation slot. When a
 * setter replaces a model, or a watched property of a model changes, a bit is ORed into
 * mDirtyFlags under the object lock and a rebind is requested. executeBindings later takes and
 * clears those bits, reads only the model values whose bits are set, and pushes them into the
 * views through binding adapters. Click listeners are small reusable objects that forward each
 * click to the current model.
 */
package com.bytedance.live.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;

/**
 * Observation slots used by updateRegistration and onFieldChange are 0 for customSettings, 1 for
 * resolutionModel, 2 for playerModel and 3 for speedModel; the slot count 4 is passed to the base
 * constructor.
 */
public class TvuPlayerPortraitControlBarBindingImpl extends TvuPlayerPortraitControlBarBinding  {

    /**
     * Both tables stay null, so mapBindings finds views only through the layout's binding tags,
     * and there are no included layouts to bind.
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
    private final android.widget.FrameLayout container;
    @NonNull
    private final android.widget.ImageView playOrPauseIcon;
    /**
     * Unnamed views as used in executeBindings: mboundView3 shows the current time, mboundView5
     * the duration, mboundView7 the selected resolution and mboundView8 the full-screen icon.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // variables
    @Nullable
    private OnClickListenerImpl3 refreshClickListener;
    /**
     * Each listener is created the first time executeBindings needs it and is then reused; only
     * its target model is swapped through setValue.
     */
    @Nullable
    private OnClickListenerImpl playOrPauseClickListener;
    @Nullable
    private OnClickListenerImpl1 speedClickListener;
    @Nullable
    private OnClickListenerImpl2 resolutionClickListener;
    @Nullable
    private OnClickListenerImpl4 fullScreenClickListener;
    // dirty flag bits of the pending rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills an array of nine views indexed by their binding tags, and index 0 is the
     * root container.
     */
    public TvuPlayerPortraitControlBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TvuPlayerPortraitControlBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class keeps the seek bar at index 4, the image at index 2 and the text at index
        // 6 as progressBar, refreshIcon and speed, which is why those three are not fields here; 4
        // is the number of observation slots.
        super(bindingComponent, root, 4
            , (com.bytedance.live.sdk.player.view.FusionPlayerSeekBar) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.container.setTag(null);
        this.playOrPauseIcon = (android.widget.ImageView) bindings[1];
        this.playOrPauseIcon.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.refreshIcon.setTag(null);
        this.speed.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then replaces the all-ones
        // start value of mDirtyFlags with the single full-refresh bit, so the first
        // executeBindings writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80000 is the full-refresh bit. Every mask in executeBindings includes it,
                // so setting it alone makes each read and each view write run.
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one ORed in by a model change since the last pass, means a
            // rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR variable id to its typed setter and returns false, changing nothing, for ids
        // this layout does not declare; a value of the wrong type fails with ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.resolutionModel == variableId) {
            setResolutionModel((com.bytedance.live.sdk.player.model.SettingResolutionModel) variable);
        }
        else if (BR.playerModel == variableId) {
            setPlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) variable);
        }
        else if (BR.speedModel == variableId) {
            setSpeedModel((com.bytedance.live.sdk.player.model.SettingSpeedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings customSettings) {
        // Moves the slot 0 observer from the previous settings object to this one; passing null
        // just stops observation.
        updateRegistration(0, customSettings);
        this.mCustomSettings = customSettings;
        synchronized(this) {
            // Setter bits are 0x1, 0x2, 0x4 and 0x8 for the four slots. Each means the whole
            // object was replaced, and every mask that reads that model includes its bit.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that the variable changed, then schedules
        // executeBindings instead of binding at once.
        notifyPropertyChanged(BR.customSettings);
        super.requestRebind();
    }
    @Override
    public void setResolutionModel(@Nullable com.bytedance.live.sdk.player.model.SettingResolutionModel resolutionModel) {
        // Same pattern as setCustomSettings, using slot 1 and bit 0x2.
        updateRegistration(1, resolutionModel);
        this.mResolutionModel = resolutionModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resolutionModel);
        super.requestRebind();
    }
    @Override
    public void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel) {
        // Same pattern, using slot 2 and bit 0x4.
        updateRegistration(2, playerModel);
        this.mPlayerModel = playerModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }
    @Override
    public void setSpeedModel(@Nullable com.bytedance.live.sdk.player.model.SettingSpeedModel speedModel) {
        // Same pattern, using slot 3 and bit 0x8.
        updateRegistration(3, speedModel);
        this.mSpeedModel = speedModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.speedModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a model in a registered slot reports a property change, with localFieldId
        // equal to the slot number from updateRegistration. Returning true tells the base class
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangeResolutionModel((com.bytedance.live.sdk.player.model.SettingResolutionModel) object, fieldId);
            case 2 :
                return onChangePlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) object, fieldId);
            case 3 :
                return onChangeSpeedModel((com.bytedance.live.sdk.player.model.SettingSpeedModel) object, fieldId);
        }
        // An unknown slot marks nothing and requests no rebind.
        return false;
    }
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        // BR._all means the whole object changed, so the setter bit 0x1 is reused instead of a
        // per-property bit.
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
        else if (fieldId == BR.playerTimeColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.playerThemeColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Properties that the bar does not display return false, so they cause no rebind.
        return false;
    }
    /**
     * Resolution bits are 0x2 for the whole model, 0x80 for resolutionVisibility and 0x100 for
     * selectedReadableResolution.
     */
    private boolean onChangeResolutionModel(com.bytedance.live.sdk.player.model.SettingResolutionModel ResolutionModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.resolutionVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.selectedReadableResolution) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Player bits are 0x4 for the whole model, then isPlaying 0x200, status 0x400, currentTime
     * 0x800, seekBarListener 0x1000, seekbarEnable 0x2000, progress 0x4000, duration 0x8000,
     * landScape 0x10000 and portraitVideo 0x20000.
     */
    private boolean onChangePlayerModel(com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.isPlaying) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.status) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.currentTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.seekBarListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.seekbarEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.duration) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.landScape) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.portraitVideo) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Speed bits are 0x8 for the whole model and 0x40000 for selectedSpeed.
     */
    private boolean onChangeSpeedModel(com.bytedance.live.sdk.player.model.SettingSpeedModel SpeedModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String speedModelSelectedSpeed = null;
        java.lang.String playerModelDuration = null;
        android.widget.SeekBar.OnSeekBarChangeListener playerModelSeekBarListener = null;
        com.bytedance.live.sdk.player.model.FusionPlayerModel.PlayStatus playerModelStatus = null;
        java.lang.String playerModelCurrentTime = null;
        java.lang.String resolutionModelSelectedReadableResolution = null;
        // Models are read once into locals, so the whole pass uses the same objects even if a
        // setter runs in the meantime.
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        int customSettingsPlayerThemeColor = 0;
        int customSettingsPlayerTimeColor = 0;
        com.bytedance.live.sdk.player.model.SettingResolutionModel resolutionModel = mResolutionModel;
        android.view.View.OnClickListener resolutionModelOnClickSettingResolution = null;
        int progress = 0;
        boolean playerModelIsLandScape = false;
        boolean playerModelNotPortraitVideo = false;
        boolean playerModelPortraitMode = false;
        boolean resolutionModelResolutionVisibility = false;
        boolean playerModelIsSeekbarEnable = false;
        android.view.View.OnClickListener playerModelPlayOrPauseVideo = null;
        boolean playerModelStatusNotLive = false;
        boolean playerModelStatusLive = false;
        android.view.View.OnClickListener playerModelOnClickRefresh = null;
        android.view.View.OnClickListener playerModelOnClickFullScreen = null;
        com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel = mPlayerModel;
        com.bytedance.live.sdk.player.model.SettingSpeedModel speedModel = mSpeedModel;
        boolean playerModelIsPlaying = false;
        int progressBarVisibility = 0;
        android.graphics.drawable.Drawable customSettingsLiveRefreshIcon = null;
        boolean playerModelPortraitVideo = false;
        android.view.View.OnClickListener speedModelOnClickSettingSpeed = null;
        boolean playerModelPortraitModeAndVideo = false;
        boolean playerModelNotLandScape = false;
        boolean fullScreenIconVisible = false;


        // Outer masks gate each model's group. 0x80071 is the union of 0x1, 0x10, 0x20, 0x40 and
        // the full-refresh bit, so an unrelated change skips every settings read. A null settings
        // object yields a null icon and colors of 0.
        if ((dirtyFlags & 0x80071L) != 0) {
        if ((dirtyFlags & 0x80011L) != 0) {
            // read customSettings.liveRefreshIcon
            customSettingsLiveRefreshIcon = ((customSettings) != null) ? customSettings.getLiveRefreshIcon() : null;
        }
        if ((dirtyFlags & 0x80041L) != 0) {
            // read customSettings.playerThemeColor
            customSettingsPlayerThemeColor = ((customSettings) != null) ? customSettings.getPlayerThemeColor() : 0;
        }
        if ((dirtyFlags & 0x80021L) != 0) {
            // read customSettings.playerTimeColor
            customSettingsPlayerTimeColor = ((customSettings) != null) ? customSettings.getPlayerTimeColor() : 0;
        }
        }
        // 0x80182 is the union of the resolution bits. A null resolution model gives a null
        // listener, null text and false visibility.
        if ((dirtyFlags & 0x80182L) != 0) {
        // setValue returns null for a null model, so the label gets no click listener instead of
        // one that would call a null model.
        if ((dirtyFlags & 0x80002L) != 0) {
            // read (true) ? resolutionModel::onClickSettingResolution : null
            resolutionModelOnClickSettingResolution = (true) ? ((resolutionModel) != null ? ((resolutionClickListener == null) ? (resolutionClickListener = new OnClickListenerImpl2()) : resolutionClickListener).setValue(resolutionModel) : null) : null;
        }
        if ((dirtyFlags & 0x80102L) != 0) {
            // read resolutionModel.selectedReadableResolution
            resolutionModelSelectedReadableResolution = ((resolutionModel) != null) ? resolutionModel.getSelectedReadableResolution() : null;
        }
        if ((dirtyFlags & 0x80082L) != 0) {
            // read resolutionModel.resolutionVisibility
            resolutionModelResolutionVisibility = ((resolutionModel) != null) ? resolutionModel.isResolutionVisibility() : false;
        }
        }
        // 0xbfe04 is the union of every player bit, 0x4 and 0x80000. A local keeps its default of
        // null, false or 0 when its bit is not set, and each view write below is guarded by the
        // same mask as the read it uses, so a default is never pushed by mistake.
        if ((dirtyFlags & 0xbfe04L) != 0) {
        if ((dirtyFlags & 0x81004L) != 0) {
            // read playerModel.seekBarListener
            playerModelSeekBarListener = ((playerModel) != null) ? playerModel.getSeekBarListener() : null;
        }
        if ((dirtyFlags & 0x88004L) != 0) {
            // read playerModel.duration
            playerModelDuration = ((playerModel) != null) ? playerModel.getDuration() : null;
        }
        // The three player click listeners depend only on which model object is bound, so they are
        // rebuilt only on 0x4 or a full refresh, not on property changes.
        if ((dirtyFlags & 0x80004L) != 0) {
            // read (true) ? playerModel::playOrPauseVideo : null
            playerModelPlayOrPauseVideo = (true) ? ((playerModel) != null ? ((playOrPauseClickListener == null) ? (playOrPauseClickListener = new OnClickListenerImpl()) : playOrPauseClickListener).setValue(playerModel) : null) : null;
            // read (true) ? playerModel::onClickRefresh : null
            playerModelOnClickRefresh = (true) ? ((playerModel) != null ? ((refreshClickListener == null) ? (refreshClickListener = new OnClickListenerImpl3()) : refreshClickListener).setValue(playerModel) : null) : null;
            // read (true) ? playerModel::onClickFullScreen : null
            playerModelOnClickFullScreen = (true) ? ((playerModel) != null ? ((fullScreenClickListener == null) ? (fullScreenClickListener = new OnClickListenerImpl4()) : fullScreenClickListener).setValue(playerModel) : null) : null;
        }
        if ((dirtyFlags & 0x90004L) != 0) {
            // read playerModel.landScape
            playerModelIsLandScape = ((playerModel) != null) ? playerModel.isLandScape() : false;
        }
        // portraitMode has no bit of its own. It is read again whenever landScape, portraitVideo
        // or the whole player model changes, as mask 0xb0004 combines 0x10000, 0x20000, 0x4 and
        // 0x80000.
        if ((dirtyFlags & 0xb0004L) != 0) {
            // read playerModel.portraitMode
            playerModelPortraitMode = ((playerModel) != null) ? playerModel.isPortraitMode() : false;
        // Bits above 0x80000 are branch markers added only to this pass's local copy. 0x200000
        // records that portraitMode is true, so portraitVideo is read below only when it can
        // change the result.
        if((dirtyFlags & 0xb0004L) != 0) {
            if(playerModelPortraitMode) {
                dirtyFlags |= 0x200000L;
            }
            else {
                dirtyFlags |= 0x100000L;
            }
        }
        }
        if ((dirtyFlags & 0x84004L) != 0) {
            // read playerModel.progress
            progress = ((playerModel) != null) ? playerModel.getProgress() : 0;
        }
        // A null model yields a null status, which counts as not live. The not-live flag is then
        // true for the time, duration and speed views, the live flag passed to the refresh icon is
        // false, and the seek bar gets VISIBLE. A live status gives INVISIBLE, which keeps the
        // seek bar's space in the layout.
        if ((dirtyFlags & 0x80404L) != 0) {
            // read playerModel.status
            playerModelStatus = ((playerModel) != null) ? playerModel.getStatus() : null;
            // read playerModel.status != PlayStatus.LIVE
            playerModelStatusNotLive = (playerModelStatus) != (com.bytedance.live.sdk.player.model.FusionPlayerModel.PlayStatus.LIVE);
            // read playerModel.status == PlayStatus.LIVE
            playerModelStatusLive = (playerModelStatus) == (com.bytedance.live.sdk.player.model.FusionPlayerModel.PlayStatus.LIVE);
        if((dirtyFlags & 0x80404L) != 0) {
            if(playerModelStatusNotLive) {
                dirtyFlags |= 0x2000000L;
            }
            else {
                dirtyFlags |= 0x1000000L;
            }
        }
            // read (playerModel.status != PlayStatus.LIVE) ? View.VISIBLE : View.INVISIBLE
            progressBarVisibility = (playerModelStatusNotLive) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x80804L) != 0) {
            // read playerModel.currentTime
            playerModelCurrentTime = ((playerModel) != null) ? playerModel.getCurrentTime() : null;
        }
        if ((dirtyFlags & 0x82004L) != 0) {
            // read playerModel.seekbarEnable
            playerModelIsSeekbarEnable = ((playerModel) != null) ? playerModel.isSeekbarEnable() : false;
        }
        if ((dirtyFlags & 0x80204L) != 0) {
            // read playerModel.isPlaying
            playerModelIsPlaying = ((playerModel) != null) ? playerModel.isIsPlaying() : false;
        }
        }
        // 0xc0008 covers selectedSpeed and the whole speed model. The click listener needs only
        // the model object, so it uses the narrower mask 0x80008.
        if ((dirtyFlags & 0xc0008L) != 0) {
            // read speedModel.selectedSpeed
            speedModelSelectedSpeed = ((speedModel) != null) ? speedModel.getSelectedSpeed() : null;
        if ((dirtyFlags & 0x80008L) != 0) {
            // read (true) ? speedModel::onClickSettingSpeed : null
            speedModelOnClickSettingSpeed = (true) ? ((speedModel) != null ? ((speedClickListener == null) ? (speedClickListener = new OnClickListenerImpl1()) : speedClickListener).setValue(speedModel) : null) : null;
        }
        }
        // Reached only when portraitMode was true, because 0x200000 is set only in that branch.
        if ((dirtyFlags & 0x200000L) != 0) {
            // read playerModel.portraitVideo
            playerModelPortraitVideo = ((playerModel) != null) ? playerModel.isPortraitVideo() : false;
        }
        // Example: portraitMode true and portraitVideo true make PortraitModeAndVideo true,
        // NotPortraitVideo false and set marker 0x400000, so landScape is not consulted and false
        // goes to the icon's visibility. portraitMode false makes NotPortraitVideo true and sets
        // marker 0x800000.
        if ((dirtyFlags & 0xb0004L) != 0) {
            // read playerModel.portraitMode ? playerModel.portraitVideo : false
            playerModelPortraitModeAndVideo = ((playerModelPortraitMode) ? (playerModelPortraitVideo) : (false));
            // read !(playerModel.portraitMode ? playerModel.portraitVideo : false)
            playerModelNotPortraitVideo = !(playerModelPortraitModeAndVideo);
        if((dirtyFlags & 0xb0004L) != 0) {
            if(playerModelNotPortraitVideo) {
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x400000L;
            }
        }
        }
        // If only portraitVideo changed (0x20000), the read under 0x90004 was skipped, so
        // landScape is fetched here. With a null model the local stays false, which counts as not
        // landscape.
        if ((dirtyFlags & 0x800000L) != 0) {
            // read playerModel.landScape
            if ((playerModel) != null) {
                playerModelIsLandScape = playerModel.isLandScape();
            }
            // read (playerModel.landScape) == (false)
            playerModelNotLandScape = ((playerModelIsLandScape) == (false));
        }
        // The icon is visible only when the video is not a portrait video shown in portrait mode
        // and the player is not landscape. Example: portraitMode false with landScape false gives
        // true, and landScape true gives false.
        if ((dirtyFlags & 0xb0004L) != 0) {
            // read !(playerModel.portraitMode ? playerModel.portraitVideo : false) ? (playerModel.landScape) == (false) : false
            fullScreenIconVisible = ((playerModelNotPortraitVideo) ? (playerModelNotLandScape) : (false));
        }
        // The adapters are static helpers, and what each does with its value is decided inside the
        // adapter.
        if ((dirtyFlags & 0x80204L) != 0) {
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setVideoPlayingIcon(this.playOrPauseIcon, playerModelIsPlaying);
        }
        // A null player model yields null listeners, which clear any listener set by an earlier
        // pass.
        if ((dirtyFlags & 0x80004L) != 0) {
            this.playOrPauseIcon.setOnClickListener(playerModelPlayOrPauseVideo);
            this.mboundView8.setOnClickListener(playerModelOnClickFullScreen);
            this.refreshIcon.setOnClickListener(playerModelOnClickRefresh);
        }
        // Current time and duration share playerTimeColor.
        if ((dirtyFlags & 0x80021L) != 0) {
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.customColor(this.mboundView3, customSettingsPlayerTimeColor);
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.customColor(this.mboundView5, customSettingsPlayerTimeColor);
        }
        // Status drives five views at once: time, duration and speed get the not-live flag, the
        // refresh icon gets the live flag, and the seek bar gets the visibility computed above.
        if ((dirtyFlags & 0x80404L) != 0) {
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.mboundView3, playerModelStatusNotLive);
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.mboundView5, playerModelStatusNotLive);
            this.progressBar.setVisibility(progressBarVisibility);
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.refreshIcon, playerModelStatusLive);
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.speed, playerModelStatusNotLive);
        }
        if ((dirtyFlags & 0x80804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, playerModelCurrentTime);
        }
        if ((dirtyFlags & 0x88004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, playerModelDuration);
        }
        if ((dirtyFlags & 0x80082L) != 0) {
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.mboundView7, resolutionModelResolutionVisibility);
        }
        if ((dirtyFlags & 0x80002L) != 0) {
            this.mboundView7.setOnClickListener(resolutionModelOnClickSettingResolution);
        }
        if ((dirtyFlags & 0x80102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, resolutionModelSelectedReadableResolution);
        }
        // The icon's image follows landScape, while its visibility is set just below from the
        // combined portrait and landscape condition.
        if ((dirtyFlags & 0x90004L) != 0) {
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setFullScreenIcon(this.mboundView8, playerModelIsLandScape);
        }
        if ((dirtyFlags & 0xb0004L) != 0) {
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.mboundView8, fullScreenIconVisible);
        }
        if ((dirtyFlags & 0x80041L) != 0) {
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.playerThemeColor(this.progressBar, customSettingsPlayerThemeColor);
        }
        if ((dirtyFlags & 0x81004L) != 0) {
            // The seek bar listener comes from the player model, so replacing the model rewires
            // seek events.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.seekBarListener(this.progressBar, playerModelSeekBarListener);
        }
        if ((dirtyFlags & 0x82004L) != 0) {
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewEnable(this.progressBar, playerModelIsSeekbarEnable);
        }
        if ((dirtyFlags & 0x84004L) != 0) {
            // progress is 0 when the player model is null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressBar, progress);
        }
        if ((dirtyFlags & 0x80011L) != 0) {
            // A null settings object passes a null drawable to the refresh icon adapter.
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.refreshIcon, customSettingsLiveRefreshIcon);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            // selectedSpeed is passed as text and is null when the speed model is null.
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.speedText(this.speed, speedModelSelectedSpeed);
        }
        if ((dirtyFlags & 0x80008L) != 0) {
            this.speed.setOnClickListener(speedModelOnClickSettingSpeed);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Model that receives the click; each setValue call replaces it.
         */
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        public OnClickListenerImpl4 setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener at all, instead
            // of one that holds a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onClickFullScreen on the player model.
            this.value.onClickFullScreen(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Same pattern as OnClickListenerImpl4, forwarding clicks to onClickRefresh on the player
         * model.
         */
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        public OnClickListenerImpl3 setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickRefresh(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onClickSettingResolution on the resolution model.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.SettingResolutionModel value;
        public OnClickListenerImpl2 setValue(com.bytedance.live.sdk.player.model.SettingResolutionModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSettingResolution(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onClickSettingSpeed on the speed model.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.SettingSpeedModel value;
        public OnClickListenerImpl1 setValue(com.bytedance.live.sdk.player.model.SettingSpeedModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSettingSpeed(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to playOrPauseVideo on the player model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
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
}
