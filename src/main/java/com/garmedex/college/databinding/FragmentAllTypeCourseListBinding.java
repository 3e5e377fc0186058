/*
 * Gives typed access to the progress bar, refresh layout and list of
 * fragment_all_type_course_list, plus a bindable CourseListViewModel slot that subclasses fill
 * through setViewModel. Callers get an instance from one of the inflate or bind factories, then
 * set the view model. Until then getViewModel returns null, and after that it returns whatever was
 * last stored. The factories without a component argument use DataBindingUtil's default component
 * and forward to those that take one.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.college.R;
import com.garmedex.college.courselist.CourseListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAllTypeCourseListBinding extends ViewDataBinding {
  /**
   * The subclass finds these views in the inflated layout before calling this constructor.
   * _localFieldCount is handed straight to ViewDataBinding.
   */
  protected FragmentAllTypeCourseListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentLoadingProgressBar progressBar,
      SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Bindable
  protected CourseListViewModel mViewModel;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  public CourseListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Each subclass decides what storing the model triggers. A null model is allowed.
   */
  public abstract void setViewModel(@Nullable CourseListViewModel viewModel);

  @NonNull
  public static FragmentAllTypeCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllTypeCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllTypeCourseListBinding>inflateInternal(inflater, R.layout.fragment_all_type_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllTypeCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllTypeCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentAllTypeCourseListBinding>inflateInternal(inflater, R.layout.fragment_all_type_course_list, null, false, component);
  }

  public static FragmentAllTypeCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllTypeCourseListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_all_type_course_list.
    return (FragmentAllTypeCourseListBinding)bind(component, view, R.layout.fragment_all_type_course_list);
  }
}
