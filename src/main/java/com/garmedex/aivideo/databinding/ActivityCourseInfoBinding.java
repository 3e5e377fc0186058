/*
 * Holds typed references to the activity_course_info views, including the app's own vod VideoView
 * and an androidx ViewPager, and exposes static factories that inflate or bind that layout. The
 * inflate and bind overloads all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_course_info. ActivityCourseInfoBindingImpl looks the views up once and
 * passes them through the protected constructor, after which the final fields are read directly by
 * callers.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.view.vod.VideoView;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract so the layout-specific subclass supplies invalidateAll, executeBindings and the other
 * rebinding hooks.
 */
public abstract class ActivityCourseInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView addCourse;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final LinearLayout liPlayLast;

  @NonNull
  public final LinearLayout liTeacher;

  @NonNull
  public final TextView playLastNo;

  @NonNull
  public final TextView playLastYes;

  /**
   * progressBar and tvProgressStr are separate views; nothing in this class keeps their values in
   * step.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvClassDuration;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvProgressStr;

  @NonNull
  public final TextView tvTeacher;

  /**
   * vpContent is the older androidx.viewpager ViewPager, not ViewPager2, so it takes a
   * PagerAdapter and adapters written for ViewPager2 do not plug in.
   */
  @NonNull
  public final ViewPager vpContent;

  /**
   * This is the VideoView from com.garmedex.aivideo.view.vod, not android.widget.VideoView, so
   * the platform widget's API does not apply.
   */
  @NonNull
  public final VideoView vvPlayer;

  protected ActivityCourseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addCourse, FrameLayout flComment, FrameLayout flPlay, ImageView ivBack,
      ImageView ivCover, ImageView ivPause, LinearLayout liPlayLast, LinearLayout liTeacher,
      TextView playLastNo, TextView playLastYes, ProgressBar progressBar, TabLayout tabLayout,
      TextView tvClassDuration, TextView tvClassName, TextView tvPlayCount, TextView tvProgressStr,
      TextView tvTeacher, ViewPager vpContent, VideoView vvPlayer) {
    // Parameters are ordered alphabetically by name rather than by layout position; the subclass
    // picks the right array slot for each.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCourse = addCourse;
    this.flComment = flComment;
    this.flPlay = flPlay;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivPause = ivPause;
    this.liPlayLast = liPlayLast;
    this.liTeacher = liTeacher;
    this.playLastNo = playLastNo;
    this.playLastYes = playLastYes;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.tvClassDuration = tvClassDuration;
    this.tvClassName = tvClassName;
    this.tvPlayCount = tvPlayCount;
    this.tvProgressStr = tvProgressStr;
    this.tvTeacher = tvTeacher;
    this.vpContent = vpContent;
    this.vvPlayer = vvPlayer;
  }

  @NonNull
  public static ActivityCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component so any app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseInfoBinding>inflateInternal(inflater, R.layout.activity_course_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params stay unresolved until the caller adds
    // it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseInfoBinding>inflateInternal(inflater, R.layout.activity_course_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_course_info rather than inflating again.
   */
  public static ActivityCourseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCourseInfoBinding)bind(component, view, R.layout.activity_course_info);
  }
}
