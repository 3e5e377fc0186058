/*
 * Gives typed access to the views of the to-store setting layout: a back container, a refresh
 * layout, a ViewPager2, an empty-state group of picture and tip text, and a loading view. Static
 * inflate and bind methods create the binding, each offered with and without a component; the
 * shorter forms fill in DataBindingUtil's default component.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.marketing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityToStoreSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final ConstraintLayout commonEmptyView;

  @NonNull
  public final ImageView ivEmptyPic;

  /**
   * Typed only as View, so callers get no subclass methods on it without a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTip;

  /**
   * A ViewPager2 shows no page until an adapter is set, and none is set here.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Arguments arrive in alphabetical order of field name, and the concrete subclass must pass them
   * in that order when it calls this constructor.
   */
  protected ActivityToStoreSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, ConstraintLayout commonEmptyView,
      ImageView ivEmptyPic, View loading, SmartRefreshLayout refreshLayout, TextView tvTip,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.commonEmptyView = commonEmptyView;
    this.ivEmptyPic = ivEmptyPic;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.tvTip = tvTip;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityToStoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToStoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToStoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding with this layout id; passing a parent with attachToRoot
    // true adds the new tree to that parent.
    return (ActivityToStoreSettingBinding)ViewDataBinding.<ActivityToStoreSettingBinding>inflateInternal(inflater, R.layout.activity_to_store_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityToStoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityToStoreSettingBinding)ViewDataBinding.<ActivityToStoreSettingBinding>inflateInternal(inflater, R.layout.activity_to_store_setting, null, false, component);
  }

  @NonNull
  public static ActivityToStoreSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToStoreSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view by this layout id and casts it to this type.
    return (ActivityToStoreSettingBinding)bind(component, view, R.layout.activity_to_store_setting);
  }
}
