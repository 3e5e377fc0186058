/*
 * Provides typed references to a divider view, a CustomTabLayout, two TextViews and a ViewPager2
 * from fragment_contest_day_total_rank_navigation_page. It also provides factories to inflate that
 * layout or bind an existing view from it. The tab layout and pager are exposed separately, so
 * whatever links their pages must do so in other code. As with the other overloads, calls without
 * a component use DataBindingUtil's default and forward to the component-taking versions.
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
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.college.R;
import com.garmedex.common.utils.tablayout.CustomTabLayout;

public abstract class FragmentContestDayTotalRankNavigationPageBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * tip and tip1 are both TextViews, so a subclass passing them in the wrong order would still
   * compile. The parameter order must match the layout's views.
   */
  protected FragmentContestDayTotalRankNavigationPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, CustomTabLayout tabLayout, TextView tip, TextView tip1,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tabLayout = tabLayout;
    this.tip = tip;
    this.tip1 = tip1;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentContestDayTotalRankNavigationPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only contributes layout parameters and the caller attaches
    // the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContestDayTotalRankNavigationPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, inflation adds the new root under root before the binding is
    // returned.
    return ViewDataBinding.<FragmentContestDayTotalRankNavigationPageBinding>inflateInternal(inflater, R.layout.fragment_contest_day_total_rank_navigation_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContestDayTotalRankNavigationPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContestDayTotalRankNavigationPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Has no parent and no attach, so the caller must place the returned root into a container
    // itself.
    return ViewDataBinding.<FragmentContestDayTotalRankNavigationPageBinding>inflateInternal(inflater, R.layout.fragment_contest_day_total_rank_navigation_page, null, false, component);
  }

  public static FragmentContestDayTotalRankNavigationPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContestDayTotalRankNavigationPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from
    // fragment_contest_day_total_rank_navigation_page.
    return (FragmentContestDayTotalRankNavigationPageBinding)bind(component, view, R.layout.fragment_contest_day_total_rank_navigation_page);
  }
}
