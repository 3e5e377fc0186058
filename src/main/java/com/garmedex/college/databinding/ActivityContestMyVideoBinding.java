/*
 * Wraps the contest my-video layout, exposing its LinearLayout activityBack and a FrameLayout
 * named fragment, and offers static ways to inflate that layout or bind to a view already built
 * from it. The overloads without a component argument fetch DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones, which pass R.layout.activity_contest_my_video to
 * ViewDataBinding. The library then creates the concrete binding, whose call to this constructor
 * fixes the final view fields.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class ActivityContestMyVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  protected ActivityContestMyVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityContestMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContestMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContestMyVideoBinding>inflateInternal(inflater, R.layout.activity_contest_my_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContestMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The delegate passes no parent and attachToRoot false, so the caller must add the returned
    // root view to a parent itself, and the layout's own layout_ attributes are not resolved
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContestMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContestMyVideoBinding>inflateInternal(inflater, R.layout.activity_contest_my_video, null, false, component);
  }

  @NonNull
  public static ActivityContestMyVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContestMyVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_contest_my_video; the layout id tells
    // ViewDataBinding which binding type to create around it.
    return (ActivityContestMyVideoBinding)bind(component, view, R.layout.activity_contest_my_video);
  }
}
