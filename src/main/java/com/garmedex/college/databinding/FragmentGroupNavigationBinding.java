/*
 * Holds the group navigation layout's views: a banner, a tab layout and ViewPager2, a search
 * EditText with a clear control, two SmartRefreshLayout containers, an empty-state image and text,
 * and a loading view. Static inflate overloads create the layout through inflateInternal, and bind
 * overloads wrap an existing view. Each overload without a component passes DataBindingUtil's
 * default.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.college.R;
import com.garmedex.common.utils.tablayout.CustomTabLayout;
import com.garmedex.common.widget.banner.CommonBannerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentGroupNavigationBinding extends ViewDataBinding {

  @NonNull
  public final CommonBannerView bannerView;

  @NonNull
  public final LinearLayout deleteSearchText;

  @NonNull
  public final TextView emptyText;

  /**
   * One of two SmartRefreshLayout fields; errorLayout and refreshLayout share a type, so only the
   * field name tells them apart.
   */
  @NonNull
  public final SmartRefreshLayout errorLayout;

  @NonNull
  public final EditText groupSearch;

  @NonNull
  public final View loading;

  @NonNull
  public final ImageView rankEmptyImg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is not the binding's root. FragmentGroupNavigationBindingImpl reads the root as the
   * ConstraintLayout at slot 0, while this CoordinatorLayout comes from slot 6.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order is alphabetical by field name. It must line up with the cast list in
   * FragmentGroupNavigationBindingImpl, where swapping the two SmartRefreshLayout arguments would
   * still compile.
   */
  protected FragmentGroupNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonBannerView bannerView, LinearLayout deleteSearchText,
      TextView emptyText, SmartRefreshLayout errorLayout, EditText groupSearch, View loading,
      ImageView rankEmptyImg, SmartRefreshLayout refreshLayout, CoordinatorLayout rootView,
      CustomTabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.deleteSearchText = deleteSearchText;
    this.emptyText = emptyText;
    this.errorLayout = errorLayout;
    this.groupSearch = groupSearch;
    this.loading = loading;
    this.rankEmptyImg = rankEmptyImg;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentGroupNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_group_navigation and returns the binding that matches that
    // layout.
    return ViewDataBinding.<FragmentGroupNavigationBinding>inflateInternal(inflater, R.layout.fragment_group_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the result is detached.
    return ViewDataBinding.<FragmentGroupNavigationBinding>inflateInternal(inflater, R.layout.fragment_group_navigation, null, false, component);
  }

  public static FragmentGroupNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding created for the given view, which must come from
    // fragment_group_navigation.
    return (FragmentGroupNavigationBinding)bind(component, view, R.layout.fragment_group_navigation);
  }
}
