/*
 * Gives typed access to six views of layout fragment_template_search (two plain views whose names
 * begin with ic, a loading view, a SmartRefreshLayout and two RecyclerViews), plus static
 * factories to inflate or bind it. Shorter overloads pass DataBindingUtil.getDefaultComponent() to
 * the overloads that take a component. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and the constructor fills each final field once.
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

public abstract class FragmentTemplateSearchBinding extends ViewDataBinding {
  @NonNull
  public final View icHistoryBar;

  @NonNull
  public final View icSearch;

  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSearchHis;

  @NonNull
  public final RecyclerView rvSearchResult;

  /**
   * Only subclasses call this; icHistoryBar and icSearch are typed as plain View, so a caller
   * needs a cast to reach any subtype's methods.
   */
  protected FragmentTemplateSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View icHistoryBar, View icSearch, View loading,
      SmartRefreshLayout refreshLayout, RecyclerView rvSearchHis, RecyclerView rvSearchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icHistoryBar = icHistoryBar;
    this.icSearch = icSearch;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvSearchHis = rvSearchHis;
    this.rvSearchResult = rvSearchResult;
  }

  @NonNull
  public static FragmentTemplateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends layout params; attachToRoot true also
    // adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateSearchBinding>inflateInternal(inflater, R.layout.fragment_template_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTemplateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the returned view detached and without container layout params.
    return ViewDataBinding.<FragmentTemplateSearchBinding>inflateInternal(inflater, R.layout.fragment_template_search, null, false, component);
  }

  public static FragmentTemplateSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_template_search, the layout id
    // passed to bind.
    return (FragmentTemplateSearchBinding)bind(component, view, R.layout.fragment_template_search);
  }
}
