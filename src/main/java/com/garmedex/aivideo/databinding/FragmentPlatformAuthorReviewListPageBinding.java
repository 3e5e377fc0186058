/*
 * Holds view references for fragment_platform_author_review_list_page: a loading view, a
 * RecyclerView and a SmartRefreshLayout, with the same field set as the author list page binding
 * but tied to a different layout id. Static inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated Object-typed overloads, which hand the
 * layout id to ViewDataBinding. A subclass builds the instance through the protected constructor,
 * which stores the three views in final fields.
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

public abstract class FragmentPlatformAuthorReviewListPageBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  /**
   * A plain RecyclerView, so callers attach an adapter and layout manager through the standard
   * RecyclerView API.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Each parameter has a distinct type, so a call with the arguments out of order fails to
   * compile.
   */
  protected FragmentPlatformAuthorReviewListPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loading, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout) {
    // The base class uses _localFieldCount to size its observable-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentPlatformAuthorReviewListPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root or only takes root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPlatformAuthorReviewListPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.fragment_platform_author_review_list_page and returns the binding made for
    // it.
    return ViewDataBinding.<FragmentPlatformAuthorReviewListPageBinding>inflateInternal(inflater, R.layout.fragment_platform_author_review_list_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlatformAuthorReviewListPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless inflate; the returned tree has no parent and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPlatformAuthorReviewListPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false gives the detached result that the overload above promises.
    return ViewDataBinding.<FragmentPlatformAuthorReviewListPageBinding>inflateInternal(inflater, R.layout.fragment_platform_author_review_list_page, null, false, component);
  }

  /**
   * Wraps an existing view tree from this layout instead of inflating it again.
   */
  public static FragmentPlatformAuthorReviewListPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPlatformAuthorReviewListPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_platform_author_review_list_page; the list page
    // binding's layout would yield another class.
    return (FragmentPlatformAuthorReviewListPageBinding)bind(component, view, R.layout.fragment_platform_author_review_list_page);
  }
}
