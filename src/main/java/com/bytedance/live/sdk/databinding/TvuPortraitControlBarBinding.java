/*
 * Data-binding base for the portrait control bar layout. It exposes the play/pause button, the
 * play-time container, the FusionPlayerSeekBar and the speed text view. It also declares three
 * bindable variables: the speed model, the player model and the custom settings. Each variable
 * sits in a protected field that its getter reads and that an abstract setter, left to a subclass,
 * writes. The static inflate overloads without a component pass DataBindingUtil's default
 * component to the ones that inflate R.layout.tvu_portrait_control_bar, and bind wraps a view that
 * has already been inflated.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;
import com.bytedance.live.sdk.player.view.FusionPlayerSeekBar;

public abstract class TvuPortraitControlBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout playOrPauseBtn;

  @NonNull
  public final LinearLayout playTime;

  @NonNull
  public final FusionPlayerSeekBar portraitProgressBar;

  @NonNull
  public final TextView speed;

  /**
   * These three fields stay null until their setters run, and the getters return them as they are.
   */
  @Bindable
  protected SettingSpeedModel mSpeedModel;

  @Bindable
  protected FusionPlayerModel mPlayerModel;

  @Bindable
  protected CustomSettings mCustomSetting;

  /**
   * The subclass passes in views it has already located in the inflated layout; _localFieldCount
   * sizes its observable slots.
   */
  protected TvuPortraitControlBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout playOrPauseBtn, LinearLayout playTime,
      FusionPlayerSeekBar portraitProgressBar, TextView speed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playOrPauseBtn = playOrPauseBtn;
    this.playTime = playTime;
    this.portraitProgressBar = portraitProgressBar;
    this.speed = speed;
  }

  /**
   * The setters are abstract, so the subclass decides how each variable is stored and when views
   * rebind.
   */
  public abstract void setSpeedModel(@Nullable SettingSpeedModel speedModel);

  @Nullable
  public SettingSpeedModel getSpeedModel() {
    return mSpeedModel;
  }

  public abstract void setPlayerModel(@Nullable FusionPlayerModel playerModel);

  @Nullable
  public FusionPlayerModel getPlayerModel() {
    return mPlayerModel;
  }

  public abstract void setCustomSetting(@Nullable CustomSettings CustomSetting);

  @Nullable
  public CustomSettings getCustomSetting() {
    return mCustomSetting;
  }

  @NonNull
  public static TvuPortraitControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuPortraitControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated bar is added to root; when it is false root only
    // supplies layout parameters.
    return ViewDataBinding.<TvuPortraitControlBarBinding>inflateInternal(inflater, R.layout.tvu_portrait_control_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TvuPortraitControlBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuPortraitControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached for the caller to place.
    return ViewDataBinding.<TvuPortraitControlBarBinding>inflateInternal(inflater, R.layout.tvu_portrait_control_bar, null, false, component);
  }

  public static TvuPortraitControlBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuPortraitControlBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from the control bar
    // layout.
    return (TvuPortraitControlBarBinding)bind(component, view, R.layout.tvu_portrait_control_bar);
  }
}
