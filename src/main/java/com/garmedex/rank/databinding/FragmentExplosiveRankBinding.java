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

public abstract class FragmentExplosiveRankBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView filterRepeat;

  @NonNull
  public final android.widget.ImageView goldBrandImg;

  @NonNull
  public final android.widget.TextView goldCompany;

  @NonNull
  public final android.widget.ImageView goldImg;

  @NonNull
  public final android.widget.TextView goldName;

  @NonNull
  public final android.view.View loading;

  @NonNull
  public final android.widget.TextView monthRank;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView myRank;

  @NonNull
  public final android.widget.TextView rankNum;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rankTop;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final com.garmedex.common.widget.CustomNestedScrollView scrollView;

  @NonNull
  public final android.widget.TextView selectRank;

  protected FragmentExplosiveRankBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView filterRepeat, android.widget.ImageView goldBrandImg, android.widget.TextView goldCompany, android.widget.ImageView goldImg, android.widget.TextView goldName, android.view.View loading, android.widget.TextView monthRank, androidx.appcompat.widget.AppCompatTextView myRank, android.widget.TextView rankNum, androidx.constraintlayout.widget.ConstraintLayout rankTop, androidx.recyclerview.widget.RecyclerView recyclerview, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, com.garmedex.common.widget.CustomNestedScrollView scrollView, android.widget.TextView selectRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterRepeat = filterRepeat;
    this.goldBrandImg = goldBrandImg;
    this.goldCompany = goldCompany;
    this.goldImg = goldImg;
    this.goldName = goldName;
    this.loading = loading;
    this.monthRank = monthRank;
    this.myRank = myRank;
    this.rankNum = rankNum;
    this.rankTop = rankTop;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.selectRank = selectRank;
  }

  @NonNull
  public static FragmentExplosiveRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExplosiveRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExplosiveRankBinding>inflateInternal(inflater, R.layout.fragment_explosive_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExplosiveRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExplosiveRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentExplosiveRankBinding>inflateInternal(inflater, R.layout.fragment_explosive_rank, null, false, component);
  }

  public static FragmentExplosiveRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExplosiveRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExplosiveRankBinding)bind(component, view, R.layout.fragment_explosive_rank);
  }
}
