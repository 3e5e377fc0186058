/*
 * Gives code a final reference to the FrameLayout in activity_task_ranking_list and creates the
 * binding by inflation or by binding an existing view. All factories funnel into ViewDataBinding
 * with that one layout resource. The non-deprecated factories add DataBindingUtil's default
 * component and forward.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class ActivityTaskRankingListBinding extends ViewDataBinding {
  /**
   * Non-null according to its annotation; the constructor copies the argument as given and makes
   * no check of its own.
   */
  @NonNull
  public final FrameLayout fragment;

  protected ActivityTaskRankingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityTaskRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskRankingListBinding>inflateInternal(inflater, R.layout.activity_task_ranking_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // attachToRoot is fixed to false here, so the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ActivityTaskRankingListBinding>inflateInternal(inflater, R.layout.activity_task_ranking_list, null, false, component);
  }

  public static ActivityTaskRankingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskRankingListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes component first and view second, which is the reverse of this method's own parameter
    // order.
    return (ActivityTaskRankingListBinding)bind(component, view, R.layout.activity_task_ranking_list);
  }
}
