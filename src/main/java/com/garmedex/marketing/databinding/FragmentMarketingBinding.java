/*
 * Exposes the views of the marketing layout as 46 final fields so callers can reach them directly.
 * The fields span layout containers, RecyclerView, SmartRefreshLayout, ConstraintLayout Groups,
 * TextViews, ImageViews and several custom widgets. An instance is obtained by inflating
 * R.layout.fragment_marketing through an inflate overload, or by calling bind on a view already
 * inflated from it. FragmentMarketingBindingImpl is the subclass that locates the views and hands
 * them to the protected constructor in field order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.common.widget.CommonRequestButton;
import com.garmedex.common.widget.CustomNestedScrollView;
import com.garmedex.common.widget.HeadView;
import com.garmedex.marketing.R;
import com.garmedex.marketing.widget.HistoryBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMarketingBinding extends ViewDataBinding {
  /**
   * HistoryBanner comes from this module's widget package, while HeadView, CustomNestedScrollView
   * and CommonRequestButton come from the common widget package; changing any of those classes
   * changes the type this field exposes.
   */
  @NonNull
  public final HistoryBanner bannerViewpager;

  @NonNull
  public final ConstraintLayout clFansGoShopData;

  @NonNull
  public final ConstraintLayout clUserInfo;

  /**
   * cnsScroll is the CustomNestedScrollView; code that scrolls the page or listens for scroll
   * offsets goes through this field.
   */
  @NonNull
  public final CustomNestedScrollView cnsScroll;

  @NonNull
  public final ImageView douyinNew;

  @NonNull
  public final TextView fansMore;

  @NonNull
  public final CommonRequestButton getPermissionBtn;

  @NonNull
  public final TextView hasPermission;

  @NonNull
  public final LinearLayout llFansGoShop;

  @NonNull
  public final LinearLayout llPrivateMsg;

  @NonNull
  public final LinearLayout llRegisterForGift;

  @NonNull
  public final LinearLayout llSettingCity;

  @NonNull
  public final LinearLayout llVideoWidget;

  /**
   * loading and viewSpace are typed as plain View, so any specific widget behaviour needs a cast
   * first.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final ImageView marketing;

  @NonNull
  public final TextView monthNum;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView morePrivateNew;

  @NonNull
  public final TextView moreValueReview;

  @NonNull
  public final TextView noPermission;

  /**
   * A ConstraintLayout Group draws nothing itself; setting visibility on it applies to every view
   * it references, so noPermissionGroup, noPermissionGroupOther and userInfo act as switches over
   * other views rather than as containers.
   */
  @NonNull
  public final Group noPermissionGroup;

  @NonNull
  public final Group noPermissionGroupOther;

  @NonNull
  public final ImageView noPermissionImg;

  @NonNull
  public final TextView noPermissionText;

  /**
   * The only RecyclerView in this layout; callers attach an adapter and layout manager to it
   * themselves.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * SmartRefreshLayout handles the pull gesture; callers register refresh listeners and end the
   * refresh on this field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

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
  public final TextView titleTv4;

  @NonNull
  public final TextView todayNum;

  @NonNull
  public final TextView todayTv;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvWidget;

  @NonNull
  public final TextView userCompany;

  /**
   * userHead is the common HeadView widget, not a plain ImageView, so image loading goes through
   * that widget's own API.
   */
  @NonNull
  public final HeadView userHead;

  @NonNull
  public final TextView userId;

  @NonNull
  public final Group userInfo;

  @NonNull
  public final ImageView videoWidget;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final TextView weekNum;

  @NonNull
  public final TextView weekTv;

  /**
   * The 46 view parameters follow the fields in alphabetical order, not layout order; a subclass
   * must place each view in its matching position, since swapping two views of the same type still
   * compiles but points the fields at the wrong views.
   */
  protected FragmentMarketingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HistoryBanner bannerViewpager, ConstraintLayout clFansGoShopData,
      ConstraintLayout clUserInfo, CustomNestedScrollView cnsScroll, ImageView douyinNew,
      TextView fansMore, CommonRequestButton getPermissionBtn, TextView hasPermission,
      LinearLayout llFansGoShop, LinearLayout llPrivateMsg, LinearLayout llRegisterForGift,
      LinearLayout llSettingCity, LinearLayout llVideoWidget, View loading, ImageView marketing,
      TextView monthNum, TextView monthTv, TextView morePrivateNew, TextView moreValueReview,
      TextView noPermission, Group noPermissionGroup, Group noPermissionGroupOther,
      ImageView noPermissionImg, TextView noPermissionText, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout, ImageView registerForGift, ImageView settingCity,
      TextView titleTv, TextView titleTv1, TextView titleTv2, TextView titleTv4, TextView todayNum,
      TextView todayTv, TextView tv4, TextView tv5, TextView tv6, TextView tvWidget,
      TextView userCompany, HeadView userHead, TextView userId, Group userInfo,
      ImageView videoWidget, View viewSpace, TextView weekNum, TextView weekTv) {
    // The base constructor records the component, root and number of observed local fields; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerViewpager = bannerViewpager;
    this.clFansGoShopData = clFansGoShopData;
    this.clUserInfo = clUserInfo;
    this.cnsScroll = cnsScroll;
    this.douyinNew = douyinNew;
    this.fansMore = fansMore;
    this.getPermissionBtn = getPermissionBtn;
    this.hasPermission = hasPermission;
    this.llFansGoShop = llFansGoShop;
    this.llPrivateMsg = llPrivateMsg;
    this.llRegisterForGift = llRegisterForGift;
    this.llSettingCity = llSettingCity;
    this.llVideoWidget = llVideoWidget;
    this.loading = loading;
    this.marketing = marketing;
    this.monthNum = monthNum;
    this.monthTv = monthTv;
    this.morePrivateNew = morePrivateNew;
    this.moreValueReview = moreValueReview;
    this.noPermission = noPermission;
    this.noPermissionGroup = noPermissionGroup;
    this.noPermissionGroupOther = noPermissionGroupOther;
    this.noPermissionImg = noPermissionImg;
    this.noPermissionText = noPermissionText;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.registerForGift = registerForGift;
    this.settingCity = settingCity;
    this.titleTv = titleTv;
    this.titleTv1 = titleTv1;
    this.titleTv2 = titleTv2;
    this.titleTv4 = titleTv4;
    this.todayNum = todayNum;
    this.todayTv = todayTv;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvWidget = tvWidget;
    this.userCompany = userCompany;
    this.userHead = userHead;
    this.userId = userId;
    this.userInfo = userInfo;
    this.videoWidget = videoWidget;
    this.viewSpace = viewSpace;
    this.weekNum = weekNum;
    this.weekTv = weekTv;
  }

  @NonNull
  public static FragmentMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent(); attachToRoot decides whether the inflated
    // tree joins root or root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the overload above reaches it with the default component.
    return ViewDataBinding.<FragmentMarketingBinding>inflateInternal(inflater, R.layout.fragment_marketing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below with a null root and false, so the returned root view is
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters declared on the layout's root are not applied
    // from any container.
    return ViewDataBinding.<FragmentMarketingBinding>inflateInternal(inflater, R.layout.fragment_marketing, null, false, component);
  }

  public static FragmentMarketingBinding bind(@NonNull View view) {
    // Uses the default component so callers only need the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.fragment_marketing.
    return (FragmentMarketingBinding)bind(component, view, R.layout.fragment_marketing);
  }
}
