/*
 * Exposes the activity_logout layout's back icon, its FrameLayout rows, the version and clean-size
 * labels and the logout label, together with a LogoutViewModel slot. The concrete subclass stores
 * the model through setViewModel, and getViewModel hands back whatever was stored. Instances come
 * from inflate or bind, each ending in ViewDataBinding.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.logout.LogoutViewModel;

public abstract class ActivityLogoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout changePassword;

  @NonNull
  public final FrameLayout flClean;

  @NonNull
  public final FrameLayout flFeedback;

  @NonNull
  public final FrameLayout flVersion;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView menuLogout;

  @NonNull
  public final TextView tvCleanSize;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final FrameLayout xieYi;

  @NonNull
  public final FrameLayout zhengCe;

  @Bindable
  protected LogoutViewModel mViewModel;

  /**
   * Stores the ten views in the order the subclass passes them; _localFieldCount goes to
   * ViewDataBinding.
   */
  protected ActivityLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout changePassword, FrameLayout flClean, FrameLayout flFeedback, FrameLayout flVersion,
      ImageView ivBack, TextView menuLogout, TextView tvCleanSize, TextView tvVersion,
      FrameLayout xieYi, FrameLayout zhengCe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePassword = changePassword;
    this.flClean = flClean;
    this.flFeedback = flFeedback;
    this.flVersion = flVersion;
    this.ivBack = ivBack;
    this.menuLogout = menuLogout;
    this.tvCleanSize = tvCleanSize;
    this.tvVersion = tvVersion;
    this.xieYi = xieYi;
    this.zhengCe = zhengCe;
  }

  /**
   * Implemented by the concrete subclass, and setVariable routes to it as well.
   */
  public abstract void setViewModel(@Nullable LogoutViewModel viewModel);

  /**
   * Returns the stored model, or null if none was set.
   */
  @Nullable
  public LogoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_logout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, R.layout.activity_logout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, so the caller must add binding.getRoot() to the window or a
    // parent.
    return ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, R.layout.activity_logout, null, false, component);
  }

  public static ActivityLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_logout for the cast to hold.
    return (ActivityLogoutBinding)bind(component, view, R.layout.activity_logout);
  }
}
