/*
 * Declares the abstract binding for the simple control bar layout: it exposes the play time
 * container, refresh icon and seek bar as final fields and holds two bindable variables. The
 * layout-specific subclass implements the setters that store a variable and schedule a rebind. The
 * static inflate and bind factories go through ViewDataBinding with the
 * tvu_player_simple_control_bar layout id, and the overloads without a component use the default
 * component from DataBindingUtil.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.view.FusionPlayerSeekBar;

public abstract class TvuPlayerSimpleControlBarBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout playTime;
    @NonNull
    public final ImageView refreshIcon;
    @NonNull
    public final FusionPlayerSeekBar simpleProgressBar;
    /**
     * Protected so that the subclass setters can assign these fields; the getters return whatever
     * was last set, which may be null.
     */
    @Bindable
    protected CustomSettings mCustomSettings;
    @Bindable
    protected FusionPlayerModel mPlayerModel;

    /**
     * _localFieldCount is the number of observable slots that the subclass registers through
     * updateRegistration.
     */
    protected TvuPlayerSimpleControlBarBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout playTime, ImageView refreshIcon, FusionPlayerSeekBar simpleProgressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playTime = playTime;
        this.refreshIcon = refreshIcon;
        this.simpleProgressBar = simpleProgressBar;
    }

    /**
     * The subclass stores the value, marks its bindings dirty and requests a rebind.
     */
    public abstract void setCustomSettings(@Nullable CustomSettings customSettings);

    public abstract void setPlayerModel(@Nullable FusionPlayerModel playerModel);

    @Nullable
    public FusionPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    @Nullable
    public CustomSettings getCustomSettings() {
        return mCustomSettings;
    }

    @NonNull
    public static TvuPlayerSimpleControlBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuPlayerSimpleControlBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; root may be null only when
        // it is not attached.
        return ViewDataBinding.<TvuPlayerSimpleControlBarBinding>inflateInternal(inflater, R.layout.tvu_player_simple_control_bar, root, attachToRoot, component);
    }

    @NonNull
    public static TvuPlayerSimpleControlBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuPlayerSimpleControlBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // It is inflated with no parent and left unattached, so the caller must add the root view
        // itself.
        return ViewDataBinding.<TvuPlayerSimpleControlBarBinding>inflateInternal(inflater, R.layout.tvu_player_simple_control_bar, null, false, component);
    }

    public static TvuPlayerSimpleControlBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TvuPlayerSimpleControlBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view is the root of this layout inflated through data binding.
        return (TvuPlayerSimpleControlBarBinding)bind(component, view, R.layout.tvu_player_simple_control_bar);
    }
}
