/*
 * Gives typed access to the fragment_comment_reply layout: a SmartRefreshLayout and a
 * RecyclerView, held in final fields that are set once in the constructor. Instances come either
 * from the inflate overloads, which inflate the layout, or from bind on a root that is already
 * inflated. The overloads without a component supply DataBindingUtil's default component and pass
 * the layout id through to ViewDataBinding.
 */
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

public abstract class FragmentCommentReplyBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The three leading arguments go unchanged to ViewDataBinding. The two views are stored as
   * passed, without checks.
   */
  protected FragmentCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the new view is only measured against root's layout parameters,
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentReplyBinding>inflateInternal(inflater, R.layout.fragment_comment_reply, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached.
    return ViewDataBinding.<FragmentCommentReplyBinding>inflateInternal(inflater, R.layout.fragment_comment_reply, null, false, component);
  }

  public static FragmentCommentReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of fragment_comment_reply.
    return (FragmentCommentReplyBinding)bind(component, view, R.layout.fragment_comment_reply);
  }
}
