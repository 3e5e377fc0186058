package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_crm_live_community. The busy state here is a
 * ContentLoadingProgressBar, not a plain loading View as in the other fragment bindings.
 */
public abstract class FragmentCrmLiveCommunityBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * progressBar, refreshLayout and rvList are assigned in this argument order, once, and stay
   * final.
   */
  protected FragmentCrmLiveCommunityBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentCrmLiveCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * compatibility with experimental feature in Data Binding Library.
   * 
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentCrmLiveCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be a real parent for the layout to be added to it.
    return ViewDataBinding.<FragmentCrmLiveCommunityBinding>inflateInternal(inflater, R.layout.fragment_crm_live_community, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCrmLiveCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * compatibility with experimental feature in Data Binding Library.
   * 
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentCrmLiveCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither a parent nor attachment is used, so layout params from the XML root are not kept.
    return ViewDataBinding.<FragmentCrmLiveCommunityBinding>inflateInternal(inflater, R.layout.fragment_crm_live_community, null, false, component);
  }

  public static FragmentCrmLiveCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * compatibility with experimental feature in Data Binding Library.
   * 
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentCrmLiveCommunityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting is only valid for a view inflated from R.layout.fragment_crm_live_community.
    return (FragmentCrmLiveCommunityBinding)bind(component, view, R.layout.fragment_crm_live_community);
  }
}
