/*
 * Exposes the rank layout's FrameLayout, TabLayout and ViewPager as final fields, and provides
 * static inflate and bind factories for R.layout.fragment_rank. The non-deprecated factories fetch
 * the default binding component and hand off to the deprecated overloads, which call
 * ViewDataBinding to build the concrete binding.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garmedex.aivideo.R;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unused")
public abstract class FragmentRankBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout myRankFragmentLayout;

  @NonNull
  public final TabLayout rankTabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the three views exactly as given; the concrete subclass decides which inflated views
   * they are.
   */
  protected FragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout myRankFragmentLayout, TabLayout rankTabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myRankFragmentLayout = myRankFragmentLayout;
    this.rankTabLayout = rankTabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated tree is added to root; if false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRankBinding>inflateInternal(inflater, R.layout.fragment_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is not attached to any hierarchy.
    return ViewDataBinding.<FragmentRankBinding>inflateInternal(inflater, R.layout.fragment_rank, null, false, component);
  }

  public static FragmentRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so that the binding class matching fragment_rank is chosen for view.
    return (FragmentRankBinding)bind(component, view, R.layout.fragment_rank);
  }
}
