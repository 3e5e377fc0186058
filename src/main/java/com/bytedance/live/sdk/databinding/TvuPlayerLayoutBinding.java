/*
 * Declares the binding for the main player layout: twenty-six final fields hold its views, and
 * four of them are bindings of nested layouts rather than plain views. Six bindable models are
 * reachable through getters, while their setters are left to a subclass. The constructor only
 * stores what it receives. The static inflate and bind helpers route through ViewDataBinding with
 * the tvu_player_layout id, and the overloads without a component fall back to DataBindingUtil's
 * default one.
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

public abstract class TvuPlayerLayoutBinding extends ViewDataBinding {

    /**
     * A nested binding rather than a view: the inner layout's views and model setters are reached
     * through this field.
     */
    @NonNull
    public final TvuPlayerControlBarBinding bottomBar;
    @NonNull
    public final android.widget.FrameLayout controlAndStatusLayout;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.LinearLayout floatingLoadingLayout;
    @NonNull
    public final android.widget.ImageView floatingLoadingProgressBar;
    @NonNull
    public final android.widget.ImageView fullScreenReturnBtn;
    @NonNull
    public final android.widget.FrameLayout innerPlayerView;
    @NonNull
    public final android.widget.FrameLayout landControlLayout;
    @NonNull
    public final android.widget.LinearLayout loadingLayout;
    @NonNull
    public final android.widget.ImageView loadingProgressBar;
    @NonNull
    public final android.widget.LinearLayout peopleCount;
    @NonNull
    public final android.widget.ImageView playIcon;
    @NonNull
    public final android.widget.FrameLayout playPageWatermark;
    @NonNull
    public final com.bytedance.live.sdk.player.view.PlayerView playerViewLayout;
    /**
     * Another nested binding, of the same kind as bottomBar but of a different type.
     */
    @NonNull
    public final TvuPlayerPortraitControlBarBinding portraitBottomBar;
    @NonNull
    public final android.widget.FrameLayout portraitControlLayout;
    @NonNull
    public final android.widget.TextView previewPrompt;
    @NonNull
    public final android.widget.TextView roomStatus;
    /**
     * Third nested binding; its root view and its own models are managed through its own binding
     * class.
     */
    @NonNull
    public final TvuPlayerSimpleControlBarBinding simpleBottomBar;
    @NonNull
    public final android.widget.LinearLayout statusWaterMark;
    @NonNull
    public final com.bytedance.live.sdk.player.view.LandSwitchLineView switchLineView;
    @NonNull
    public final android.widget.FrameLayout switchLineViewContainer;
    @NonNull
    public final com.bytedance.live.sdk.player.view.TextureVideoView textureView;
    @NonNull
    public final android.widget.FrameLayout topBar;
    @NonNull
    public final android.widget.ImageView topBarLanguageBtn;
    /**
     * Fourth nested binding, of the network-change layout, which exposes a single button and two
     * models of its own.
     */
    @NonNull
    public final TvuPlayerNetworkChangeLayoutBinding tvuNetworkChange;
    /**
     * Model fields start null, and each getter returns its field directly, so a getter reports
     * null until something assigns it.
     */
    @Bindable
    protected com.bytedance.live.sdk.player.model.FusionPlayerModel mPlayerModel;
    @Bindable
    protected com.bytedance.live.sdk.player.model.PlayUIModel mPlayUIModel;
    @Bindable
    protected com.bytedance.live.sdk.player.model.SettingSpeedModel mSpeedModel;
    @Bindable
    protected CustomSettings mCustomSettings;
    @Bindable
    protected com.bytedance.live.sdk.player.model.SettingResolutionModel mResolutionModel;
    @Bindable
    protected com.bytedance.live.sdk.player.model.LanguageModel mLanguageModel;

    /**
     * Parameters follow the fields in name order, so adding or removing a view changes this
     * signature and the matching super call in every subclass.
     */
    protected TvuPlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TvuPlayerControlBarBinding bottomBar
        , android.widget.FrameLayout controlAndStatusLayout
        , android.widget.ImageView coverImage
        , android.widget.LinearLayout floatingLoadingLayout
        , android.widget.ImageView floatingLoadingProgressBar
        , android.widget.ImageView fullScreenReturnBtn
        , android.widget.FrameLayout innerPlayerView
        , android.widget.FrameLayout landControlLayout
        , android.widget.LinearLayout loadingLayout
        , android.widget.ImageView loadingProgressBar
        , android.widget.LinearLayout peopleCount
        , android.widget.ImageView playIcon
        , android.widget.FrameLayout playPageWatermark
        , com.bytedance.live.sdk.player.view.PlayerView playerViewLayout
        , TvuPlayerPortraitControlBarBinding portraitBottomBar
        , android.widget.FrameLayout portraitControlLayout
        , android.widget.TextView previewPrompt
        , android.widget.TextView roomStatus
        , TvuPlayerSimpleControlBarBinding simpleBottomBar
        , android.widget.LinearLayout statusWaterMark
        , com.bytedance.live.sdk.player.view.LandSwitchLineView switchLineView
        , android.widget.FrameLayout switchLineViewContainer
        , com.bytedance.live.sdk.player.view.TextureVideoView textureView
        , android.widget.FrameLayout topBar
        , android.widget.ImageView topBarLanguageBtn
        , TvuPlayerNetworkChangeLayoutBinding tvuNetworkChange
    ) {
        // The count of observed local fields goes to the base class; the subclass uses those slots
        // for change listeners.
        super(_bindingComponent, _root, _localFieldCount);
        // Stores each argument unchanged; the @NonNull marks make passing real views and nested
        // bindings a precondition for callers.
        this.bottomBar = bottomBar;
        this.controlAndStatusLayout = controlAndStatusLayout;
        this.coverImage = coverImage;
        this.floatingLoadingLayout = floatingLoadingLayout;
        this.floatingLoadingProgressBar = floatingLoadingProgressBar;
        this.fullScreenReturnBtn = fullScreenReturnBtn;
        this.innerPlayerView = innerPlayerView;
        this.landControlLayout = landControlLayout;
        this.loadingLayout = loadingLayout;
        this.loadingProgressBar = loadingProgressBar;
        this.peopleCount = peopleCount;
        this.playIcon = playIcon;
        this.playPageWatermark = playPageWatermark;
        this.playerViewLayout = playerViewLayout;
        this.portraitBottomBar = portraitBottomBar;
        this.portraitControlLayout = portraitControlLayout;
        this.previewPrompt = previewPrompt;
        this.roomStatus = roomStatus;
        this.simpleBottomBar = simpleBottomBar;
        this.statusWaterMark = statusWaterMark;
        this.switchLineView = switchLineView;
        this.switchLineViewContainer = switchLineViewContainer;
        this.textureView = textureView;
        this.topBar = topBar;
        this.topBarLanguageBtn = topBarLanguageBtn;
        this.tvuNetworkChange = tvuNetworkChange;
    }
    /**
     * Six abstract setters pair with the getters below them; a subclass must implement all six
     * before it can be instantiated.
     */
    public abstract void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel);
    @Nullable
    public com.bytedance.live.sdk.player.model.FusionPlayerModel getPlayerModel() {
        return mPlayerModel;
    }
    public abstract void setPlayUIModel(@Nullable com.bytedance.live.sdk.player.model.PlayUIModel playUIModel);
    @Nullable
    public com.bytedance.live.sdk.player.model.PlayUIModel getPlayUIModel() {
        return mPlayUIModel;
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
    public abstract void setLanguageModel(@Nullable com.bytedance.live.sdk.player.model.LanguageModel languageModel);
    @Nullable
    public com.bytedance.live.sdk.player.model.LanguageModel getLanguageModel() {
        return mLanguageModel;
    }

    @NonNull
    public static TvuPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot true adds the inflated view to root, while
        // false only takes layout parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates tvu_player_layout, builds the binding, and returns it as this
        // type, passing the component on to binding adapters.
        return ViewDataBinding.<TvuPlayerLayoutBinding>inflateInternal(inflater, R.layout.tvu_player_layout, root, attachToRoot, component);
    }
    @NonNull
    public static TvuPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TvuPlayerLayoutBinding>inflateInternal(inflater, R.layout.tvu_player_layout, null, false, component);
    }
    public static TvuPlayerLayoutBinding bind(@NonNull View view) {
        // For a view that was already inflated; the default component is supplied here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TvuPlayerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from tvu_player_layout.
        return (TvuPlayerLayoutBinding)bind(component, view, R.layout.tvu_player_layout);
    }
}
