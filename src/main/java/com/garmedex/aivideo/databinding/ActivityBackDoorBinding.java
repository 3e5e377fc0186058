/*
 * Exposes the views of activity_back_door as typed fields and carries one bindable
 * BackDoorViewModel variable. All inflate and bind overloads reach ViewDataBinding with
 * R.layout.activity_back_door, which creates the concrete subclass and passes the located views to
 * the protected constructor. Callers set the view model through the abstract setViewModel and read
 * it back with getViewModel, which returns null until a model is set.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.backdoor.BackDoorViewModel;
import com.garmedex.common.widget.LanroRexToolBar;

public abstract class ActivityBackDoorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conCourseDetail;

  /**
   * The editable input of the layout; its text is read directly from this field, since no two-way
   * binding is declared here.
   */
  @NonNull
  public final EditText edtCourse;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final TextView tvSpeakerStr;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvUpdate;

  @Bindable
  protected BackDoorViewModel mViewModel;

  /**
   * Stores the views in the order the subclass passes them; swapping two same-typed TextViews here
   * would bind the wrong widget without any error.
   */
  protected ActivityBackDoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conCourseDetail, EditText edtCourse, ImageView ivMask, ImageView ivPic,
      LanroRexToolBar toolbar, TextView tvCourseTime, TextView tvCourseTitle, TextView tvSearch,
      TextView tvSoldOut, TextView tvSpeakerStr, TextView tvTeacher, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conCourseDetail = conCourseDetail;
    this.edtCourse = edtCourse;
    this.ivMask = ivMask;
    this.ivPic = ivPic;
    this.toolbar = toolbar;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTitle = tvCourseTitle;
    this.tvSearch = tvSearch;
    this.tvSoldOut = tvSoldOut;
    this.tvSpeakerStr = tvSpeakerStr;
    this.tvTeacher = tvTeacher;
    this.tvUpdate = tvUpdate;
  }

  /**
   * Implemented by the subclass; null is accepted and is then what getViewModel returns.
   */
  public abstract void setViewModel(@Nullable BackDoorViewModel viewModel);

  @Nullable
  public BackDoorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component; attachToRoot decides whether the new tree
   * is added to root or root only supplies layout parameters.
   */
  @NonNull
  public static ActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBackDoorBinding>inflateInternal(inflater, R.layout.activity_back_door, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the root view itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBackDoorBinding>inflateInternal(inflater, R.layout.activity_back_door, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_back_door instead of inflating again.
   */
  public static ActivityBackDoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackDoorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBackDoorBinding)bind(component, view, R.layout.activity_back_door);
  }
}
