/*
 * Gives final access to the shoot-car layout's category TextView, TabLayout and ViewPager2, and
 * creates bindings for R.layout.fragment_shoot_car_layout through static inflate and bind
 * factories. Calls without a component parameter add DataBindingUtil's default component and
 * forward to the deprecated overloads, which reach ViewDataBinding.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unused")
public abstract class FragmentShootCarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView allCategory;

  @NonNull
  public final TabLayout shootCarTabLayout;

  @NonNull
  public final ViewPager2 shootCarViewPager;

  /**
   * Stores each view in the field of the same name; the concrete subclass supplies them from its
   * mapped views.
   */
  protected FragmentShootCarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allCategory, TabLayout shootCarTabLayout,
      ViewPager2 shootCarViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCategory = allCategory;
    this.shootCarTabLayout = shootCarTabLayout;
    this.shootCarViewPager = shootCarViewPager;
  }

  @NonNull
  public static FragmentShootCarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShootCarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only contributes layout
    // parameters.
    return ViewDataBinding.<FragmentShootCarLayoutBinding>inflateInternal(inflater, R.layout.fragment_shoot_car_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShootCarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShootCarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentShootCarLayoutBinding>inflateInternal(inflater, R.layout.fragment_shoot_car_layout, null, false, component);
  }

  public static FragmentShootCarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShootCarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to produce for view.
    return (FragmentShootCarLayoutBinding)bind(component, view, R.layout.fragment_shoot_car_layout);
  }
}
