/*
 * Exposes the tab layout and ViewPager2 of fragment_base_shoot_list_layout, and creates the
 * binding by inflating that layout or attaching to an inflated tree. Overloads without a component
 * fill in DataBindingUtil's default and forward to the ones that take it, which pass
 * R.layout.fragment_base_shoot_list_layout to ViewDataBinding.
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
import com.google.android.material.tabs.TabLayout;

/**
 * Obtain through inflate or bind; the library supplies the concrete subclass.
 */
public abstract class FragmentBaseShootListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout shootTabLayout;

  @NonNull
  public final ViewPager2 shootViewPager;

  /**
   * The two views arrive in alphabetical field order from the concrete subclass and stay fixed
   * afterwards.
   */
  protected FragmentBaseShootListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout shootTabLayout, ViewPager2 shootViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shootTabLayout = shootTabLayout;
    this.shootViewPager = shootViewPager;
  }

  @NonNull
  public static FragmentBaseShootListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseShootListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null.
    return ViewDataBinding.<FragmentBaseShootListLayoutBinding>inflateInternal(inflater, R.layout.fragment_base_shoot_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseShootListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseShootListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<FragmentBaseShootListLayoutBinding>inflateInternal(inflater, R.layout.fragment_base_shoot_list_layout, null, false, component);
  }

  public static FragmentBaseShootListLayoutBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseShootListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the concrete binding; the cast narrows the base type returned.
    return (FragmentBaseShootListLayoutBinding)bind(component, view, R.layout.fragment_base_shoot_list_layout);
  }
}
