/*
 * Binds a compact player control bar to two observable sources, a settings object and a player
 * model, and pushes their values into the bar's views. Setters and property callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, calls
 * just the getters whose bits are set, and calls the binding adapters for the affected views. Bits
 * 0x1 and 0x2 mark a whole-object change, bits 0x4 to 0x1000 mark single properties, and 0x2000
 * marks a full refresh, so every mask that drives a view holds 0x2000 plus the object and property
 * bits that feed it. Clicks go through three reusable listener classes that forward to the player
 * model.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter;

public class TvuPlayerSimpleControlBarBindingImpl extends TvuPlayerSimpleControlBarBinding {

    /**
     * Both tables are null, so mapBindings gets no included-layout table and no id table to locate
     * views with.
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
    /**
     * Each mboundViewN holds bindings[N]; these seven views are reachable only here, while indexes
     * 3, 4 and 6 are kept in the superclass fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private OnClickListenerImpl mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener;
    /**
     * The three listener instances are created lazily in executeBindings and reused on every later
     * rebind, with only their model reference replaced.
     */
    private OnClickListenerImpl1 mPlayerModelOnClickRefreshAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPlayerModelOnClickFullScreenAndroidViewViewOnClickListener;
    /**
     * Bit map: 0x1 settings object, 0x2 model object, 0x4 liveRefreshButtonAtRight, 0x8
     * liveRefreshIcon, 0x10 playerTimeColor, 0x20 playerThemeColor, 0x40 status, 0x80 isPlaying,
     * 0x100 currentTime, 0x200 seekBarListener, 0x400 seekbarEnable, 0x800 progress, 0x1000
     * duration, 0x2000 full refresh. The -1 start is replaced by invalidateAll in the constructor,
     * and every access is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public TvuPlayerSimpleControlBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 10 slots, indexes 0 to 9, which the
        // private constructor splits between this class and the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TvuPlayerSimpleControlBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local field slots: slot 0 holds the settings object and
        // slot 1 the player model, matching the updateRegistration ids and the onFieldChange
        // cases.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.bytedance.live.sdk.player.view.FusionPlayerSeekBar) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.playTime.setTag(null);
        this.refreshIcon.setTag(null);
        this.simpleProgressBar.setTag(null);
        // Stores this binding on the root so a later bind lookup on that view can find it.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings runs every branch even while
        // both variables are still null and pushes default values into all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits can be dropped because 0x2000
                // is part of every mask in executeBindings.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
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
    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        // Moves observation in slot 0 to the new settings object, so its later property changes
        // arrive through onFieldChange.
        updateRegistration(0, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            // 0x1 is tested by every settings-driven branch, so a new settings object refreshes
            // all views fed by it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customSettings);
        super.requestRebind();
    }
    @Override
    public void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel) {
        // Same pattern as the settings setter, using slot 1 and bit 0x2, which every model-driven
        // branch tests.
        updateRegistration(1, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; returning true tells the framework a rebind is
        // needed, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangePlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        // _all means any property may have changed, so it is treated like a whole new object and
        // sets 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.liveRefreshButtonAtRight) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.liveRefreshIcon) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.playerTimeColor) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.playerThemeColor) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModel(com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel, int fieldId) {
        // _all sets 0x2, which reruns every model branch; each listed property below sets only its
        // own bit, and others return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.status) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.isPlaying) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.currentTime) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.seekBarListener) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.seekbarEnable) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.duration) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false and keep those values when the source object is null,
        // so a null settings object or model pushes these defaults into the views.
        android.graphics.drawable.Drawable customSettingsLiveRefreshIcon = null;
        java.lang.String playerModelDuration = null;
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        int playerModelStatusPlayStatusLIVEViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener playerModelPlayOrPauseVideoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener playerModelOnClickRefreshAndroidViewViewOnClickListener = null;
        boolean customSettingsLiveRefreshButtonAtRight = false;
        int customSettingsPlayerThemeColor = 0;
        android.view.View.OnClickListener playerModelOnClickFullScreenAndroidViewViewOnClickListener = null;
        int playerModelProgress = 0;
        com.bytedance.live.sdk.player.model.FusionPlayerModel.PlayStatus playerModelStatus = null;
        int customSettingsPlayerTimeColor = 0;
        com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel = mPlayerModel;
        android.widget.SeekBar.OnSeekBarChangeListener playerModelSeekBarListener = null;
        java.lang.String playerModelCurrentTime = null;
        boolean playerModelSeekbarEnable = false;
        boolean playerModelIsPlaying = false;
        boolean playerModelStatusPlayStatusLIVE = false;

        // 0x207f is the union of every settings read below; it also holds 0x2 and 0x40 because the
        // refresh placement needs the settings flag when only the model status changed.
        if ((dirtyFlags & 0x207fL) != 0) {


            if ((dirtyFlags & 0x2009L) != 0) {

                    if (customSettings != null) {
                        // read customSettings.liveRefreshIcon
                        customSettingsLiveRefreshIcon = customSettings.getLiveRefreshIcon();
                    }
            }
            if ((dirtyFlags & 0x2021L) != 0) {

                    if (customSettings != null) {
                        // read customSettings.playerThemeColor
                        customSettingsPlayerThemeColor = customSettings.getPlayerThemeColor();
                    }
            }
            // 0x2047 mixes settings bits with model bits 0x2 and 0x40: the placement adapters take
            // both status and this flag together, so a status-only change must still re-read the
            // flag, or the default false would be passed.
            if ((dirtyFlags & 0x2047L) != 0) {

                    if (customSettings != null) {
                        // read customSettings.liveRefreshButtonAtRight
                        customSettingsLiveRefreshButtonAtRight = customSettings.isLiveRefreshButtonAtRight();
                    }
            }
            if ((dirtyFlags & 0x2011L) != 0) {

                    if (customSettings != null) {
                        // read customSettings.playerTimeColor
                        customSettingsPlayerTimeColor = customSettings.getPlayerTimeColor();
                    }
            }
        }
        // 0x3fc7 is the union of every model read below; it holds 0x1 and 0x4 for the reverse
        // reason, since a settings-only change to the refresh position must still re-read status.
        if ((dirtyFlags & 0x3fc7L) != 0) {


            if ((dirtyFlags & 0x2202L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.seekBarListener
                        playerModelSeekBarListener = playerModel.getSeekBarListener();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.duration
                        playerModelDuration = playerModel.getDuration();
                    }
            }
            if ((dirtyFlags & 0x2002L) != 0) {

                // With a null model this block is skipped and all three listeners stay null;
                // otherwise the cached instance is reused and pointed at the current model.
                if (playerModel != null) {
                    // read playerModel::playOrPauseVideo
                    playerModelPlayOrPauseVideoAndroidViewViewOnClickListener = (((mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener == null) ? (mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener).setValue(playerModel));
                    // read playerModel::onClickRefresh
                    playerModelOnClickRefreshAndroidViewViewOnClickListener = (((mPlayerModelOnClickRefreshAndroidViewViewOnClickListener == null) ? (mPlayerModelOnClickRefreshAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPlayerModelOnClickRefreshAndroidViewViewOnClickListener).setValue(playerModel));
                    // read playerModel::onClickFullScreen
                    playerModelOnClickFullScreenAndroidViewViewOnClickListener = (((mPlayerModelOnClickFullScreenAndroidViewViewOnClickListener == null) ? (mPlayerModelOnClickFullScreenAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPlayerModelOnClickFullScreenAndroidViewViewOnClickListener).setValue(playerModel));
                }
            }
            if ((dirtyFlags & 0x2802L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.progress
                        playerModelProgress = playerModel.getProgress();
                    }
            }
            if ((dirtyFlags & 0x2047L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.status
                        playerModelStatus = playerModel.getStatus();
                    }

                // Status other than LIVE gives 0, View.VISIBLE; LIVE gives 8, View.GONE. A null
                // status, as with no model, also counts as not LIVE, so the time row and seek bar
                // are shown.
                if ((dirtyFlags & 0x2042L) != 0) {

                        // read playerModel.status != ::PlayStatusLIVE
                        playerModelStatusPlayStatusLIVE = (playerModelStatus) != (com.bytedance.live.sdk.player.model.FusionPlayerModel.PlayStatus.LIVE);
                    if((dirtyFlags & 0x2042L) != 0) {
                        if(playerModelStatusPlayStatusLIVE) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read playerModel.status != ::PlayStatusLIVE ? 0 : 8
                        playerModelStatusPlayStatusLIVEViewVISIBLEViewGONE = ((playerModelStatusPlayStatusLIVE) ? (0) : (8));
                }
            }
            if ((dirtyFlags & 0x2102L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.currentTime
                        playerModelCurrentTime = playerModel.getCurrentTime();
                    }
            }
            if ((dirtyFlags & 0x2402L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.seekbarEnable
                        playerModelSeekbarEnable = playerModel.isSeekbarEnable();
                    }
            }
            if ((dirtyFlags & 0x2082L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.isPlaying
                        playerModelIsPlaying = playerModel.isIsPlaying();
                    }
            }
        }
        // Both placement adapters get the same status and right-side flag; the first is given
        // false and the second true as its fixed third argument.
        if ((dirtyFlags & 0x2047L) != 0) {

            LivePlayerBindingAdapter.SimpleBarLiveRefresh(this.mboundView1, playerModelStatus, false, customSettingsLiveRefreshButtonAtRight);
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.liveRefreshPosition(this.mboundView9, true, playerModelStatus, customSettingsLiveRefreshButtonAtRight);
        }
        if ((dirtyFlags & 0x2082L) != 0) {
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setVideoPlayingIcon(this.mboundView2, playerModelIsPlaying);
        }
        // The view at index 9 and the superclass refresh icon share one refresh listener; with no
        // model all four views get a null listener.
        if ((dirtyFlags & 0x2002L) != 0) {

            this.mboundView2.setOnClickListener(playerModelPlayOrPauseVideoAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(playerModelOnClickFullScreenAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(playerModelOnClickRefreshAndroidViewViewOnClickListener);
            this.refreshIcon.setOnClickListener(playerModelOnClickRefreshAndroidViewViewOnClickListener);
        }
        // Both time text views, current time and duration, take the same time colour.
        if ((dirtyFlags & 0x2011L) != 0) {

            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.customColor(this.mboundView5, customSettingsPlayerTimeColor);
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.customColor(this.mboundView7, customSettingsPlayerTimeColor);
        }
        // Example: a currentTime change sets 0x100, which passes 0x3fc7 and 0x2102, so only this
        // text view is rewritten and the duration is left alone.
        if ((dirtyFlags & 0x2102L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, playerModelCurrentTime);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, playerModelDuration);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.mboundView9, customSettingsLiveRefreshIcon);
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.refreshIcon, customSettingsLiveRefreshIcon);
        }
        // The time row and the seek bar always share one visibility value, derived from status.
        if ((dirtyFlags & 0x2042L) != 0) {

            this.playTime.setVisibility(playerModelStatusPlayStatusLIVEViewVISIBLEViewGONE);
            this.simpleProgressBar.setVisibility(playerModelStatusPlayStatusLIVEViewVISIBLEViewGONE);
        }
        // The seek bar's theme colour, listener, enabled state and progress each update under
        // their own bit, so one property change does not reset the others.
        if ((dirtyFlags & 0x2021L) != 0) {

            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.playerThemeColor(this.simpleProgressBar, customSettingsPlayerThemeColor);
        }
        if ((dirtyFlags & 0x2202L) != 0) {

            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.seekBarListener(this.simpleProgressBar, playerModelSeekBarListener);
        }
        if ((dirtyFlags & 0x2402L) != 0) {

            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewEnable(this.simpleProgressBar, playerModelSeekbarEnable);
        }
        if ((dirtyFlags & 0x2802L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.simpleProgressBar, playerModelProgress);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; replaced on each rebind through setValue.
         */
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            // Returns null for a null model, so the caller sets no listener rather than one that
            // would forward to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null, which holds while this instance is attached, since
            // setValue returns it only for a non-null model.
            this.value.playOrPauseVideo(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        public OnClickListenerImpl1 setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the model's refresh handler; this one instance serves both refresh
            // views.
            this.value.onClickRefresh(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        public OnClickListenerImpl2 setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the model's full-screen handler for clicks on the view at index 8.
            this.value.onClickFullScreen(arg0); 
        }
    }
}
