/*
 * Declares the binding for a small network-change layout with one rounded button view and two
 * bindable models, whose setters a subclass supplies. Its inflate and bind helpers use the
 * tvu_player_network_change_layout id and fall back to DataBindingUtil's default component.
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

public abstract class TvuPlayerNetworkChangeLayoutBinding extends ViewDataBinding {

    /**
     * The only view exposed; the constructor stores it once, and it is never reassigned.
     */
    @NonNull
    public final com.bytedance.live.sdk.player.view.RoundTextView networkChangeBtn;
    /**
     * Both model fields start null and are returned as they are by their getters.
     */
    @Bindable
    protected com.bytedance.live.sdk.player.model.FusionPlayerModel mPlayerModel;
    @Bindable
    protected CustomSettings mCustomSettings;

    /**
     * The button is the only view passed in; _localFieldCount goes to the base class for the
     * subclass's observed fields.
     */
    protected TvuPlayerNetworkChangeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bytedance.live.sdk.player.view.RoundTextView networkChangeBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.networkChangeBtn = networkChangeBtn;
    }
    /**
     * Implemented by a subclass; the getter below only reports what has been stored in the field.
     */
    public abstract void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel);
    @Nullable
    public com.bytedance.live.sdk.player.model.FusionPlayerModel getPlayerModel() {
        return mPlayerModel;
    }
    public abstract void setCustomSettings(@Nullable CustomSettings customSettings);
    @Nullable
    public CustomSettings getCustomSettings() {
        return mCustomSettings;
    }

    @NonNull
    public static TvuPlayerNetworkChangeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false leaves adding the view to the caller while still taking layout
        // parameters from root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPlayerNetworkChangeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through to inflateInternal, which returns the new binding as
        // this type.
        return ViewDataBinding.<TvuPlayerNetworkChangeLayoutBinding>inflateInternal(inflater, R.layout.tvu_player_network_change_layout, root, attachToRoot, component);
    }
    @NonNull
    public static TvuPlayerNetworkChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPlayerNetworkChangeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent here, so the returned root view has no container layout parameters yet.
        return ViewDataBinding.<TvuPlayerNetworkChangeLayoutBinding>inflateInternal(inflater, R.layout.tvu_player_network_change_layout, null, false, component);
    }
    public static TvuPlayerNetworkChangeLayoutBinding bind(@NonNull View view) {
        // Looks up the binding for an existing view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TvuPlayerNetworkChangeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so the view is expected to come from tvu_player_network_change_layout.
        return (TvuPlayerNetworkChangeLayoutBinding)bind(component, view, R.layout.tvu_player_network_change_layout);
    }
}
