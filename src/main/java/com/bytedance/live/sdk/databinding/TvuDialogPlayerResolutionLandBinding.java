/*
 * Binds two views of R.layout.tvu_dialog_player_resolution_land: a LinearLayout named for
 * resolution entries and a title TextView. The static factories inflate the layout or wrap an
 * existing view through ViewDataBinding, which supplies both views to the protected constructor.
 * No variables are declared, so the caller fills the LinearLayout and sets the title through the
 * fields.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;

public abstract class TvuDialogPlayerResolutionLandBinding extends ViewDataBinding {
  /**
   * The layout supplies this container. This binding adds no children, so any option rows are
   * inserted by the caller.
   */
  @NonNull
  public final LinearLayout resolutionLinearlayout;

  @NonNull
  public final TextView resolutionTitleText;

  /**
   * Only two views are passed, and their types differ, so a wrong order would not compile.
   */
  protected TvuDialogPlayerResolutionLandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout resolutionLinearlayout, TextView resolutionTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resolutionLinearlayout = resolutionLinearlayout;
    this.resolutionTitleText = resolutionTitleText;
  }

  /**
   * Uses the default component, and attachToRoot decides whether root becomes the parent.
   */
  @NonNull
  public static TvuDialogPlayerResolutionLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogPlayerResolutionLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuDialogPlayerResolutionLandBinding>inflateInternal(inflater, R.layout.tvu_dialog_player_resolution_land, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent, so getRoot() has no parent until the caller adds it.
   */
  @NonNull
  public static TvuDialogPlayerResolutionLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogPlayerResolutionLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvuDialogPlayerResolutionLandBinding>inflateInternal(inflater, R.layout.tvu_dialog_player_resolution_land, null, false, component);
  }

  /**
   * Wraps a view already inflated from tvu_dialog_player_resolution_land.
   */
  public static TvuDialogPlayerResolutionLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuDialogPlayerResolutionLandBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TvuDialogPlayerResolutionLandBinding)bind(component, view, R.layout.tvu_dialog_player_resolution_land);
  }
}
