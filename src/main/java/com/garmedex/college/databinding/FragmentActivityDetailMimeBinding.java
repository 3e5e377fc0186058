/*
 * Holds typed references to the four views of the fragment_activity_detail_mime layout (an
 * empty-state view, a loading view, a SmartRefreshLayout and a RecyclerView) and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each inflate
 * or bind overload without a component argument fetches DataBindingUtil's default component and
 * forwards to the overload that takes one. That overload is the only one that names the layout id.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.college.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentActivityDetailMimeBinding extends ViewDataBinding {
  @NonNull
  public final View icEmptyView;

  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMime;

  /**
   * The subclass passes in the views it has already found in the layout. Because the fields are
   * final, these references stay fixed for the life of the binding.
   */
  protected FragmentActivityDetailMimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View icEmptyView, View loading, SmartRefreshLayout refreshLayout,
      RecyclerView rvMime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icEmptyView = icEmptyView;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvMime = rvMime;
  }

  @NonNull
  public static FragmentActivityDetailMimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityDetailMimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivityDetailMimeBinding>inflateInternal(inflater, R.layout.fragment_activity_detail_mime, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityDetailMimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityDetailMimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated root has no parent until the
    // caller attaches it.
    return ViewDataBinding.<FragmentActivityDetailMimeBinding>inflateInternal(inflater, R.layout.fragment_activity_detail_mime, null, false, component);
  }

  public static FragmentActivityDetailMimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityDetailMimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_activity_detail_mime, so that the
    // binding found for that layout id is of this type.
    return (FragmentActivityDetailMimeBinding)bind(component, view, R.layout.fragment_activity_detail_mime);
  }
}
