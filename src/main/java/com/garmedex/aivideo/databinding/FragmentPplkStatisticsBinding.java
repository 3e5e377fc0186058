/*
 * Declares the typed view handles for the pplk statistics layout and the static ways to obtain
 * them. It exposes eleven views: a ConstraintLayout, a divider, three LinearLayouts and six
 * AppCompatTextViews. Callers obtain an instance through inflate, which builds the views, or bind,
 * which wraps an existing root. Overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated ones. A concrete subclass passes the located views to
 * the constructor, which stores each one exactly once.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class FragmentPplkStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStatistics;

  /**
   * Typed as a plain View, so only View methods are reachable through this handle.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llNoOpen;

  @NonNull
  public final LinearLayout llPplkcd;

  @NonNull
  public final LinearLayout llShlzxs;

  @NonNull
  public final AppCompatTextView tvLeaveInfoCount;

  @NonNull
  public final AppCompatTextView tvLeaveInfoDayCount;

  @NonNull
  public final AppCompatTextView tvPplkCount;

  @NonNull
  public final AppCompatTextView tvPplkDayCount;

  @NonNull
  public final AppCompatTextView tvPplkcd;

  @NonNull
  public final AppCompatTextView tvShlzxs;

  protected FragmentPplkStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clStatistics, View divider, LinearLayout llNoOpen,
      LinearLayout llPplkcd, LinearLayout llShlzxs, AppCompatTextView tvLeaveInfoCount,
      AppCompatTextView tvLeaveInfoDayCount, AppCompatTextView tvPplkCount,
      AppCompatTextView tvPplkDayCount, AppCompatTextView tvPplkcd, AppCompatTextView tvShlzxs) {
    // Forwards the component, root and local field count to ViewDataBinding before any handle is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores a view passed in by the subclass; the parameter order must match the
    // order in which the subclass passes them.
    this.clStatistics = clStatistics;
    this.divider = divider;
    this.llNoOpen = llNoOpen;
    this.llPplkcd = llPplkcd;
    this.llShlzxs = llShlzxs;
    this.tvLeaveInfoCount = tvLeaveInfoCount;
    this.tvLeaveInfoDayCount = tvLeaveInfoDayCount;
    this.tvPplkCount = tvPplkCount;
    this.tvPplkDayCount = tvPplkDayCount;
    this.tvPplkcd = tvPplkcd;
    this.tvShlzxs = tvShlzxs;
  }

  public static FragmentPplkStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this behaves like the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPplkStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPplkStatisticsBinding>inflateInternal(inflater, R.layout.fragment_pplk_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPplkStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPplkStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the views are returned detached, without parent layout parameters.
    return ViewDataBinding.<FragmentPplkStatisticsBinding>inflateInternal(inflater, R.layout.fragment_pplk_statistics, null, false, component);
  }

  public static FragmentPplkStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPplkStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_pplk_statistics.
    return (FragmentPplkStatisticsBinding)bind(component, view, R.layout.fragment_pplk_statistics);
  }
}
