package com.garmedex.marketing.databinding;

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

import com.garmedex.marketing.R;

/**
 * Binding for R.layout.history_banner_common_layout, which holds a card, a constraint container
 * and a ViewPager2.
 */
public abstract class HistoryBannerCommonLayoutBinding extends ViewDataBinding {
  /**
   * This field shares its name with its type. Java resolves type and expression names separately,
   * so both uses compile. Inside this class, a bare CardView in an expression means this field.
   */
  @NonNull
  public final CardView CardView;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ViewPager2 bannerViewpager;

  /**
   * The three views are assigned in parameter order, and subclasses must pass them in the same
   * order.
   */
  protected HistoryBannerCommonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView CardView, ConstraintLayout bannerLayout,
      ViewPager2 bannerViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CardView = CardView;
    this.bannerLayout = bannerLayout;
    this.bannerViewpager = bannerViewpager;
  }

  @NonNull
  public static HistoryBannerCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static HistoryBannerCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates history_banner_common_layout and builds the binding in one step.
    return ViewDataBinding.<HistoryBannerCommonLayoutBinding>inflateInternal(inflater, R.layout.history_banner_common_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryBannerCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static HistoryBannerCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view has no parent, so the caller must add the root view itself.
    return ViewDataBinding.<HistoryBannerCommonLayoutBinding>inflateInternal(inflater, R.layout.history_banner_common_layout, null, false, component);
  }

  public static HistoryBannerCommonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  public static HistoryBannerCommonLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from history_banner_common_layout.
    return (HistoryBannerCommonLayoutBinding)bind(component, view, R.layout.history_banner_common_layout);
  }
}
