/*
 * Gives typed access to four views of the activity_pphtlaunch_agreement layout and supplies static
 * factories that create that access. Each factory either inflates the layout through
 * ViewDataBinding.inflateInternal or wraps an existing view through ViewDataBinding.bind, always
 * with the same layout resource, so the fields refer into one view tree. Overloads without a
 * component argument pass DataBindingUtil's default component to a deprecated sibling.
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
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.college.R;

public abstract class ActivityPphtlaunchAgreementBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so this reference never changes, even if the view is
   * later removed from the hierarchy.
   */
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Reachable only from subclasses, because the class is abstract; the view arguments are matched
   * by position, not by name.
   */
  protected ActivityPphtlaunchAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, View statusView, TextView titleTv,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.statusView = statusView;
    this.titleTv = titleTv;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityPphtlaunchAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, and it
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPphtlaunchAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPphtlaunchAgreementBinding>inflateInternal(inflater, R.layout.activity_pphtlaunch_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPphtlaunchAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Example chain: inflate(inflater) passes the default component to the two-argument overload,
    // which inflates with a null parent and attachToRoot false, so the root view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPphtlaunchAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPphtlaunchAgreementBinding>inflateInternal(inflater, R.layout.activity_pphtlaunch_agreement, null, false, component);
  }

  public static ActivityPphtlaunchAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPphtlaunchAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPphtlaunchAgreementBinding)bind(component, view, R.layout.activity_pphtlaunch_agreement);
  }
}
