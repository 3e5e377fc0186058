/*
 * Gives typed access to 31 views of layout marketing_item_layout, among them text and image views,
 * three ConstraintLayout Groups and two nested containers. Instances come only from the static
 * inflate and bind factories, which hand the layout id to the data binding library. Because the
 * class is abstract, the library returns a subclass that has located every view and passed it to
 * the constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate, so each path ends in inflateInternal or
 * bind.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.widget.HeadView;
import com.garmedex.marketing.R;

/**
 * Holds only final view references, set once in the constructor, so each instance belongs to
 * exactly one inflated view tree.
 */
public abstract class MarketingItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView getPermissionBtn;

  @NonNull
  public final TextView hasPermission;

  @NonNull
  public final ImageView marketing;

  @NonNull
  public final TextView morePrivateNew;

  @NonNull
  public final TextView moreValueReview;

  @NonNull
  public final ConstraintLayout newMsgItem;

  /**
   * A LinearLayout container, so views added to it at runtime are stacked along its orientation
   * rather than placed by constraints.
   */
  @NonNull
  public final LinearLayout newsItemLayout;

  @NonNull
  public final ImageView noData;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView noPermission;

  /**
   * A ConstraintLayout Group: its visibility is applied to every view it references, and it can
   * override visibility set directly on one of those views when the layout updates.
   */
  @NonNull
  public final Group noPermissionGroup;

  /**
   * A separate Group from noPermissionGroup, so its referenced views can be shown or hidden
   * independently.
   */
  @NonNull
  public final Group noPermissionGroupOther;

  @NonNull
  public final ImageView noPermissionImg;

  @NonNull
  public final TextView noPermissionText;

  @NonNull
  public final ImageView registerForGift;

  @NonNull
  public final ImageView settingCity;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleTv1;

  @NonNull
  public final TextView titleTv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView userCompany;

  /**
   * Typed as the HeadView widget from the common package rather than a platform view, so that
   * widget's own methods are available on this field.
   */
  @NonNull
  public final HeadView userHead;

  @NonNull
  public final TextView userId;

  /**
   * This is a Group, not a container: it has no children of its own and only toggles the
   * visibility of the views it references. valueReviewLayout, by contrast, is a real
   * ConstraintLayout.
   */
  @NonNull
  public final Group valueReview;

  @NonNull
  public final TextView valueReviewDate;

  @NonNull
  public final ConstraintLayout valueReviewLayout;

  @NonNull
  public final TextView valueReviewName;

  @NonNull
  public final TextView valueReviewNoData;

  @NonNull
  public final ImageView valueReviewUserHead;

  /**
   * Stores each of the 31 views in the field of the same name. Many arguments share the TextView
   * or ImageView type, so a swapped argument still compiles; callers must keep this exact order,
   * or fields will point at the wrong views.
   */
  protected MarketingItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView getPermissionBtn, TextView hasPermission, ImageView marketing,
      TextView morePrivateNew, TextView moreValueReview, ConstraintLayout newMsgItem,
      LinearLayout newsItemLayout, ImageView noData, TextView noDataText, TextView noPermission,
      Group noPermissionGroup, Group noPermissionGroupOther, ImageView noPermissionImg,
      TextView noPermissionText, ImageView registerForGift, ImageView settingCity, TextView titleTv,
      TextView titleTv1, TextView titleTv2, TextView tv4, TextView tv5, TextView tv6,
      TextView userCompany, HeadView userHead, TextView userId, Group valueReview,
      TextView valueReviewDate, ConstraintLayout valueReviewLayout, TextView valueReviewName,
      TextView valueReviewNoData, ImageView valueReviewUserHead) {
    // _localFieldCount tells the parent how many observable local fields to track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.getPermissionBtn = getPermissionBtn;
    this.hasPermission = hasPermission;
    this.marketing = marketing;
    this.morePrivateNew = morePrivateNew;
    this.moreValueReview = moreValueReview;
    this.newMsgItem = newMsgItem;
    this.newsItemLayout = newsItemLayout;
    this.noData = noData;
    this.noDataText = noDataText;
    this.noPermission = noPermission;
    this.noPermissionGroup = noPermissionGroup;
    this.noPermissionGroupOther = noPermissionGroupOther;
    this.noPermissionImg = noPermissionImg;
    this.noPermissionText = noPermissionText;
    this.registerForGift = registerForGift;
    this.settingCity = settingCity;
    this.titleTv = titleTv;
    this.titleTv1 = titleTv1;
    this.titleTv2 = titleTv2;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.userCompany = userCompany;
    this.userHead = userHead;
    this.userId = userId;
    this.valueReview = valueReview;
    this.valueReviewDate = valueReviewDate;
    this.valueReviewLayout = valueReviewLayout;
    this.valueReviewName = valueReviewName;
    this.valueReviewNoData = valueReviewNoData;
    this.valueReviewUserHead = valueReviewUserHead;
  }

  /**
   * Uses root to build layout params for the inflated view. With attachToRoot true the view is
   * also added to root; with false it is only sized for it.
   */
  @NonNull
  public static MarketingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static MarketingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarketingItemLayoutBinding>inflateInternal(inflater, R.layout.marketing_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets layout params only once it is
   * added to a container.
   */
  @NonNull
  public static MarketingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static MarketingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MarketingItemLayoutBinding>inflateInternal(inflater, R.layout.marketing_item_layout, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from marketing_item_layout, using the default component.
   */
  public static MarketingItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  public static MarketingItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for the layout id given and returns it as ViewDataBinding, so
    // the cast matches this layout.
    return (MarketingItemLayoutBinding)bind(component, view, R.layout.marketing_item_layout);
  }
}
