/*
 * Holds final references to the loading view, the privateMsgList recycler view and the
 * refreshLayout container of the retention_private_msg_interaction_fragment_layout resource. It
 * also offers static factories that inflate that layout or wrap a view already inflated from it.
 * Overloads without a component fetch the default from DataBindingUtil and forward to the
 * deprecated ones, which hand the layout id to ViewDataBinding.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.ScrollEnableRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RetentionPrivateMsgInteractionFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  @NonNull
  public final ScrollEnableRecyclerView privateMsgList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Each view is assigned once to a final field, so the references stay valid for as long as the
   * binding lives.
   */
  protected RetentionPrivateMsgInteractionFragmentLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View loading, ScrollEnableRecyclerView privateMsgList,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.privateMsgList = privateMsgList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static RetentionPrivateMsgInteractionFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // In a fragment, passing the container with attachToRoot false gives the root correct layout
    // parameters and leaves the fragment manager to add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RetentionPrivateMsgInteractionFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RetentionPrivateMsgInteractionFragmentLayoutBinding>inflateInternal(inflater, R.layout.retention_private_msg_interaction_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RetentionPrivateMsgInteractionFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RetentionPrivateMsgInteractionFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the inflated root carries no layout parameters from a parent.
    return ViewDataBinding.<RetentionPrivateMsgInteractionFragmentLayoutBinding>inflateInternal(inflater, R.layout.retention_private_msg_interaction_fragment_layout, null, false, component);
  }

  public static RetentionPrivateMsgInteractionFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RetentionPrivateMsgInteractionFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid for a view inflated from this layout; the cast narrows the base type returned by
    // ViewDataBinding.bind.
    return (RetentionPrivateMsgInteractionFragmentLayoutBinding)bind(component, view, R.layout.retention_private_msg_interaction_fragment_layout);
  }
}
