/*
 * Gives typed access to the five views of the user_account_layout layout, including a HeadView
 * from the common widget package, through final fields filled by the constructor. Callers get an
 * instance by inflating the layout through an inflate overload or by binding a view that is
 * already inflated. The shorter overloads supply DataBindingUtil's default component.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;
import com.garmedex.common.widget.HeadView;

public abstract class UserAccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorState;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView platformImg;

  @NonNull
  public final HeadView userHead;

  /**
   * Calls the ViewDataBinding constructor first, then stores each view; the fields cannot be
   * reassigned afterwards.
   */
  protected UserAccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorState, TextView info, TextView name, ImageView platformImg, HeadView userHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorState = authorState;
    this.info = info;
    this.name = name;
    this.platformImg = platformImg;
    this.userHead = userHead;
  }

  @NonNull
  public static UserAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both attaching and non-attaching inflation end in inflateInternal with the layout resource
    // id; this overload keeps root and attachToRoot as given.
    return ViewDataBinding.<UserAccountLayoutBinding>inflateInternal(inflater, R.layout.user_account_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so no parent layout parameters are applied to the inflated
    // root.
    return ViewDataBinding.<UserAccountLayoutBinding>inflateInternal(inflater, R.layout.user_account_layout, null, false, component);
  }

  public static UserAccountLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one, for a tree already built from
    // user_account_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAccountLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserAccountLayoutBinding)bind(component, view, R.layout.user_account_layout);
  }
}
