/*
 * Binds contest_banner_item_layout and exposes an image view and a text view as final fields.
 * Instances come from inflating the layout or from binding an existing view, and every route
 * reaches ViewDataBinding with that single layout resource. Overloads that lack a component
 * argument use DataBindingUtil's default one.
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

public abstract class ContestBannerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contestMsgImg;

  @NonNull
  public final TextView msg;

  /**
   * The two views are stored only after super has recorded the root and the component.
   */
  protected ContestBannerItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView contestMsgImg, TextView msg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contestMsgImg = contestMsgImg;
    this.msg = msg;
  }

  @NonNull
  public static ContestBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContestBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Example: inflate(inflater, parent, false) arrives here with the default component, uses
    // parent only for layout params, and leaves the new view unattached.
    return ViewDataBinding.<ContestBannerItemLayoutBinding>inflateInternal(inflater, R.layout.contest_banner_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContestBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContestBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContestBannerItemLayoutBinding>inflateInternal(inflater, R.layout.contest_banner_item_layout, null, false, component);
  }

  public static ContestBannerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContestBannerItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that ViewDataBinding yields for this view and layout, cast to this
    // class.
    return (ContestBannerItemLayoutBinding)bind(component, view, R.layout.contest_banner_item_layout);
  }
}
