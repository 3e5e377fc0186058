/*
 * Gathers typed references to the twenty-three views of fragment_contest_details_navigation_page
 * so callers can reach each one directly instead of looking it up by id. These include two
 * SmartRefreshLayouts, two ViewPager2 instances, a CustomTabLayout, a ContestNestedScrollView and
 * several image, text and container views. An instance comes from one of the static inflate
 * factories or from bind on a view already built from the layout. Overloads without a component
 * fetch DataBindingUtil's default component and forward to the overload that takes one, which
 * passes the layout id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.college.R;
import com.garmedex.college.widget.ContestNestedScrollView;
import com.garmedex.common.utils.tablayout.CustomTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentContestDetailsNavigationPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView bannerViewpager;

  @NonNull
  public final ImageView contestImg;

  @NonNull
  public final TextView contestOpenTime;

  @NonNull
  public final TextView contestStatus;

  @NonNull
  public final TextView emptyText;

  /**
   * This is one of two SmartRefreshLayouts in the layout. Callers must pick between
   * errorRefreshLayout and refreshLayout by field, not by type.
   */
  @NonNull
  public final SmartRefreshLayout errorRefreshLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivActivityTask;

  @NonNull
  public final LinearLayout llActivityTask;

  @NonNull
  public final View loading;

  @NonNull
  public final ConstraintLayout myRankInfoLayout;

  /**
   * This is one of two ViewPager2 fields, alongside viewPager. Each is a separate view, and
   * nothing here ties the two pagers together.
   */
  @NonNull
  public final ViewPager2 myRankList;

  @NonNull
  public final ImageView newEmptyImg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is typed as ContestNestedScrollView, so callers can use that class's own methods without
   * a cast.
   */
  @NonNull
  public final ContestNestedScrollView scrollView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final View shadow;

  /**
   * The tab layout and viewPager are separate references, so any link between tabs and pages is
   * made elsewhere.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toWarInfo;

  @NonNull
  public final ConstraintLayout topImg;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View warInfoRedPoint;

  /**
   * Parameters follow the same order as the fields. Many share a type (six TextViews, four
   * ImageViews, two pagers, two refresh layouts), so a subclass passing two of them in swapped
   * order would compile and then bind the wrong view.
   */
  protected FragmentContestDetailsNavigationPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bannerViewpager, ImageView contestImg,
      TextView contestOpenTime, TextView contestStatus, TextView emptyText,
      SmartRefreshLayout errorRefreshLayout, ImageView img, ImageView ivActivityTask,
      LinearLayout llActivityTask, View loading, ConstraintLayout myRankInfoLayout,
      ViewPager2 myRankList, ImageView newEmptyImg, SmartRefreshLayout refreshLayout,
      ContestNestedScrollView scrollView, LinearLayout secondLayout, View shadow,
      CustomTabLayout tabLayout, ConstraintLayout toWarInfo, ConstraintLayout topImg, TextView tv,
      ViewPager2 viewPager, View warInfoRedPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerViewpager = bannerViewpager;
    this.contestImg = contestImg;
    this.contestOpenTime = contestOpenTime;
    this.contestStatus = contestStatus;
    this.emptyText = emptyText;
    this.errorRefreshLayout = errorRefreshLayout;
    this.img = img;
    this.ivActivityTask = ivActivityTask;
    this.llActivityTask = llActivityTask;
    this.loading = loading;
    this.myRankInfoLayout = myRankInfoLayout;
    this.myRankList = myRankList;
    this.newEmptyImg = newEmptyImg;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.secondLayout = secondLayout;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
    this.toWarInfo = toWarInfo;
    this.topImg = topImg;
    this.tv = tv;
    this.viewPager = viewPager;
    this.warInfoRedPoint = warInfoRedPoint;
  }

  @NonNull
  public static FragmentContestDetailsNavigationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the caller adds the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContestDetailsNavigationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new root is added under root as part of inflation.
    return ViewDataBinding.<FragmentContestDetailsNavigationPageBinding>inflateInternal(inflater, R.layout.fragment_contest_details_navigation_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContestDetailsNavigationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContestDetailsNavigationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the inflated root stays detached until the caller
    // places it.
    return ViewDataBinding.<FragmentContestDetailsNavigationPageBinding>inflateInternal(inflater, R.layout.fragment_contest_details_navigation_page, null, false, component);
  }

  public static FragmentContestDetailsNavigationPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContestDetailsNavigationPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from
    // fragment_contest_details_navigation_page.
    return (FragmentContestDetailsNavigationPageBinding)bind(component, view, R.layout.fragment_contest_details_navigation_page);
  }
}
