/*
 * Exposes six views of dialog_confirm_media_account as public final fields: two LinearLayouts,
 * three TextViews and a plain View. Dialog code reaches them by name after inflating or binding
 * the layout. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones. Those call ViewDataBinding.inflateInternal for a new tree or the static
 * ViewDataBinding.bind for an existing one.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class DialogConfirmMediaAccountBinding extends ViewDataBinding {
  /**
   * As a LinearLayout, llAccountContainer can take child views that code adds at runtime, beyond
   * those declared in the layout.
   */
  @NonNull
  public final LinearLayout llAccountContainer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivide;

  /**
   * The two LinearLayouts share a type, as do the three TextViews, so a subclass that swaps two of
   * either kind still compiles. The order of the views passed in must match this signature.
   */
  protected DialogConfirmMediaAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAccountContainer, LinearLayout llBottom,
      TextView tvCancel, TextView tvConfirm, TextView tvTitle, View vDivide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAccountContainer = llAccountContainer;
    this.llBottom = llBottom;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.vDivide = vDivide;
  }

  @NonNull
  public static DialogConfirmMediaAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmMediaAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root may be null and only supplies layout parameters for the new
    // tree.
    return ViewDataBinding.<DialogConfirmMediaAccountBinding>inflateInternal(inflater, R.layout.dialog_confirm_media_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmMediaAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmMediaAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must place the returned root view, for example as a
    // dialog's content.
    return ViewDataBinding.<DialogConfirmMediaAccountBinding>inflateInternal(inflater, R.layout.dialog_confirm_media_account, null, false, component);
  }

  public static DialogConfirmMediaAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmMediaAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the given view, and the
    // result is cast back to this type.
    return (DialogConfirmMediaAccountBinding)bind(component, view, R.layout.dialog_confirm_media_account);
  }
}
