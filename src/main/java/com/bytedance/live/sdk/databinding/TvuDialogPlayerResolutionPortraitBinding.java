/*
 * Binds three views of R.layout.tvu_dialog_player_resolution_portrait (a cancel TextView, a
 * GridLayout and a title TextView) and declares one @Bindable property, mResolutionModel of type
 * SettingResolutionModel. It is the only binding in this set with a data variable: the setter is
 * abstract, so a concrete subclass decides how assigning the model updates the views. The getter
 * returns whatever the subclass last stored. The static factories inflate or bind through
 * ViewDataBinding as in the other bindings.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.model.SettingResolutionModel;

public abstract class TvuDialogPlayerResolutionPortraitBinding extends ViewDataBinding {
  @NonNull
  public final TextView resolutionCancelBtn;

  @NonNull
  public final GridLayout resolutionGridlayout;

  @NonNull
  public final TextView resolutionPlayTitleText;

  /**
   * Protected so the concrete subclass can write it from its setter. It stays null until a model
   * is set.
   */
  @Bindable
  protected SettingResolutionModel mResolutionModel;

  /**
   * The constructor does not receive the model, so it is absent at creation and must be supplied
   * afterwards through setResolutionModel.
   */
  protected TvuDialogPlayerResolutionPortraitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView resolutionCancelBtn, GridLayout resolutionGridlayout,
      TextView resolutionPlayTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resolutionCancelBtn = resolutionCancelBtn;
    this.resolutionGridlayout = resolutionGridlayout;
    this.resolutionPlayTitleText = resolutionPlayTitleText;
  }

  /**
   * Implemented by the concrete subclass. Null is allowed by the annotation, so expressions that
   * read the model must cope with an absent value.
   */
  public abstract void setResolutionModel(@Nullable SettingResolutionModel resolutionModel);

  /**
   * Returns the stored field without copying it. It is null until the setter has been called.
   */
  @Nullable
  public SettingResolutionModel getResolutionModel() {
    return mResolutionModel;
  }

  /**
   * Uses the default component. Inflating alone leaves the model null until the caller sets one.
   */
  @NonNull
  public static TvuDialogPlayerResolutionPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogPlayerResolutionPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuDialogPlayerResolutionPortraitBinding>inflateInternal(inflater, R.layout.tvu_dialog_player_resolution_portrait, root, attachToRoot, component);
  }

  /**
   * Returns a detached tree with no parent, so the caller adds getRoot() where needed.
   */
  @NonNull
  public static TvuDialogPlayerResolutionPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogPlayerResolutionPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvuDialogPlayerResolutionPortraitBinding>inflateInternal(inflater, R.layout.tvu_dialog_player_resolution_portrait, null, false, component);
  }

  /**
   * Wraps an existing tvu_dialog_player_resolution_portrait view. Any model must still be set
   * afterwards.
   */
  public static TvuDialogPlayerResolutionPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuDialogPlayerResolutionPortraitBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TvuDialogPlayerResolutionPortraitBinding)bind(component, view, R.layout.tvu_dialog_player_resolution_portrait);
  }
}
