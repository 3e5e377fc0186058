/*
 * Exposes a CardView, a ConstraintLayout and a ViewPager2 from contest_banner_common_layout
 * through final fields, and creates the binding by inflating the layout or by binding an existing
 * root. The static factories come in pairs. Each factory without a component argument supplies
 * DataBindingUtil's default and calls its deprecated partner, which calls into ViewDataBinding
 * with the fixed layout resource.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.college.R;

public abstract class ContestBannerCommonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView CardView;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ViewPager2 bannerViewpager;

  /**
   * None of the view arguments can be passed in another's slot, so the compiler rejects any
   * reordering.
   */
  protected ContestBannerCommonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView CardView, ConstraintLayout bannerLayout,
      ViewPager2 bannerViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CardView = CardView;
    this.bannerLayout = bannerLayout;
    this.bannerViewpager = bannerViewpager;
  }

  @NonNull
  public static ContestBannerCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContestBannerCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against the caller's parent so the root's layout attributes resolve against it;
    // whether the view is actually added is left to attachToRoot.
    return ViewDataBinding.<ContestBannerCommonLayoutBinding>inflateInternal(inflater, R.layout.contest_banner_common_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContestBannerCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContestBannerCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContestBannerCommonLayoutBinding>inflateInternal(inflater, R.layout.contest_banner_common_layout, null, false, component);
  }

  public static ContestBannerCommonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContestBannerCommonLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContestBannerCommonLayoutBinding)bind(component, view, R.layout.contest_banner_common_layout);
  }
}
