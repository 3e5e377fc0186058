/*
 * Gives typed access to the views of fragment_active_list: a custom tab layout, a custom toolbar
 * and a ViewPager2. An inflate overload creates the views, while bind wraps a root that already
 * exists. The overloads without a component forward DataBindingUtil's default component to the
 * deprecated overloads that take one. The three fields are final and are assigned once in the
 * constructor.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.college.R;
import com.garmedex.common.utils.tablayout.CustomTabLayout;
import com.garmedex.common.widget.LanroRexToolBar;

public abstract class FragmentActiveListBinding extends ViewDataBinding {
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  /**
   * A ViewPager2 of androidx's viewpager2 library, held next to tabLayout in the same binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A subclass passes the three views in the order tabLayout, toolbar, viewPager.
   */
  protected FragmentActiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTabLayout tabLayout, LanroRexToolBar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed to fragment_active_list. attachToParent decides whether the root is
    // added to parent or only takes its layout parameters.
    return ViewDataBinding.<FragmentActiveListBinding>inflateInternal(inflater, R.layout.fragment_active_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentActiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent, so the root is detached and keeps no parent-derived layout parameters.
    return ViewDataBinding.<FragmentActiveListBinding>inflateInternal(inflater, R.layout.fragment_active_list, null, false, component);
  }

  public static FragmentActiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_active_list.
    return (FragmentActiveListBinding)bind(component, view, R.layout.fragment_active_list);
  }
}
