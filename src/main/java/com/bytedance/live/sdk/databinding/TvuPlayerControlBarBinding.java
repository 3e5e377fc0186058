/*
 * Declares the binding for a player control bar layout: four views are exposed as final fields,
 * and four bindable models are held in fields whose setters a subclass implements. The static
 * inflate and bind helpers all end in ViewDataBinding calls with the tvu_player_control_bar layout
 * id, and the shorter overloads supply DataBindingUtil's default component.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;

public abstract class TvuPlayerControlBarBinding extends ViewDataBinding {

    /**
     * View fields are set once in the constructor and never reassigned, so callers may keep
     * references for the life of the binding.
     */
    @NonNull
    public final android.widget.LinearLayout playTime;
    @NonNull
    public final com.bytedance.live.sdk.player.view.FusionPlayerSeekBar progressBar;
    @NonNull
    public final android.widget.ImageView refreshIcon;
    @NonNull
    public final android.widget.TextView speed;
    @Bindable
    protected com.bytedance.live.sdk.player.model.FusionPlayerModel mPlayerModel;
    @Bindable
    protected com.bytedance.live.sdk.player.model.SettingSpeedModel mSpeedModel;
    @Bindable
    protected CustomSettings mCustomSettings;
    @Bindable
    protected com.bytedance.live.sdk.player.model.SettingResolutionModel mResolutionModel;

    protected TvuPlayerControlBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout playTime
        , com.bytedance.live.sdk.player.view.FusionPlayerSeekBar progressBar
        , android.widget.ImageView refreshIcon
        , android.widget.TextView speed
    ) {
        // _localFieldCount is the number of observable objects the concrete subclass tracks
        // through its registration slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.playTime = playTime;
        this.progressBar = progressBar;
        this.refreshIcon = refreshIcon;
        this.speed = speed;
    }
    /**
     * Left to the subclass, which decides how the model reaches the views; the getter below only
     * returns the field, which is null until something assigns it.
     */
    public abstract void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel);
    @Nullable
    public com.bytedance.live.sdk.player.model.FusionPlayerModel getPlayerModel() {
        return mPlayerModel;
    }
    public abstract void setSpeedModel(@Nullable com.bytedance.live.sdk.player.model.SettingSpeedModel speedModel);
    @Nullable
    public com.bytedance.live.sdk.player.model.SettingSpeedModel getSpeedModel() {
        return mSpeedModel;
    }
    public abstract void setCustomSettings(@Nullable CustomSettings customSettings);
    @Nullable
    public CustomSettings getCustomSettings() {
        return mCustomSettings;
    }
    public abstract void setResolutionModel(@Nullable com.bytedance.live.sdk.player.model.SettingResolutionModel resolutionModel);
    @Nullable
    public com.bytedance.live.sdk.player.model.SettingResolutionModel getResolutionModel() {
        return mResolutionModel;
    }

    @NonNull
    public static TvuPlayerControlBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated view to root; passing false uses root only
        // to build layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPlayerControlBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates tvu_player_control_bar and returns its binding as this type;
        // the component is passed through for custom binding adapters.
        return ViewDataBinding.<TvuPlayerControlBarBinding>inflateInternal(inflater, R.layout.tvu_player_control_bar, root, attachToRoot, component);
    }
    @NonNull
    public static TvuPlayerControlBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no container layout parameters until it
        // is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPlayerControlBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TvuPlayerControlBarBinding>inflateInternal(inflater, R.layout.tvu_player_control_bar, null, false, component);
    }
    public static TvuPlayerControlBarBinding bind(@NonNull View view) {
        // Returns the binding for a view already inflated from tvu_player_control_bar; the cast
        // relies on the view coming from that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TvuPlayerControlBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (TvuPlayerControlBarBinding)bind(component, view, R.layout.tvu_player_control_bar);
    }
}
