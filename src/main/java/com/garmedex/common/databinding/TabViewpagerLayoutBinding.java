/*
 * Holds typed references to a tabbed-pager layout: a CustomTabLayout, a ViewPager2, a linear
 * layout, a SmartRefreshLayout, an image view, a text view and a constraint layout. Connecting the
 * tabs to the pager and switching between pager and refresh container are left to callers, since
 * this class only stores references. Instances come from the static inflate or bind methods, which
 * hand tab_viewpager_layout to the data binding runtime. The overloads without a component look up
 * the default one and forward.
 */
package com.garmedex.common.databinding;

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

import com.garmedex.common.R;
import com.garmedex.common.utils.tablayout.CustomTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TabViewpagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final SmartRefreshLayout errorLayout;

  @NonNull
  public final ImageView rankEmptyImg;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final LinearLayout tabRightLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigns all seven views once, so callers can read them as soon as inflate or bind returns.
   * rootView is a field found in the layout and is separate from the root view passed to the base
   * class.
   */
  protected TabViewpagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, SmartRefreshLayout errorLayout, ImageView rankEmptyImg,
      ConstraintLayout rootView, CustomTabLayout tabLayout, LinearLayout tabRightLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.errorLayout = errorLayout;
    this.rankEmptyImg = rankEmptyImg;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabRightLayout = tabRightLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TabViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which keeps this overload equivalent to the deprecated
    // one when no component is configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is nullable. Passing null with attachToRoot true gives a view without a parent, because
    // there is nothing to attach it to.
    return ViewDataBinding.<TabViewpagerLayoutBinding>inflateInternal(inflater, R.layout.tab_viewpager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TabViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent yet, so a caller has to add it to the view hierarchy before
    // it is laid out.
    return ViewDataBinding.<TabViewpagerLayoutBinding>inflateInternal(inflater, R.layout.tab_viewpager_layout, null, false, component);
  }

  public static TabViewpagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabViewpagerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated tab_viewpager_layout view. Its fields then point at the views
    // inside that existing tree rather than at new ones.
    return (TabViewpagerLayoutBinding)bind(component, view, R.layout.tab_viewpager_layout);
  }
}
