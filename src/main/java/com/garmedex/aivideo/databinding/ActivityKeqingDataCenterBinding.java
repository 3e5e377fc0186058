/*
 * Exposes the views of the activity_keqing_data_center layout as typed fields: an included
 * empty-view binding, a TabLayout, a toolbar and a ViewPager2. Callers get an instance in one of
 * two ways: the inflate overloads inflate the layout, and bind attaches to a view already inflated
 * from it. Each shorter overload fills in DataBindingUtil's default component and delegates to a
 * longer one, which hands the layout resource id to ViewDataBinding.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityKeqingDataCenterBinding extends ViewDataBinding {
  @NonNull
  public final CommonEmptyViewInLayoutBinding icEmptyView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only subclasses can call this; _localFieldCount is the number of observed slots the base class
   * allocates, and the concrete subclass supplies it.
   */
  protected ActivityKeqingDataCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonEmptyViewInLayoutBinding icEmptyView, TabLayout tabLayout, LanroRexToolBar toolbar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icEmptyView = icEmptyView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityKeqingDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKeqingDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKeqingDataCenterBinding>inflateInternal(inflater, R.layout.activity_keqing_data_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeqingDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached anywhere and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKeqingDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKeqingDataCenterBinding>inflateInternal(inflater, R.layout.activity_keqing_data_center, null, false, component);
  }

  /**
   * Expects a view inflated from activity_keqing_data_center; the cast in the two-argument
   * overload assumes the returned binding is of this type.
   */
  public static ActivityKeqingDataCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeqingDataCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityKeqingDataCenterBinding)bind(component, view, R.layout.activity_keqing_data_center);
  }
}
