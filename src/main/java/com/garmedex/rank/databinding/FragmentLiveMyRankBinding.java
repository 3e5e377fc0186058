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

public abstract class FragmentLiveMyRankBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView likeBtn;

  @NonNull
  public final android.view.View loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView workerTv;

  protected FragmentLiveMyRankBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView likeBtn, android.view.View loading, androidx.recyclerview.widget.RecyclerView recyclerview, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView workerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeBtn = likeBtn;
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.workerTv = workerTv;
  }

  @NonNull
  public static FragmentLiveMyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveMyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveMyRankBinding>inflateInternal(inflater, R.layout.fragment_live_my_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveMyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveMyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveMyRankBinding>inflateInternal(inflater, R.layout.fragment_live_my_rank, null, false, component);
  }

  public static FragmentLiveMyRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveMyRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveMyRankBinding)bind(component, view, R.layout.fragment_live_my_rank);
  }
}
