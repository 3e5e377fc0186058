/*
 * Gives typed access to the course record layout: a SmartRefreshLayout, a RecyclerView, a
 * LanroRexToolBar, and an image and text with a LinearLayout. It also carries a bindable
 * CourseListViewModel, the same model type the course list binding uses. Static factories inflate
 * R.layout.activity_course_record or bind to an existing view. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which call
 * ViewDataBinding to build the concrete binding.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.college.R;
import com.garmedex.college.courselist.CourseListViewModel;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCourseRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIsAll;

  @NonNull
  public final LinearLayout llIsAll;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvIsAll;

  @Bindable
  protected CourseListViewModel mViewModel;

  /**
   * Each view argument is stored in a final field, so these references are fixed once construction
   * finishes; the first three arguments go to ViewDataBinding unchanged.
   */
  protected ActivityCourseRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIsAll, LinearLayout llIsAll,
      SmartRefreshLayout refreshLayout, RecyclerView rvContent, LanroRexToolBar toolbar,
      TextView tvIsAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIsAll = ivIsAll;
    this.llIsAll = llIsAll;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
    this.tvIsAll = tvIsAll;
  }

  public abstract void setViewModel(@Nullable CourseListViewModel viewModel);

  @Nullable
  public CourseListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands both inflation and creation of the binding to ViewDataBinding.inflateInternal with
    // this layout id; root and attachToRoot follow the usual LayoutInflater rules.
    return ViewDataBinding.<ActivityCourseRecordBinding>inflateInternal(inflater, R.layout.activity_course_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseRecordBinding>inflateInternal(inflater, R.layout.activity_course_record, null, false, component);
  }

  @NonNull
  public static ActivityCourseRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCourseRecordBinding)bind(component, view, R.layout.activity_course_record);
  }
}
