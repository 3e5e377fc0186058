/*
 * Holds typed references to the views of the fragment_select_care_city layout, including a nested
 * MarketingPrivateNewItemLayoutBinding for an included layout, and offers static inflate and bind
 * factories. Inflating creates the view tree from the layout resource, while binding wraps a tree
 * that already exists. Both paths go through ViewDataBinding, which builds the concrete subclass
 * that fills every field. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). All fields are final and are set once by the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.marketing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The constructor is protected, so callers get instances only through inflate or bind.
 */
public abstract class FragmentSelectCareCityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cityLoading;

  @NonNull
  public final RecyclerView cityRecyclerview;

  @NonNull
  public final ConstraintLayout clProvinceCityBox;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivEmptyPic;

  @NonNull
  public final LinearLayout layout;

  /**
   * line is declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCityTitle;

  @NonNull
  public final LinearLayout llProvinceTitle;

  @NonNull
  public final View loading;

  /**
   * A child binding rather than a view. Its own fields reach the included layout's views, and its
   * root sits inside this layout's tree.
   */
  @NonNull
  public final MarketingPrivateNewItemLayoutBinding marketingPrivateNewItemLayout;

  @NonNull
  public final RecyclerView provinceRecyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView saveCareCity;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final RecyclerView selectCityList;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleTv1;

  @NonNull
  public final TextView titleTv2;

  @NonNull
  public final TextView titleTv3;

  @NonNull
  public final TextView titleTv4;

  @NonNull
  public final TextView tvTip;

  /**
   * Takes the nested binding alongside the views, so the nested binding must already exist when
   * this object is built. _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected FragmentSelectCareCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cityLoading, RecyclerView cityRecyclerview,
      ConstraintLayout clProvinceCityBox, ConstraintLayout content, ImageView ivEmptyPic,
      LinearLayout layout, View line, LinearLayout llCityTitle, LinearLayout llProvinceTitle,
      View loading, MarketingPrivateNewItemLayoutBinding marketingPrivateNewItemLayout,
      RecyclerView provinceRecyclerview, SmartRefreshLayout refreshLayout,
      ConstraintLayout rootView, TextView saveCareCity, LinearLayout saveLayout,
      RecyclerView selectCityList, TextView titleTv, TextView titleTv1, TextView titleTv2,
      TextView titleTv3, TextView titleTv4, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityLoading = cityLoading;
    this.cityRecyclerview = cityRecyclerview;
    this.clProvinceCityBox = clProvinceCityBox;
    this.content = content;
    this.ivEmptyPic = ivEmptyPic;
    this.layout = layout;
    this.line = line;
    this.llCityTitle = llCityTitle;
    this.llProvinceTitle = llProvinceTitle;
    this.loading = loading;
    this.marketingPrivateNewItemLayout = marketingPrivateNewItemLayout;
    this.provinceRecyclerview = provinceRecyclerview;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.saveCareCity = saveCareCity;
    this.saveLayout = saveLayout;
    this.selectCityList = selectCityList;
    this.titleTv = titleTv;
    this.titleTv1 = titleTv1;
    this.titleTv2 = titleTv2;
    this.titleTv3 = titleTv3;
    this.titleTv4 = titleTv4;
    this.tvTip = tvTip;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned root view is
   * not added to it.
   */
  @NonNull
  public static FragmentSelectCareCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectCareCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_select_care_city fixes which layout is inflated. The nested binding is
    // created in the same pass.
    return ViewDataBinding.<FragmentSelectCareCityBinding>inflateInternal(inflater, R.layout.fragment_select_care_city, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectCareCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectCareCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentSelectCareCityBinding>inflateInternal(inflater, R.layout.fragment_select_care_city, null, false, component);
  }

  public static FragmentSelectCareCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCareCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build, and the cast to this type
    // relies on that id matching.
    return (FragmentSelectCareCityBinding)bind(component, view, R.layout.fragment_select_care_city);
  }
}
