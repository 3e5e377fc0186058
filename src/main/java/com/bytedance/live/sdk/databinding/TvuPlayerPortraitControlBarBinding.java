/*
 * Declares the view fields, bindable variables and factory methods for the portrait control bar
 * layout, leaving the setters to a concrete subclass. Callers get an instance from inflate, which
 * builds the layout's views, or from bind, which wraps a view that already exists. They then hand
 * it a FusionPlayerModel, a SettingSpeedModel, a CustomSettings and a SettingResolutionModel
 * through the setters. The getters return the protected fields, which are null until they are set.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.SettingResolutionModel;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;
import com.bytedance.live.sdk.player.view.FusionPlayerSeekBar;

public abstract class TvuPlayerPortraitControlBarBinding extends ViewDataBinding {
    /**
     * The seek bar, refresh icon and speed label are final, handed in once by the subclass and
     * never reassigned.
     */
    @NonNull
    public final FusionPlayerSeekBar progressBar;
    @NonNull
    public final ImageView refreshIcon;
    @NonNull
    public final TextView speed;
    /**
     * These fields are protected so that subclass setters can store the variables the layout binds
     * to.
     */
    @Bindable
    protected FusionPlayerModel mPlayerModel;
    @Bindable
    protected SettingSpeedModel mSpeedModel;
    @Bindable
    protected CustomSettings mCustomSettings;
    @Bindable
    protected SettingResolutionModel mResolutionModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve, and the three
     * views must already be resolved by the subclass.
     */
    protected TvuPlayerPortraitControlBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 FusionPlayerSeekBar progressBar, ImageView refreshIcon, TextView speed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.refreshIcon = refreshIcon;
        this.speed = speed;
    }

    /**
     * Abstract, so how the variable is stored and observed is left to the subclass.
     */
    public abstract void setPlayerModel(@Nullable FusionPlayerModel playerModel);

    @Nullable
    public FusionPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    public abstract void setSpeedModel(@Nullable SettingSpeedModel speedModel);

    @Nullable
    public SettingSpeedModel getSpeedModel() {
        return mSpeedModel;
    }

    public abstract void setCustomSettings(@Nullable CustomSettings customSettings);

    @Nullable
    public CustomSettings getCustomSettings() {
        return mCustomSettings;
    }

    public abstract void setResolutionModel(@Nullable SettingResolutionModel resolutionModel);

    @Nullable
    public SettingResolutionModel getResolutionModel() {
        return mResolutionModel;
    }

    /**
     * Uses the default binding component; attachToRoot follows the usual LayoutInflater rules for
     * root.
     */
    @NonNull
    public static TvuPlayerPortraitControlBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuPlayerPortraitControlBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when this layout resource produces a binding of this type.
        return (TvuPlayerPortraitControlBarBinding)inflateInternal(inflater, R.layout.tvu_player_portrait_control_bar, root, attachToRoot, component);
    }

    @NonNull
    public static TvuPlayerPortraitControlBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuPlayerPortraitControlBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout params are applied and nothing is attached.
        return (TvuPlayerPortraitControlBarBinding)inflateInternal(inflater, R.layout.tvu_player_portrait_control_bar, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of building a new one.
     */
    public static TvuPlayerPortraitControlBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TvuPlayerPortraitControlBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id, so the view is checked against this layout before a binding is
        // returned.
        return (TvuPlayerPortraitControlBarBinding)bind(component, view, R.layout.tvu_player_portrait_control_bar);
    }
}
