/*
 * Exposes the views of the course list layout: a TabLayout, a ViewPager2, a LanroRexToolBar, and
 * an image and text pair with a LinearLayout. It also carries a bindable CourseListViewModel.
 * Static factories inflate R.layout.activity_course_list or bind to an existing view, and the
 * non-deprecated ones supply DataBindingUtil.getDefaultComponent() before delegating. The view
 * model starts unset, so after inflating, a caller must pass it to setViewModel, which a subclass
 * implements, before getViewModel returns anything but null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.college.R;
import com.garmedex.college.courselist.CourseListViewModel;
import com.garmedex.common.widget.LanroRexToolBar;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityCourseListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIsAll;

  @NonNull
  public final LinearLayout llIsAll;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvIsAll;

  @NonNull
  public final ViewPager2 vpContent;

  @Bindable
  protected CourseListViewModel mViewModel;

  protected ActivityCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIsAll, LinearLayout llIsAll, TabLayout tabLayout, LanroRexToolBar toolbar,
      TextView tvIsAll, ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIsAll = ivIsAll;
    this.llIsAll = llIsAll;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvIsAll = tvIsAll;
    this.vpContent = vpContent;
  }

  /**
   * Abstract here, so storing the value in mViewModel is left to the subclass; getViewModel only
   * reflects what that subclass has stored.
   */
  public abstract void setViewModel(@Nullable CourseListViewModel viewModel);

  @Nullable
  public CourseListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseListBinding>inflateInternal(inflater, R.layout.activity_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseListBinding>inflateInternal(inflater, R.layout.activity_course_list, null, false, component);
  }

  @NonNull
  public static ActivityCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind; the view must come from activity_course_list for
    // the cast to match this type.
    return (ActivityCourseListBinding)bind(component, view, R.layout.activity_course_list);
  }
}
