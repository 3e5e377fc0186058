/*
 * Holds the two views of fragment_operation_rank_layout, a TabLayout and a ViewPager. The static
 * inflate and bind methods without a component pass DataBindingUtil.getDefaultComponent() to
 * deprecated overloads that take the component as Object and give the layout id to
 * ViewDataBinding. A subclass passes both views to the protected constructor, which keeps them in
 * final fields.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garmedex.aivideo.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentOperationRankLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout rankTabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The two parameters have different types, so passing them in the wrong order fails at compile
   * time instead of at run time.
   */
  protected FragmentOperationRankLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout rankTabLayout, ViewPager viewPager) {
    // _localFieldCount tells the base class how many observable fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.rankTabLayout = rankTabLayout;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the inflated tree is
   * returned detached.
   */
  @NonNull
  public static FragmentOperationRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOperationRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the matching binding typed as this class.
    return ViewDataBinding.<FragmentOperationRankLayoutBinding>inflateInternal(inflater, R.layout.fragment_operation_rank_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOperationRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form; equivalent to passing a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOperationRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOperationRankLayoutBinding>inflateInternal(inflater, R.layout.fragment_operation_rank_layout, null, false, component);
  }

  /**
   * For a view already inflated from fragment_operation_rank_layout, such as a fragment's root
   * view.
   */
  public static FragmentOperationRankLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentOperationRankLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the layout id resolves to a binding of this class.
    return (FragmentOperationRankLayoutBinding)bind(component, view, R.layout.fragment_operation_rank_layout);
  }
}
