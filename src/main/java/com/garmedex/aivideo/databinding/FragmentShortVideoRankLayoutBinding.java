/*
 * Gives typed access to a loading view, a TabLayout and a ViewPager in layout
 * fragment_short_video_rank_layout, and static factories that inflate or bind that layout. Shorter
 * overloads supply DataBindingUtil.getDefaultComponent() and delegate to the overloads with an
 * explicit component, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * layout id.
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

public abstract class FragmentShortVideoRankLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  @NonNull
  public final TabLayout rankTabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only subclasses call this; it passes _root and _localFieldCount to ViewDataBinding and keeps
   * the three views in final fields.
   */
  protected FragmentShortVideoRankLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loading, TabLayout rankTabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.rankTabLayout = rankTabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentShortVideoRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, the inflated view gets root's layout params
    // but stays detached; true also adds it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShortVideoRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShortVideoRankLayoutBinding>inflateInternal(inflater, R.layout.fragment_short_video_rank_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShortVideoRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShortVideoRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the returned view detached with no container layout params.
    return ViewDataBinding.<FragmentShortVideoRankLayoutBinding>inflateInternal(inflater, R.layout.fragment_short_video_rank_layout, null, false, component);
  }

  public static FragmentShortVideoRankLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShortVideoRankLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_short_video_rank_layout.
    return (FragmentShortVideoRankLayoutBinding)bind(component, view, R.layout.fragment_short_video_rank_layout);
  }
}
