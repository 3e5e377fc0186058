/*
 * Provides typed references to a LinearLayout, a TextView and a VideoViewPager from the
 * activity_ppht_play_video layout. The inflate overloads create the tree from
 * R.layout.activity_ppht_play_video using ViewDataBinding.inflateInternal. The bind overloads look
 * up a binding for an existing tree using ViewDataBinding.bind. Every overload lacking a component
 * obtains one from DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload
 * that accepts it as Object, so each creation path goes through one of two library calls.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;
import com.garmedex.common.viewpager.VideoViewPager;

/**
 * The constructor is protected, so the static factories are the only way to get an instance.
 */
public abstract class ActivityPphtPlayVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final TextView toCasePage;

  /**
   * VideoViewPager comes from the common viewpager package, not from the platform.
   */
  @NonNull
  public final VideoViewPager videoViewpager;

  protected ActivityPphtPlayVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, TextView toCasePage,
      VideoViewPager videoViewpager) {
    // The superclass must be initialised before the final view fields can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.toCasePage = toCasePage;
    this.videoViewpager = videoViewpager;
  }

  @NonNull
  public static ActivityPphtPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is passed through as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPphtPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the single inflation point that the other inflate overload reaches after filling in
    // its arguments.
    return ViewDataBinding.<ActivityPphtPlayVideoBinding>inflateInternal(inflater, R.layout.activity_ppht_play_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPphtPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPphtPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the root view comes back detached.
    return ViewDataBinding.<ActivityPphtPlayVideoBinding>inflateInternal(inflater, R.layout.activity_ppht_play_video, null, false, component);
  }

  @NonNull
  public static ActivityPphtPlayVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPphtPlayVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a tree inflated from activity_ppht_play_video.
    return (ActivityPphtPlayVideoBinding)bind(component, view, R.layout.activity_ppht_play_video);
  }
}
