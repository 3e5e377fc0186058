/*
 * Base binding for the replay layout. It holds a FusionPlayerModel and a CustomSettings and
 * exposes no view fields, since its constructor takes none. Instances come from inflate, which
 * builds the layout, or from bind, which wraps an existing view. Both go through the replay layout
 * resource and cast the result to this type.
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
import com.bytedance.live.sdk.player.model.FusionPlayerModel;

public abstract class TvuPlayerReplayLayoutBinding extends ViewDataBinding {
    @Bindable
    protected FusionPlayerModel mPlayerModel;
    @Bindable
    protected CustomSettings mCustomSettings;

    /**
     * No views are passed in, so this binding gives callers no direct view fields.
     */
    protected TvuPlayerReplayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The setters are abstract; the getters read the protected fields, which stay null until a
     * subclass stores a value.
     */
    public abstract void setPlayerModel(@Nullable FusionPlayerModel playerModel);

    @Nullable
    public FusionPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    public abstract void setCustomSettings(@Nullable CustomSettings customSettings);

    @Nullable
    public CustomSettings getCustomSettings() {
        return mCustomSettings;
    }

    @NonNull
    public static TvuPlayerReplayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuPlayerReplayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the replay layout resource produces a binding of this type.
        return (TvuPlayerReplayLayoutBinding)inflateInternal(inflater, R.layout.tvu_player_replay_layout, root, attachToRoot, component);
    }

    @NonNull
    public static TvuPlayerReplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuPlayerReplayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout params are applied and nothing is attached.
        return (TvuPlayerReplayLayoutBinding)inflateInternal(inflater, R.layout.tvu_player_replay_layout, null, false, component);
    }

    /**
     * Wraps an already inflated replay view using the default component.
     */
    public static TvuPlayerReplayLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TvuPlayerReplayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (TvuPlayerReplayLayoutBinding)bind(component, view, R.layout.tvu_player_replay_layout);
    }
}
