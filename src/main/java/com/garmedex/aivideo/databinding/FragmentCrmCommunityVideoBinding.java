package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_crm_community_video. It exposes the loading view, the refresh
 * layout and the content list, each fixed after construction.
 */
public abstract class FragmentCrmCommunityVideoBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * The three views must be passed in field order: loading, refreshLayout, rvContent.
   */
  protected FragmentCrmCommunityVideoBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View loading, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
  }

  @NonNull
  public static FragmentCrmCommunityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is used and may be null.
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
  public static FragmentCrmCommunityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view becomes a child of root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCrmCommunityVideoBinding>inflateInternal(inflater, R.layout.fragment_crm_community_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCrmCommunityVideoBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentCrmCommunityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not applied until the caller adds the
    // view to a container.
    return ViewDataBinding.<FragmentCrmCommunityVideoBinding>inflateInternal(inflater, R.layout.fragment_crm_community_video, null, false, component);
  }

  public static FragmentCrmCommunityVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * compatibility with experimental feature in Data Binding Library.
   * 
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentCrmCommunityVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_crm_community_video layout, so that the binding
    // found for this layout id casts to this class.
    return (FragmentCrmCommunityVideoBinding)bind(component, view, R.layout.fragment_crm_community_video);
  }
}
