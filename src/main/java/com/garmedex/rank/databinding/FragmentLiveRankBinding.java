package com.garmedex.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garmedex.rank.R;

public abstract class FragmentLiveRankBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView allAudience;

  @NonNull
  public final android.widget.TextView allAudienceValue;

  @NonNull
  public final android.widget.TextView dateValue;

  @NonNull
  public final android.widget.TextView filterRepeat;

  @NonNull
  public final android.widget.TextView goldUserName;

  @NonNull
  public final android.widget.ImageView goldVideoImg;

  @NonNull
  public final android.widget.TextView likeBtn;

  @NonNull
  public final android.view.View loading;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView myRank;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final com.garmedex.common.widget.CustomNestedScrollView scrollView;

  @NonNull
  public final android.widget.TextView singleTopRank;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topLayout;

  @NonNull
  public final android.widget.TextView userCompany;

  @NonNull
  public final android.widget.TextView validTime;

  @NonNull
  public final android.widget.TextView videoContent;

  protected FragmentLiveRankBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView allAudience, android.widget.TextView allAudienceValue, android.widget.TextView dateValue, android.widget.TextView filterRepeat, android.widget.TextView goldUserName, android.widget.ImageView goldVideoImg, android.widget.TextView likeBtn, android.view.View loading, androidx.appcompat.widget.AppCompatTextView myRank, androidx.recyclerview.widget.RecyclerView recyclerview, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, com.garmedex.common.widget.CustomNestedScrollView scrollView, android.widget.TextView singleTopRank, androidx.constraintlayout.widget.ConstraintLayout topLayout, android.widget.TextView userCompany, android.widget.TextView validTime, android.widget.TextView videoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allAudience = allAudience;
    this.allAudienceValue = allAudienceValue;
    this.dateValue = dateValue;
    this.filterRepeat = filterRepeat;
    this.goldUserName = goldUserName;
    this.goldVideoImg = goldVideoImg;
    this.likeBtn = likeBtn;
    this.loading = loading;
    this.myRank = myRank;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.singleTopRank = singleTopRank;
    this.topLayout = topLayout;
    this.userCompany = userCompany;
    this.validTime = validTime;
    this.videoContent = videoContent;
  }

  @NonNull
  public static FragmentLiveRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveRankBinding>inflateInternal(inflater, R.layout.fragment_live_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveRankBinding>inflateInternal(inflater, R.layout.fragment_live_rank, null, false, component);
  }

  public static FragmentLiveRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveRankBinding)bind(component, view, R.layout.fragment_live_rank);
  }
}
