/*
 * Gives typed access to the views of fragment_audience_rank_layout: loading and refresh views,
 * rank texts, a scroll view, a gold entry block and a rank list. The inflate and bind overloads
 * without a component argument look up DataBindingUtil's default component and pass it to the
 * deprecated overloads. Those overloads call ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_audience_rank_layout. The concrete subclass sets every final field once
 * through the protected constructor, and none is reassigned afterwards.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.CustomNestedScrollView;
import com.garmedex.common.widget.ScrollEnableRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Obtain instances through inflate or bind, which return the concrete subclass the library
 * registers for this layout.
 */
public abstract class FragmentAudienceRankLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView allAudience;

  @NonNull
  public final TextView allAudienceValue;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateValue;

  /**
   * A ConstraintLayout here, not a plain View as in the fans binding, so container methods are
   * available on it.
   */
  @NonNull
  public final ConstraintLayout goldBg;

  @NonNull
  public final ImageView goldUserHead;

  @NonNull
  public final TextView goldUserName;

  @NonNull
  public final ImageView goldVideoImg;

  @NonNull
  public final TextView likeBtn;

  @NonNull
  public final TextView liveFireImg;

  @NonNull
  public final View loading;

  @NonNull
  public final TextView monthRank;

  /**
   * The only text field typed as AppCompatTextView rather than TextView.
   */
  @NonNull
  public final AppCompatTextView myRank;

  @NonNull
  public final TextView rank;

  /**
   * Uses the ScrollEnableRecyclerView type, so its own methods are reachable without a cast.
   */
  @NonNull
  public final ScrollEnableRecyclerView rankListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final TextView singleTopRank;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView userCompany;

  @NonNull
  public final TextView validTime;

  @NonNull
  public final TextView videoContent;

  /**
   * Parameters are in alphabetical field order and most are TextViews, so swapping two of them in
   * a subclass compiles yet wires the wrong views.
   */
  protected FragmentAudienceRankLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allAudience, TextView allAudienceValue, TextView date,
      TextView dateValue, ConstraintLayout goldBg, ImageView goldUserHead, TextView goldUserName,
      ImageView goldVideoImg, TextView likeBtn, TextView liveFireImg, View loading,
      TextView monthRank, AppCompatTextView myRank, TextView rank,
      ScrollEnableRecyclerView rankListView, SmartRefreshLayout refreshLayout,
      CustomNestedScrollView scrollView, TextView singleTopRank, ConstraintLayout topLayout,
      TextView userCompany, TextView validTime, TextView videoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allAudience = allAudience;
    this.allAudienceValue = allAudienceValue;
    this.date = date;
    this.dateValue = dateValue;
    this.goldBg = goldBg;
    this.goldUserHead = goldUserHead;
    this.goldUserName = goldUserName;
    this.goldVideoImg = goldVideoImg;
    this.likeBtn = likeBtn;
    this.liveFireImg = liveFireImg;
    this.loading = loading;
    this.monthRank = monthRank;
    this.myRank = myRank;
    this.rank = rank;
    this.rankListView = rankListView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.singleTopRank = singleTopRank;
    this.topLayout = topLayout;
    this.userCompany = userCompany;
    this.validTime = validTime;
    this.videoContent = videoContent;
  }

  @NonNull
  public static FragmentAudienceRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudienceRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; the layout id tells inflateInternal which layout to inflate and bind.
    return ViewDataBinding.<FragmentAudienceRankLayoutBinding>inflateInternal(inflater, R.layout.fragment_audience_rank_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudienceRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudienceRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachment, matching the one-argument overload.
    return ViewDataBinding.<FragmentAudienceRankLayoutBinding>inflateInternal(inflater, R.layout.fragment_audience_rank_layout, null, false, component);
  }

  public static FragmentAudienceRankLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, reusing its tree instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudienceRankLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base ViewDataBinding the library returns for this layout id.
    return (FragmentAudienceRankLayoutBinding)bind(component, view, R.layout.fragment_audience_rank_layout);
  }
}
