/*
 * Holds typed references to the activity_market_data_center layout: a toolbar, an update-time
 * label, a time header with a TabLayout and a ViewPager2, and the binding of an included
 * empty-state layout. All factory methods reach ViewDataBinding, which builds the concrete
 * subclass and passes these objects to the constructor. No variables are declared.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMarketDataCenterBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view: reach the included layout's views through it, and its own root
   * through getRoot().
   */
  @NonNull
  public final CommonEmptyViewInLayoutBinding icEmptyView;

  @NonNull
  public final LinearLayout llTimeHeader;

  @NonNull
  public final TabLayout tabLayoutTime;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvUpdateTime;

  @NonNull
  public final ViewPager2 viewPagerTime;

  /**
   * Stores the six references in the order the subclass passes them; _localFieldCount goes to
   * ViewDataBinding.
   */
  protected ActivityMarketDataCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonEmptyViewInLayoutBinding icEmptyView,
      LinearLayout llTimeHeader, TabLayout tabLayoutTime, LanroRexToolBar toolbar,
      AppCompatTextView tvUpdateTime, ViewPager2 viewPagerTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icEmptyView = icEmptyView;
    this.llTimeHeader = llTimeHeader;
    this.tabLayoutTime = tabLayoutTime;
    this.toolbar = toolbar;
    this.tvUpdateTime = tvUpdateTime;
    this.viewPagerTime = viewPagerTime;
  }

  /**
   * Passes the default component from DataBindingUtil to the four-argument form.
   */
  @NonNull
  public static ActivityMarketDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityMarketDataCenterBinding>inflateInternal(inflater, R.layout.activity_market_data_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarketDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached for a caller that places it, such as
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityMarketDataCenterBinding>inflateInternal(inflater, R.layout.activity_market_data_center, null, false, component);
  }

  public static ActivityMarketDataCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketDataCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_market_data_center for the cast to hold.
    return (ActivityMarketDataCenterBinding)bind(component, view, R.layout.activity_market_data_center);
  }
}
