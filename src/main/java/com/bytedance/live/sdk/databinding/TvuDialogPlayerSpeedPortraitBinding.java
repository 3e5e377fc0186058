/*
 * Declares the portrait speed dialog binding: like the landscape one it exposes the title text
 * view and a bindable speed model, and it adds a cancel button view. Its static inflate and bind
 * factories target tvu_dialog_player_speed_portrait. The short overloads supply the default
 * binding component and delegate to the deprecated overloads that take one.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;

public abstract class TvuDialogPlayerSpeedPortraitBinding extends ViewDataBinding {
  /**
   * Exposed to callers; the Impl class only looks it up by id and sets no listener on it.
   */
  @NonNull
  public final TextView speedCancelBtn;

  @NonNull
  public final TextView speedPlayTitleText;

  /**
   * Written by the subclass setter and returned by getSpeedModel; null until a model is set.
   */
  @Bindable
  protected SettingSpeedModel mSpeedModel;

  /**
   * Both views are TextViews, so the subclass must pass cancel before title or each field gets the
   * other view.
   */
  protected TvuDialogPlayerSpeedPortraitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView speedCancelBtn, TextView speedPlayTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedCancelBtn = speedCancelBtn;
    this.speedPlayTitleText = speedPlayTitleText;
  }

  /**
   * The Impl class registers the model for change events, marks it dirty and schedules a rebind.
   */
  public abstract void setSpeedModel(@Nullable SettingSpeedModel speedModel);

  @Nullable
  public SettingSpeedModel getSpeedModel() {
    return mSpeedModel;
  }

  @NonNull
  public static TvuDialogPlayerSpeedPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogPlayerSpeedPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Per LayoutInflater rules, when attachToRoot is false the root only supplies layout
    // parameters.
    return ViewDataBinding.<TvuDialogPlayerSpeedPortraitBinding>inflateInternal(inflater, R.layout.tvu_dialog_player_speed_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static TvuDialogPlayerSpeedPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogPlayerSpeedPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is returned unattached.
    return ViewDataBinding.<TvuDialogPlayerSpeedPortraitBinding>inflateInternal(inflater, R.layout.tvu_dialog_player_speed_portrait, null, false, component);
  }

  public static TvuDialogPlayerSpeedPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuDialogPlayerSpeedPortraitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view, which must come from this layout for the cast to succeed.
    return (TvuDialogPlayerSpeedPortraitBinding)bind(component, view, R.layout.tvu_dialog_player_speed_portrait);
  }
}
