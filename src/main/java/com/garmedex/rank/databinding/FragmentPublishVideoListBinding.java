/*
 * Exposes the views of the fragment_publish_video_list layout as typed fields: a RecyclerView held
 * by a SmartRefreshLayout, a ConstraintLayout top bar, a TextView and a loading View. The inflate
 * overloads build the tree and the binding at once, and bind attaches a binding to an already
 * inflated tree. Calls that omit the component use DataBindingUtil's default and land in the
 * deprecated overloads, which supply R.layout.fragment_publish_video_list to ViewDataBinding.
 */
package com.garmedex.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.rank.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPublishVideoListBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Declared as ConstraintLayout, so children inside it can be reached only through its own view
   * methods or other fields.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView value1;

  /**
   * Only a subclass can build this abstract binding; it passes the component, root and local field
   * count up unchanged and stores each view once.
   */
  protected FragmentPublishVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loading, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout, ConstraintLayout topBar, TextView value1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.value1 = value1;
  }

  @NonNull
  public static FragmentPublishVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the deprecated two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPublishVideoListBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentPublishVideoListBinding>inflateInternal(inflater, R.layout.fragment_publish_video_list, null, false, component);
  }

  @NonNull
  public static FragmentPublishVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPublishVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // Both deprecated inflate forms end here or in the sibling call above, so the layout id
    // appears only in these two places plus bind.
    return ViewDataBinding.<FragmentPublishVideoListBinding>inflateInternal(inflater, R.layout.fragment_publish_video_list, root, attachToRoot, component);
  }

  public static FragmentPublishVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublishVideoListBinding bind(@NonNull View view, Object component) {
    // The cast holds only when the looked-up binding for this layout is of this type, so view
    // should be the root inflated from fragment_publish_video_list.
    return (FragmentPublishVideoListBinding)bind(component, view, R.layout.fragment_publish_video_list);
  }
}
