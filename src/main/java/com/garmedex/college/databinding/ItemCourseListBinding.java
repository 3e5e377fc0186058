/*
 * Connects the course-list item layout to the eight views it shows and to one CourseListBean held
 * as the view model. Callers either inflate R.layout.item_course_list or bind an existing root,
 * and then call setViewModel so the concrete binding can write the bean's values into the views.
 * The short overloads supply DataBindingUtil's default component and delegate to the deprecated
 * overloads, which call ViewDataBinding to build the object. Only mViewModel changes after
 * construction; the view references are final.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;
import com.garmedex.college.bean.CourseListBean;

public abstract class ItemCourseListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected CourseListBean mViewModel;

  protected ItemCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, ProgressBar pbProgress, TextView tvCreateTime, TextView tvMajor,
      TextView tvProgress, TextView tvTime, TextView tvTitle, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.pbProgress = pbProgress;
    this.tvCreateTime = tvCreateTime;
    this.tvMajor = tvMajor;
    this.tvProgress = tvProgress;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Abstract because the concrete binding owns the logic that stores the bean and requests a
   * rebind. Passing null is allowed by the annotation, and the views then get whatever the binding
   * writes for a missing model.
   */
  public abstract void setViewModel(@Nullable CourseListBean viewModel);

  @Nullable
  public CourseListBean getViewModel() {
    // Returns the stored reference without copying it, so edits made through it touch the same
    // bean the binding holds.
    return mViewModel;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used only for layout parameters unless attachToRoot is true, in which case the item
    // is added to it at once.
    return (ItemCourseListBinding)ViewDataBinding.<ItemCourseListBinding>inflateInternal(inflater, R.layout.item_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item's layout parameters are not resolved until a parent
    // adds it.
    return (ItemCourseListBinding)ViewDataBinding.<ItemCourseListBinding>inflateInternal(inflater, R.layout.item_course_list, null, false, component);
  }

  public static ItemCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_course_list, otherwise the returned binding will not match
    // this type.
    return (ItemCourseListBinding)bind(component, view, R.layout.item_course_list);
  }
}
