/*
 * Base type for the fragment_group_old layout that holds eleven views as public final fields and
 * offers static factories to inflate that layout or wrap one already inflated. Each field is set
 * once in the constructor, so a subclass must pass the views in parameter order. Every overload
 * without a component argument forwards to its counterpart with
 * DataBindingUtil.getDefaultComponent(). The component overloads call the ViewDataBinding helpers
 * with R.layout.fragment_group_old.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.view.ViewPagerContainer;
import com.garmedex.common.widget.CustomNestedScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentGroupOldBinding extends ViewDataBinding {
  /**
   * The field shares its type's name, so inside this class a bare CardView in an expression means
   * the field, not the type.
   */
  public final CardView CardView;

  public final ViewPagerContainer ViewPager2Container;

  public final ConstraintLayout bannerLayout;

  public final ViewPager bannerViewpager;

  public final LinearLayout circleSelect;

  public final RecyclerView groupList;

  public final View loading;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Named rootView but set like any other argument, independently of the _root passed to super.
   */
  public final LinearLayout rootView;

  public final CustomNestedScrollView scrollView;

  public final TextView tvName;

  /**
   * Views are taken by position. LinearLayout appears twice, for circleSelect and rootView, so
   * swapping those two arguments still compiles but binds the wrong views.
   */
  protected FragmentGroupOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView CardView, ViewPagerContainer ViewPager2Container, ConstraintLayout bannerLayout,
      ViewPager bannerViewpager, LinearLayout circleSelect, RecyclerView groupList, View loading,
      SmartRefreshLayout refreshLayout, LinearLayout rootView, CustomNestedScrollView scrollView,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CardView = CardView;
    this.ViewPager2Container = ViewPager2Container;
    this.bannerLayout = bannerLayout;
    this.bannerViewpager = bannerViewpager;
    this.circleSelect = circleSelect;
    this.groupList = groupList;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvName = tvName;
  }

  public static FragmentGroupOldBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Lets callers skip the component by supplying the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupOldBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<FragmentGroupOldBinding>inflateInternal(inflater, R.layout.fragment_group_old, root, attachToRoot, component);
  }

  public static FragmentGroupOldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupOldBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentGroupOldBinding>inflateInternal(inflater, R.layout.fragment_group_old, null, false, component);
  }

  public static FragmentGroupOldBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupOldBinding bind(View view, Object component) {
    // The layout id picks which binding is built for the view; the cast then narrows it to this
    // type, so the view must come from fragment_group_old.
    return (FragmentGroupOldBinding)bind(component, view, R.layout.fragment_group_old);
  }
}
