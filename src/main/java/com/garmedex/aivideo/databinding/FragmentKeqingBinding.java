/*
 * Base type for the fragment_keqing layout, exposing eight views as public final fields that are
 * set once in the constructor. Static inflate and bind overloads build the binding either by
 * inflating fragment_keqing or by wrapping a root that is already inflated. The overloads without
 * a component forward to the ones that take DataBindingUtil.getDefaultComponent().
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentKeqingBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers must cast before using anything beyond View methods.
   */
  public final View includeTop;

  public final LinearLayout llNoPermission;

  public final View loading;

  public final SmartRefreshLayout refreshLayout;

  public final TabLayout tabLayout;

  public final TextView tvGoPermission;

  public final TextView tvHeader;

  public final ViewPager2 viewPager;

  /**
   * Arguments bind by position. tvGoPermission and tvHeader are both TextView, and includeTop and
   * loading are both View, so swapping either pair still compiles but binds the wrong views.
   */
  protected FragmentKeqingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeTop, LinearLayout llNoPermission, View loading, SmartRefreshLayout refreshLayout,
      TabLayout tabLayout, TextView tvGoPermission, TextView tvHeader, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTop = includeTop;
    this.llNoPermission = llNoPermission;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvGoPermission = tvGoPermission;
    this.tvHeader = tvHeader;
    this.viewPager = viewPager;
  }

  public static FragmentKeqingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so callers need not hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeqingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // params.
    return ViewDataBinding.<FragmentKeqingBinding>inflateInternal(inflater, R.layout.fragment_keqing, root, attachToRoot, component);
  }

  public static FragmentKeqingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeqingBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must place
    // it.
    return ViewDataBinding.<FragmentKeqingBinding>inflateInternal(inflater, R.layout.fragment_keqing, null, false, component);
  }

  public static FragmentKeqingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeqingBinding bind(View view, Object component) {
    // The layout id selects which binding is built around the view, and the cast narrows the
    // result to this type.
    return (FragmentKeqingBinding)bind(component, view, R.layout.fragment_keqing);
  }
}
