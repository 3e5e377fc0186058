/*
 * Keeps the portrait player control bar in sync with three observable objects: custom settings
 * (time and theme colors), the player model (play state, status, times, progress, seek listener)
 * and the speed model (selected speed). Setters and property-change callbacks only set bits in a
 * shared dirty-flag word under a lock and request a rebind. executeBindings later takes and clears
 * that word, reads only the properties whose bits are set, and pushes them into the views through
 * binding adapters. The constructor must locate the views and call invalidateAll before the first
 * pass so that every view is filled once.
 */
package com.bytedance.live.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;

public class TvuPortraitControlBarBindingImpl extends TvuPortraitControlBarBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the play/pause button id to slot 7 of the bindings array, so that view is found by
        // its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_or_pause_btn, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public TvuPortraitControlBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an eight-slot array, indices 0 to 7,
        // which the private constructor casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TvuPortraitControlBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed objects and matches local field ids 0 to 2 used by
        // updateRegistration; slots 7, 2, 4 and 6 go to the superclass's view fields.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.bytedance.live.sdk.player.view.FusionPlayerSeekBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The tags only served to locate views during mapBindings, so they are cleared once each
        // view is held in a field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.playTime.setTag(null);
        this.portraitProgressBar.setTag(null);
        this.speed.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass writes every view, even
        // while all three variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1000 is the full-refresh bit and every view mask in executeBindings includes it, so
        // this one bit makes all bindings run; plain assignment is enough because it already
        // covers everything.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including a single property bit from a change
            // callback.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id; an id this layout does not declare returns false, so the caller can
        // tell that the variable was ignored.
        boolean variableSet = true;
        if (BR.customSetting == variableId) {
            setCustomSetting((com.bytedance.live.sdk.player.CustomSettings) variable);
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

    public void setCustomSetting(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSetting) {
        // Local field id 0 ties change notifications from this object to onChangeCustomSetting;
        // registering null drops the listener on the old object.
        updateRegistration(0, CustomSetting);
        this.mCustomSetting = CustomSetting;
        synchronized(this) {
            // Bit 0x1 marks the whole object as replaced, and it appears in both color masks, so
            // both colors are read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customSetting);
        super.requestRebind();
    }
    public void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel) {
        // Local field id 1 routes this model's property changes to onChangePlayerModel.
        updateRegistration(1, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            // Bit 0x2 is part of every player-model mask, so a new model refreshes all six
            // player-driven bindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }
    public void setSpeedModel(@Nullable com.bytedance.live.sdk.player.model.SettingSpeedModel SpeedModel) {
        // Local field id 2 routes changes to onChangeSpeedModel; the bit 0x4 set below refreshes
        // the speed text.
        updateRegistration(2, SpeedModel);
        this.mSpeedModel = SpeedModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.speedModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in the setters; returning true tells
        // the base class a rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSetting((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangePlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) object, fieldId);
            case 2 :
                return onChangeSpeedModel((com.bytedance.live.sdk.player.model.SettingSpeedModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomSetting(com.bytedance.live.sdk.player.CustomSettings CustomSetting, int fieldId) {
        // BR._all means any property may have changed, so the object's own bit is set, and every
        // mask for this object includes that bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.playerTimeColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.playerThemeColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModel(com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isPlaying) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.status) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.currentTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.seekBarListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.duration) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeedModel(com.bytedance.live.sdk.player.model.SettingSpeedModel SpeedModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.selectedSpeed) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives while the
        // views are being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views whenever an object is null; for example, a null
        // customSetting passes color 0 to the time-color adapter.
        int customSettingPlayerTimeColor = 0;
        int customSettingPlayerThemeColor = 0;
        boolean playerModelIsPlaying = false;
        int playerModelProgress = 0;
        boolean playerModelStatusPlayStatusLIVE = false;
        android.widget.SeekBar.OnSeekBarChangeListener playerModelSeekBarListener = null;
        java.lang.String playerModelDuration = null;
        com.bytedance.live.sdk.player.CustomSettings customSetting = mCustomSetting;
        java.lang.String speedModelSelectedSpeed = null;
        com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel = mPlayerModel;
        java.lang.String playerModelCurrentTime = null;
        com.bytedance.live.sdk.player.model.SettingSpeedModel speedModel = mSpeedModel;
        com.bytedance.live.sdk.player.model.FusionPlayerModel.PlayStatus playerModelStatus = null;

        // 0x1019 is the union of both color masks: 0x1011 is full refresh, theme bit 0x10 and
        // object bit 0x1, and 0x1009 swaps in time bit 0x8.
        if ((dirtyFlags & 0x1019L) != 0) {


                if ((dirtyFlags & 0x1011L) != 0) {
                        // read customSetting.playerThemeColor
                        if (customSetting != null) {
                            customSettingPlayerThemeColor = customSetting.getPlayerThemeColor();
                        }
                }
                if ((dirtyFlags & 0x1009L) != 0) {
                        // read customSetting.playerTimeColor
                        if (customSetting != null) {
                            customSettingPlayerTimeColor = customSetting.getPlayerTimeColor();
                        }
                }
        }
        // 0x17e2 combines full refresh, object bit 0x2 and property bits 0x20 to 0x400. For
        // example, a currentTime change sets only 0x80, which passes 0x17e2 and 0x1082 but no
        // other player mask, so only the current-time text is rewritten.
        if ((dirtyFlags & 0x17e2L) != 0) {


                if ((dirtyFlags & 0x1202L) != 0) {
                        // read playerModel.progress
                        if (playerModel != null) {
                            playerModelProgress = playerModel.getProgress();
                        }
                }
                if ((dirtyFlags & 0x1102L) != 0) {
                        // read playerModel.seekBarListener
                        if (playerModel != null) {
                            playerModelSeekBarListener = playerModel.getSeekBarListener();
                        }
                }
                if ((dirtyFlags & 0x1402L) != 0) {
                        // read playerModel.duration
                        if (playerModel != null) {
                            playerModelDuration = playerModel.getDuration();
                        }
                }
                if ((dirtyFlags & 0x1042L) != 0) {
                        // read playerModel.status
                        if (playerModel != null) {
                            playerModelStatus = playerModel.getStatus();
                        }
                        // read (playerModel.status) == (com.bytedance.live.sdk.player.model.FusionPlayerModel.PlayStatus.LIVE)
                        if (playerModelStatus != null) {
                            playerModelStatusPlayStatusLIVE = playerModelStatus.equals(com.bytedance.live.sdk.player.model.FusionPlayerModel.PlayStatus.LIVE);
                        }

                        // read !(playerModel.status == PlayStatus.LIVE)
                        playerModelStatusPlayStatusLIVE = (!playerModelStatusPlayStatusLIVE);
                }
                if ((dirtyFlags & 0x1082L) != 0) {
                        // read playerModel.currentTime
                        if (playerModel != null) {
                            playerModelCurrentTime = playerModel.getCurrentTime();
                        }
                }
                if ((dirtyFlags & 0x1022L) != 0) {
                        // read playerModel.isPlaying
                        if (playerModel != null) {
                            playerModelIsPlaying = playerModel.isIsPlaying();
                        }
                }
        }
        if ((dirtyFlags & 0x1804L) != 0) {


                // This is the same mask as the outer check, so the inner test always passes when
                // it is reached.
                if ((dirtyFlags & 0x1804L) != 0) {
                        // read speedModel.selectedSpeed
                        if (speedModel != null) {
                            speedModelSelectedSpeed = speedModel.getSelectedSpeed();
                        }
                }
        }
        if ((dirtyFlags & 0x1022L) != 0) {

            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.playerStatus(this.mboundView1, playerModelIsPlaying);
        }
        // Both time texts share the time color, so one color change rewrites the current-time and
        // duration views together.
        if ((dirtyFlags & 0x1009L) != 0) {

            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.controlBarTimeColor(this.mboundView3, customSettingPlayerTimeColor);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.controlBarTimeColor(this.mboundView5, customSettingPlayerTimeColor);
        }
        // The text and color of mboundView3 are written under separate masks, so a time update
        // does not reapply the color.
        if ((dirtyFlags & 0x1082L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, playerModelCurrentTime);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, playerModelDuration);
        }
        if ((dirtyFlags & 0x1042L) != 0) {

            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.playTime, playerModelStatusPlayStatusLIVE);
        }
        if ((dirtyFlags & 0x1102L) != 0) {

            // The listener and the theme color both target portraitProgressBar, but under separate
            // masks 0x1102 and 0x1011, so one can change without rewriting the other.
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.portraitSeekBarListener(this.portraitProgressBar, playerModelSeekBarListener);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.progressBarColor(this.portraitProgressBar, customSettingPlayerThemeColor);
        }
        if ((dirtyFlags & 0x1202L) != 0) {

            // Progress defaults to 0 when the model is null, so the bar resets rather than keeping
            // its old position.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.portraitProgressBar, playerModelProgress);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // The speed text is rewritten when the speed model is replaced, when its selected
            // speed changes, or on a full refresh.
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.speedText(this.speed, speedModelSelectedSpeed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
