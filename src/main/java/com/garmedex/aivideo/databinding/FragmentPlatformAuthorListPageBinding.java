/*
 * Holds view references for fragment_platform_author_list_page: a loading view, a plain
 * RecyclerView and a SmartRefreshLayout. Callers create it through static inflate or bind methods.
 * The component-free overloads supply DataBindingUtil.getDefaultComponent() and forward to
 * deprecated Object-typed overloads, which alone pass the layout id to ViewDataBinding. The
 * protected constructor assigns the three views a subclass finds to final fields once.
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

public abstract class FragmentPlatformAuthorListPageBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  /**
   * Typed as RecyclerView rather than ScrollEnableRecyclerView, so only the plain RecyclerView API
   * is reachable through this field.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The three parameters have different types, so a misordered call does not compile.
   */
  protected FragmentPlatformAuthorListPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loading, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout) {
    // _localFieldCount sets how many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentPlatformAuthorListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true puts the tree under root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPlatformAuthorListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_platform_author_list_page and returns its binding.
    return ViewDataBinding.<FragmentPlatformAuthorListPageBinding>inflateInternal(inflater, R.layout.fragment_platform_author_list_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlatformAuthorListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPlatformAuthorListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlatformAuthorListPageBinding>inflateInternal(inflater, R.layout.fragment_platform_author_list_page, null, false, component);
  }

  /**
   * Binds an already inflated tree from this layout without inflating another.
   */
  public static FragmentPlatformAuthorListPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPlatformAuthorListPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for views inflated from fragment_platform_author_list_page; another layout's view
    // fails this cast.
    return (FragmentPlatformAuthorListPageBinding)bind(component, view, R.layout.fragment_platform_author_list_page);
  }
}
