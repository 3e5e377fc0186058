/*
 * Binds the photo_teach_fragment_navigation_second_layout layout to two public final fields, a
 * CustomTabLayout and a ViewPager2. The class is abstract, so instances come only from the static
 * inflate and bind factories. Each factory passes the
 * photo_teach_fragment_navigation_second_layout id to ViewDataBinding's inflateInternal or bind.
 * The overloads without a component add DataBindingUtil's default component before delegating.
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
import com.garmedex.common.utils.tablayout.CustomTabLayout;

public abstract class PhotoTeachFragmentNavigationSecondLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected PhotoTeachFragmentNavigationSecondLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTabLayout tabLayout, ViewPager2 viewPager) {
    // ViewDataBinding gets the root, the component and the local field count first; both view
    // fields are then set once and stay final.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PhotoTeachFragmentNavigationSecondLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoTeachFragmentNavigationSecondLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated views become children of root; with it false, root is
    // used only for layout params.
    return ViewDataBinding.<PhotoTeachFragmentNavigationSecondLayoutBinding>inflateInternal(inflater, R.layout.photo_teach_fragment_navigation_second_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoTeachFragmentNavigationSecondLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoTeachFragmentNavigationSecondLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no layout params from a parent are applied and the root is returned
    // unattached.
    return ViewDataBinding.<PhotoTeachFragmentNavigationSecondLayoutBinding>inflateInternal(inflater, R.layout.photo_teach_fragment_navigation_second_layout, null, false, component);
  }

  public static PhotoTeachFragmentNavigationSecondLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoTeachFragmentNavigationSecondLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on the root view of photo_teach_fragment_navigation_second_layout; the result is
    // cast to this class.
    return (PhotoTeachFragmentNavigationSecondLayoutBinding)bind(component, view, R.layout.photo_teach_fragment_navigation_second_layout);
  }
}
