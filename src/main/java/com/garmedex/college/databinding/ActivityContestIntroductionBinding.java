/*
 * Holds typed references to the three views of the contest introduction layout and offers static
 * ways to inflate that layout or attach to a view already built from it. Each public overload
 * without a component argument adds DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated overload. Those overloads pass R.layout.activity_contest_introduction to
 * ViewDataBinding, which builds the concrete binding and runs this constructor. The view fields
 * are final and set once there, so they stay the same for the life of the binding.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class ActivityContestIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final ImageView introductionImg;

  @NonNull
  public final TextView titleTv;

  /**
   * Protected, so only subclasses construct it; the component, root and field count go unchanged
   * to ViewDataBinding before the three view references are stored.
   */
  protected ActivityContestIntroductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, ImageView introductionImg,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.introductionImg = introductionImg;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityContestIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true and root is non-null, the inflated tree is added to root; if it is
    // false, root only supplies layout parameters for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContestIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContestIntroductionBinding>inflateInternal(inflater, R.layout.activity_contest_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContestIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContestIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContestIntroductionBinding>inflateInternal(inflater, R.layout.activity_contest_introduction, null, false, component);
  }

  @NonNull
  public static ActivityContestIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContestIntroductionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityContestIntroductionBinding)bind(component, view, R.layout.activity_contest_introduction);
  }
}
