/*
 * Gives typed access to the six views of fragment_ppht_launch_video_navigation_layout: the text
 * views allHistory, allVideo and tip1, a CustomTabLayout, a ConstraintLayout and a ViewPager2. The
 * class only stores the tab layout and the pager and does not connect them to each other.
 * Instances come from inflate or bind. Those methods resolve the layout id and the default
 * component and return what ViewDataBinding's helpers build.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.college.R;
import com.garmedex.common.utils.tablayout.CustomTabLayout;

public abstract class FragmentPphtLaunchVideoNavigationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView allHistory;

  @NonNull
  public final TextView allVideo;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView tip1;

  /**
   * The field is named viewGroup, but its type is ConstraintLayout rather than
   * android.view.ViewGroup. The file imports that ViewGroup only for the inflate root parameter.
   */
  @NonNull
  public final ConstraintLayout viewGroup;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * super receives the component, the root and the local field count unchanged; the six views are
   * then stored in fields that cannot be reassigned.
   */
  protected FragmentPphtLaunchVideoNavigationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allHistory, TextView allVideo, CustomTabLayout tabLayout,
      TextView tip1, ConstraintLayout viewGroup, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allHistory = allHistory;
    this.allVideo = allVideo;
    this.tabLayout = tabLayout;
    this.tip1 = tip1;
    this.viewGroup = viewGroup;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPphtLaunchVideoNavigationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() so callers need not pass the deprecated
    // component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPphtLaunchVideoNavigationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or whether root only
    // contributes layout parameters.
    return ViewDataBinding.<FragmentPphtLaunchVideoNavigationLayoutBinding>inflateInternal(inflater, R.layout.fragment_ppht_launch_video_navigation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPphtLaunchVideoNavigationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPphtLaunchVideoNavigationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view to a hierarchy before the
    // views are shown.
    return ViewDataBinding.<FragmentPphtLaunchVideoNavigationLayoutBinding>inflateInternal(inflater, R.layout.fragment_ppht_launch_video_navigation_layout, null, false, component);
  }

  public static FragmentPphtLaunchVideoNavigationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPphtLaunchVideoNavigationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an already inflated view. The cast fails at run time if the binding returned for this
    // layout id is of another class.
    return (FragmentPphtLaunchVideoNavigationLayoutBinding)bind(component, view, R.layout.fragment_ppht_launch_video_navigation_layout);
  }
}
