/*
 * Gives typed access to the views of fragment_activity_detail_activity_facts: three generic views,
 * a loading view, a profile image, a LinearLayout, a NestedScrollView, four AppCompatTextViews and
 * a TextView. FragmentActivityDetailActivityFactsBindingImpl below is the subclass that fills
 * these fields. It takes them from the array built by mapBindings and passes them to the
 * constructor in parameter order. Callers get an instance through an inflate overload, or through
 * bind on an existing root. The short overloads forward DataBindingUtil's default component.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class FragmentActivityDetailActivityFactsBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, like icLive, icVideo and loading, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View icEmptyView;

  @NonNull
  public final View icLive;

  @NonNull
  public final View icVideo;

  @NonNull
  public final AppCompatImageView ivActivityProfile;

  @NonNull
  public final View loading;

  @NonNull
  public final LinearLayout missionLayout;

  /**
   * Held as a NestedScrollView despite the name it shares with the SmartRefreshLayout field of
   * other bindings.
   */
  @NonNull
  public final NestedScrollView refreshLayout;

  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final AppCompatTextView tvProcess;

  @NonNull
  public final AppCompatTextView tvVideoTitle;

  @NonNull
  public final AppCompatTextView tvWaitToFinish;

  @NonNull
  public final TextView viewDetailsBtn;

  /**
   * The parameter order is the contract with FragmentActivityDetailActivityFactsBindingImpl. That
   * subclass passes bindings[3], [5], [4], [7], [2], [8], [6], [12], [13], [9], [11], [10] in this
   * sequence. For example, icLive receives bindings[5], the slot that the subclass maps to
   * R.id.ic_live.
   */
  protected FragmentActivityDetailActivityFactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View icEmptyView, View icLive, View icVideo,
      AppCompatImageView ivActivityProfile, View loading, LinearLayout missionLayout,
      NestedScrollView refreshLayout, AppCompatTextView tvComplete, AppCompatTextView tvProcess,
      AppCompatTextView tvVideoTitle, AppCompatTextView tvWaitToFinish, TextView viewDetailsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icEmptyView = icEmptyView;
    this.icLive = icLive;
    this.icVideo = icVideo;
    this.ivActivityProfile = ivActivityProfile;
    this.loading = loading;
    this.missionLayout = missionLayout;
    this.refreshLayout = refreshLayout;
    this.tvComplete = tvComplete;
    this.tvProcess = tvProcess;
    this.tvVideoTitle = tvVideoTitle;
    this.tvWaitToFinish = tvWaitToFinish;
    this.viewDetailsBtn = viewDetailsBtn;
  }

  @NonNull
  public static FragmentActivityDetailActivityFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityDetailActivityFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A true attachToParent adds the root to parent. A false one only applies parent's layout
    // parameters.
    return ViewDataBinding.<FragmentActivityDetailActivityFactsBinding>inflateInternal(inflater, R.layout.fragment_activity_detail_activity_facts, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentActivityDetailActivityFactsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityDetailActivityFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached because no parent is given.
    return ViewDataBinding.<FragmentActivityDetailActivityFactsBinding>inflateInternal(inflater, R.layout.fragment_activity_detail_activity_facts, null, false, component);
  }

  public static FragmentActivityDetailActivityFactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityDetailActivityFactsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is this layout's root.
    return (FragmentActivityDetailActivityFactsBinding)bind(component, view, R.layout.fragment_activity_detail_activity_facts);
  }
}
