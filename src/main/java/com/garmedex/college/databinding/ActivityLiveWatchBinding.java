/*
 * Exposes the toolbar, description text and video pager of the activity_live_watch layout as
 * final, non-null fields of one binding object. The static inflate overloads create the view tree
 * from R.layout.activity_live_watch via ViewDataBinding.inflateInternal. The bind overloads wrap
 * an existing tree via ViewDataBinding.bind. Overloads that omit the component resolve it through
 * DataBindingUtil.getDefaultComponent() and call the deprecated Object-typed variants, which do
 * the actual work.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;
import com.garmedex.common.viewpager.VideoViewPager;
import com.garmedex.common.widget.LanroRexToolBar;

/**
 * The two custom widget types used here come from the common widget and viewpager packages rather
 * than the platform.
 */
public abstract class ActivityLiveWatchBinding extends ViewDataBinding {
  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final VideoViewPager videoViewpager;

  protected ActivityLiveWatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LanroRexToolBar toolbar, TextView tvDesc, VideoViewPager videoViewpager) {
    // The superclass receives the root and component before the three views are stored, so the
    // base state exists before any field is read.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.videoViewpager = videoViewpager;
  }

  @NonNull
  public static ActivityLiveWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the component and forwards, so both paths share the same inflation code.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveWatchBinding>inflateInternal(inflater, R.layout.activity_live_watch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, which leaves attaching the returned root to the caller.
    return ViewDataBinding.<ActivityLiveWatchBinding>inflateInternal(inflater, R.layout.activity_live_watch, null, false, component);
  }

  @NonNull
  public static ActivityLiveWatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLiveWatchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view tree built from activity_live_watch and casts it to this
    // type.
    return (ActivityLiveWatchBinding)bind(component, view, R.layout.activity_live_watch);
  }
}
