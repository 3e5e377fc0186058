/*
 * Binds the start_cookie_loading layout to an image view and three text views. Callers get an
 * instance through inflate or bind. The shorter overloads add DataBindingUtil's default component,
 * and the deprecated overloads pass that component, with this layout's resource id, to
 * ViewDataBinding.
 */
package com.garmedex.loadh5page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.loadh5page.R;

public abstract class StartCookieLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView platformAuthorLoading;

  @NonNull
  public final TextView threePoint;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  /**
   * Stores the four view references in final fields after the parent constructor receives the
   * component, root and local field count.
   */
  protected StartCookieLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView platformAuthorLoading, TextView threePoint, TextView tv, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.platformAuthorLoading = platformAuthorLoading;
    this.threePoint = threePoint;
    this.tv = tv;
    this.tv1 = tv1;
  }

  /**
   * Adds only the default component. Root and attachToRoot reach inflateInternal unchanged, so
   * passing true adds the layout to root as it inflates.
   */
  @NonNull
  public static StartCookieLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StartCookieLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StartCookieLoadingBinding>inflateInternal(inflater, R.layout.start_cookie_loading, root, attachToRoot, component);
  }

  @NonNull
  public static StartCookieLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fixes root to null and attachToRoot to false. A call such as inflate(inflater, null) therefore
   * returns a binding whose root view has no parent yet.
   */
  @NonNull
  @Deprecated
  public static StartCookieLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StartCookieLoadingBinding>inflateInternal(inflater, R.layout.start_cookie_loading, null, false, component);
  }

  public static StartCookieLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartCookieLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (StartCookieLoadingBinding)bind(component, view, R.layout.start_cookie_loading);
  }
}
