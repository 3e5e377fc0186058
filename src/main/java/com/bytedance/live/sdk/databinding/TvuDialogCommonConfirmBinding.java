/*
 * Declares the binding for the tvu_dialog_common_confirm layout, exposing its title text and its
 * cancel and confirm buttons as final TextView fields. Static factories either inflate that layout
 * or bind a view that is already inflated.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;

public abstract class TvuDialogCommonConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Called by a concrete binding once it has found the three views; the local field count is
   * passed through to ViewDataBinding unchanged.
   */
  protected TvuDialogCommonConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, TextView confirmBtn, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.titleText = titleText;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true, the inflated layout is added
   * to root.
   */
  @NonNull
  public static TvuDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuDialogCommonConfirmBinding>inflateInternal(inflater, R.layout.tvu_dialog_common_confirm, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to add the returned root view
   * itself.
   */
  @NonNull
  public static TvuDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvuDialogCommonConfirmBinding>inflateInternal(inflater, R.layout.tvu_dialog_common_confirm, null, false, component);
  }

  public static TvuDialogCommonConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a tvu_dialog_common_confirm layout so the data binding mapper can
   * pick the matching concrete binding.
   */
  @Deprecated
  public static TvuDialogCommonConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (TvuDialogCommonConfirmBinding)bind(component, view, R.layout.tvu_dialog_common_confirm);
  }
}
