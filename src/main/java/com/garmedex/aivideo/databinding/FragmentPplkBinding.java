/*
 * Declares the typed view handles for the main pplk screen layout and the static ways to obtain
 * them. The handles cover a refresh container, two tab layouts and two ViewPager2 pagers, several
 * text views and a loading view. The inflate overloads build the view tree from the layout, while
 * bind wraps an existing one. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated forms. A concrete subclass locates the views and passes
 * them to the constructor in its parameter order.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPplkBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are reachable through this handle.
   */
  @NonNull
  public final View includeTop;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayoutIntroduce;

  @NonNull
  public final TabLayout tabLayoutTime;

  @NonNull
  public final AppCompatTextView tvCloseFunction;

  @NonNull
  public final AppCompatTextView tvGoEditingScript;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final ViewPager2 viewPagerIntroduce;

  @NonNull
  public final ViewPager2 viewPagerTime;

  protected FragmentPplkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeTop, LinearLayout llEdit, View loading, SmartRefreshLayout refreshLayout,
      TabLayout tabLayoutIntroduce, TabLayout tabLayoutTime, AppCompatTextView tvCloseFunction,
      AppCompatTextView tvGoEditingScript, AppCompatTextView tvMore, AppCompatTextView tvOpen,
      ViewPager2 viewPagerIntroduce, ViewPager2 viewPagerTime) {
    // Only stores the references. The subclass in this package passes 0 for _localFieldCount, so
    // no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTop = includeTop;
    this.llEdit = llEdit;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.tabLayoutIntroduce = tabLayoutIntroduce;
    this.tabLayoutTime = tabLayoutTime;
    this.tvCloseFunction = tvCloseFunction;
    this.tvGoEditingScript = tvGoEditingScript;
    this.tvMore = tvMore;
    this.tvOpen = tvOpen;
    this.viewPagerIntroduce = viewPagerIntroduce;
    this.viewPagerTime = viewPagerTime;
  }

  public static FragmentPplkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPplkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_pplk and returns the binding attached to its
    // root, honouring root and attachToRoot as a LayoutInflater would.
    return ViewDataBinding.<FragmentPplkBinding>inflateInternal(inflater, R.layout.fragment_pplk, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPplkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPplkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the views come back detached, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<FragmentPplkBinding>inflateInternal(inflater, R.layout.fragment_pplk, null, false, component);
  }

  public static FragmentPplkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPplkBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id for an already inflated view; the cast assumes the view is
    // this layout's root.
    return (FragmentPplkBinding)bind(component, view, R.layout.fragment_pplk);
  }
}
