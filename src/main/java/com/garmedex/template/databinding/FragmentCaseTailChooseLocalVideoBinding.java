/*
 * Gives typed access to the views of the local-video chooser layout: a loading view, a list, and
 * the pull-to-refresh container. The static inflate and bind methods are the only ways to get an
 * instance. Each one hands this layout's id to the data binding base class, which creates the
 * concrete binding and fills the three final fields through the protected constructor.
 */
package com.garmedex.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.template.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCaseTailChooseLocalVideoBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected FragmentCaseTailChooseLocalVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loading, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout) {
    // _localFieldCount tells the base class how many observable fields to track. The view fields
    // below are set once here and can never be reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentCaseTailChooseLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component, so callers that have no custom
    // component can skip that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaseTailChooseLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the returned tree
    // is not added to it.
    return ViewDataBinding.<FragmentCaseTailChooseLocalVideoBinding>inflateInternal(inflater, R.layout.fragment_case_tail_choose_local_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCaseTailChooseLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaseTailChooseLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout_ attributes on the layout's root are not resolved against any
    // container.
    return ViewDataBinding.<FragmentCaseTailChooseLocalVideoBinding>inflateInternal(inflater, R.layout.fragment_case_tail_choose_local_video, null, false, component);
  }

  public static FragmentCaseTailChooseLocalVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCaseTailChooseLocalVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_case_tail_choose_local_video; the
    // base class result is cast to this type.
    return (FragmentCaseTailChooseLocalVideoBinding)bind(component, view, R.layout.fragment_case_tail_choose_local_video);
  }
}
