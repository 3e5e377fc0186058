/*
 * Binds the update_cookie_failed_loading layout to a constraint container, a divider view and four
 * text views. Callers obtain the binding through the static inflate or bind methods. The overloads
 * without a component argument substitute DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads perform the inflateInternal or bind call with this
 * layout's resource id and cast the result.
 */
package com.garmedex.loadh5page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.loadh5page.R;

public abstract class UpdateCookieFailedLoadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout loadingFailed;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView tipTv;

  /**
   * Assigns all six final view fields exactly once. The parent constructor runs first with the
   * component, root view and local field count.
   */
  protected UpdateCookieFailedLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelBtn, TextView dialogContent, View line,
      ConstraintLayout loadingFailed, TextView sureBtn, TextView tipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.dialogContent = dialogContent;
    this.line = line;
    this.loadingFailed = loadingFailed;
    this.sureBtn = sureBtn;
    this.tipTv = tipTv;
  }

  @NonNull
  public static UpdateCookieFailedLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every attached-or-not inflation of this layout ends here. The layout id is fixed, so only the
   * component, root and attach flag vary between callers.
   */
  @Deprecated
  @NonNull
  public static UpdateCookieFailedLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpdateCookieFailedLoadingBinding>inflateInternal(inflater, R.layout.update_cookie_failed_loading, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateCookieFailedLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateCookieFailedLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpdateCookieFailedLoadingBinding>inflateInternal(inflater, R.layout.update_cookie_failed_loading, null, false, component);
  }

  /**
   * Binds an existing view using the default component. The three-argument bind in the deprecated
   * overload then looks up the binding by layout id before the cast.
   */
  public static UpdateCookieFailedLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateCookieFailedLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UpdateCookieFailedLoadingBinding)bind(component, view, R.layout.update_cookie_failed_loading);
  }
}
