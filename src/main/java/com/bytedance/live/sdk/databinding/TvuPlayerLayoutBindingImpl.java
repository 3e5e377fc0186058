package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;

public class TvuPlayerLayoutBindingImpl extends TvuPlayerLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0,
            new String[] {"tvu_player_control_bar", "tvu_player_portrait_control_bar", "tvu_player_simple_control_bar", "tvu_player_network_change_layout"},
            new int[] {1, 15, 19, 26},
            new int[] {R.layout.tvu_player_control_bar, R.layout.tvu_player_portrait_control_bar, R.layout.tvu_player_simple_control_bar, R.layout.tvu_player_network_change_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.control_and_status_layout, 2);
        sViewsWithIds.put(R.id.cover_image, 3);
        sViewsWithIds.put(R.id.floating_loading_layout, 4);
        sViewsWithIds.put(R.id.floating_loading_progress_bar, 5);
        sViewsWithIds.put(R.id.full_screen_return_btn, 6);
        sViewsWithIds.put(R.id.inner_player_view, 7);
        sViewsWithIds.put(R.id.land_control_layout, 8);
        sViewsWithIds.put(R.id.loading_layout, 9);
        sViewsWithIds.put(R.id.loading_progress_bar, 10);
        sViewsWithIds.put(R.id.people_count, 11);
        sViewsWithIds.put(R.id.play_icon, 12);
        sViewsWithIds.put(R.id.play_page_watermark, 13);
        sViewsWithIds.put(R.id.player_view_layout, 14);
        sViewsWithIds.put(R.id.portrait_control_layout, 16);
        sViewsWithIds.put(R.id.preview_prompt, 17);
        sViewsWithIds.put(R.id.room_status, 18);
        sViewsWithIds.put(R.id.status_water_mark, 20);
        sViewsWithIds.put(R.id.switch_line_view, 21);
        sViewsWithIds.put(R.id.switch_line_view_container, 22);
        sViewsWithIds.put(R.id.textureView, 23);
        sViewsWithIds.put(R.id.top_bar, 24);
        sViewsWithIds.put(R.id.top_bar_language_btn, 25);
    }

    public TvuPlayerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private TvuPlayerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.bytedance.live.sdk.databinding.TvuPlayerControlBarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (com.bytedance.live.sdk.player.view.PlayerView) bindings[14]
            , (com.bytedance.live.sdk.databinding.TvuPlayerPortraitControlBarBinding) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.bytedance.live.sdk.databinding.TvuPlayerSimpleControlBarBinding) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (com.bytedance.live.sdk.player.view.LandSwitchLineView) bindings[21]
            , (android.widget.FrameLayout) bindings[22]
            , (com.bytedance.live.sdk.player.view.TextureVideoView) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (com.bytedance.live.sdk.databinding.TvuPlayerNetworkChangeLayoutBinding) bindings[26]
            );
        setContainedBinding(this.bottomBar);
        setContainedBinding(this.portraitBottomBar);
        setContainedBinding(this.simpleBottomBar);
        setContainedBinding(this.tvuNetworkChange);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        bottomBar.invalidateAll();
        portraitBottomBar.invalidateAll();
        simpleBottomBar.invalidateAll();
        tvuNetworkChange.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (portraitBottomBar.hasPendingBindings()) {
            return true;
        }
        if (simpleBottomBar.hasPendingBindings()) {
            return true;
        }
        if (tvuNetworkChange.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.playerModel == variableId) {
            setPlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) variable);
        }
        else if (BR.playUIModel == variableId) {
            setPlayUIModel((com.bytedance.live.sdk.player.model.PlayUIModel) variable);
        }
        else if (BR.speedModel == variableId) {
            setSpeedModel((com.bytedance.live.sdk.player.model.SettingSpeedModel) variable);
        }
        else if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.resolutionModel == variableId) {
            setResolutionModel((com.bytedance.live.sdk.player.model.SettingResolutionModel) variable);
        }
        else if (BR.languageModel == variableId) {
            setLanguageModel((com.bytedance.live.sdk.player.model.LanguageModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel) {
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }

    @Override
    public void setPlayUIModel(@Nullable com.bytedance.live.sdk.player.model.PlayUIModel PlayUIModel) {
        this.mPlayUIModel = PlayUIModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playUIModel);
        super.requestRebind();
    }

    @Override
    public void setSpeedModel(@Nullable com.bytedance.live.sdk.player.model.SettingSpeedModel SpeedModel) {
        this.mSpeedModel = SpeedModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.speedModel);
        super.requestRebind();
    }

    @Override
    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customSettings);
        super.requestRebind();
    }

    @Override
    public void setResolutionModel(@Nullable com.bytedance.live.sdk.player.model.SettingResolutionModel ResolutionModel) {
        this.mResolutionModel = ResolutionModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resolutionModel);
        super.requestRebind();
    }

    @Override
    public void setLanguageModel(@Nullable com.bytedance.live.sdk.player.model.LanguageModel LanguageModel) {
        this.mLanguageModel = LanguageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.languageModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel = mPlayerModel;
        com.bytedance.live.sdk.player.model.SettingSpeedModel speedModel = mSpeedModel;
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        com.bytedance.live.sdk.player.model.SettingResolutionModel resolutionModel = mResolutionModel;
        if ((dirtyFlags & 0x1L) != 0) {
            // the included bars take the variables of the same names
            this.bottomBar.setPlayerModel(playerModel);
            this.bottomBar.setSpeedModel(speedModel);
            this.bottomBar.setCustomSettings(customSettings);
            this.bottomBar.setResolutionModel(resolutionModel);
            this.portraitBottomBar.setPlayerModel(playerModel);
            this.portraitBottomBar.setSpeedModel(speedModel);
            this.portraitBottomBar.setCustomSettings(customSettings);
            this.portraitBottomBar.setResolutionModel(resolutionModel);
            this.simpleBottomBar.setPlayerModel(playerModel);
            this.simpleBottomBar.setCustomSettings(customSettings);
            this.tvuNetworkChange.setPlayerModel(playerModel);
            this.tvuNetworkChange.setCustomSettings(customSettings);
        }
        executeBindingsOn(bottomBar);
        executeBindingsOn(portraitBottomBar);
        executeBindingsOn(simpleBottomBar);
        executeBindingsOn(tvuNetworkChange);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
