/*
 * Binds banner_common_layout, holding a CardView, the ConstraintLayout bannerLayout, a ViewPager2
 * and the LinearLayout circleSelect. Callers get it through inflate, which builds the tree via
 * ViewDataBinding.inflateInternal, or through bind, which attaches to an existing root. The
 * overloads without a component route through the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package com.garmedex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.common.R;

public abstract class BannerCommonLayoutBinding extends ViewDataBinding {
  /**
   * This field has the same name as its type. Where a simple name could be either, Java picks the
   * field, so inside this class a static member of the CardView class must be reached by its fully
   * qualified name.
   */
  @NonNull
  public final CardView CardView;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ViewPager2 bannerViewpager;

  @NonNull
  public final LinearLayout circleSelect;

  protected BannerCommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView CardView, ConstraintLayout bannerLayout, ViewPager2 bannerViewpager,
      LinearLayout circleSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CardView = CardView;
    this.bannerLayout = bannerLayout;
    // bannerViewpager is a ViewPager2, so it needs an adapter set before it shows any pages.
    this.bannerViewpager = bannerViewpager;
    this.circleSelect = circleSelect;
  }

  @NonNull
  public static BannerCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerCommonLayoutBinding>inflateInternal(inflater, R.layout.banner_common_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BannerCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the banner root gets no parent layout params until it is added to a
    // parent.
    return ViewDataBinding.<BannerCommonLayoutBinding>inflateInternal(inflater, R.layout.banner_common_layout, null, false, component);
  }

  public static BannerCommonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerCommonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from banner_common_layout.
    return (BannerCommonLayoutBinding)bind(component, view, R.layout.banner_common_layout);
  }
}
