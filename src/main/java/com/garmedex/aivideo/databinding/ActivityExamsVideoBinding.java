/*
 * Holds typed references to the views of the activity_exams_video layout and provides static
 * factories that either inflate that layout or attach to a view tree that is already inflated. The
 * inflate and bind overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the overloads that take one. Those overloads call ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_exams_video. ActivityExamsVideoBindingImpl,
 * below, decides which inflated view goes into which field, and every field is assigned once in
 * the constructor.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;

public abstract class ActivityExamsVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conProgressContainer;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivSubmitIcon;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final ProgressBar pbExams;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvColonHour;

  @NonNull
  public final TextView tvColonMinutes;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayValue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvSubmitStr;

  @NonNull
  public final TextView tvTimerStr;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which uses it to size its tracking of
   * observed fields; ActivityExamsVideoBindingImpl passes 0. The parameter order is a contract
   * with that subclass: twelve parameters share the TextView type, so swapping two of them would
   * still compile but would put the wrong view in a field.
   */
  protected ActivityExamsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conProgressContainer, FrameLayout flBottom, ImageView ivSubmitIcon,
      LinearLayout llSubmit, LinearLayout llTimer, ProgressBar pbExams, RecyclerView rvContent,
      LanroRexToolBar toolbar, TextView tvAnswerCount, TextView tvColonHour, TextView tvColonMinutes,
      TextView tvDay, TextView tvDayValue, TextView tvDesc, TextView tvHour, TextView tvMinutes,
      TextView tvQuestionCount, TextView tvSeconds, TextView tvSubmitStr, TextView tvTimerStr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conProgressContainer = conProgressContainer;
    this.flBottom = flBottom;
    this.ivSubmitIcon = ivSubmitIcon;
    this.llSubmit = llSubmit;
    this.llTimer = llTimer;
    this.pbExams = pbExams;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
    this.tvAnswerCount = tvAnswerCount;
    this.tvColonHour = tvColonHour;
    this.tvColonMinutes = tvColonMinutes;
    this.tvDay = tvDay;
    this.tvDayValue = tvDayValue;
    this.tvDesc = tvDesc;
    this.tvHour = tvHour;
    this.tvMinutes = tvMinutes;
    this.tvQuestionCount = tvQuestionCount;
    this.tvSeconds = tvSeconds;
    this.tvSubmitStr = tvSubmitStr;
    this.tvTimerStr = tvTimerStr;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout params. Passing getDefaultComponent means any component installed through
   * DataBindingUtil.setDefaultComponent applies here.
   */
  @NonNull
  public static ActivityExamsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment, root, attachToRoot)
   */
  @NonNull
  @Deprecated
  public static ActivityExamsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, so the object returned is the binding
    // registered for this layout id, cast to this type.
    return ViewDataBinding.<ActivityExamsVideoBinding>inflateInternal(inflater, R.layout.activity_exams_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as passing a null root and attachToRoot false, so the root's
   * XML layout params have no container to resolve against.
   */
  @NonNull
  public static ActivityExamsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment, root, attachToRoot)
   */
  @NonNull
  @Deprecated
  public static ActivityExamsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag are fixed here, so the caller must add the returned getRoot()
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityExamsVideoBinding>inflateInternal(inflater, R.layout.activity_exams_video, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated activity_exams_video layout, for example the
   * view set as an activity's content.
   */
  public static ActivityExamsVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityExamsVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the inherited bind looks up the binding class by the same layout id
    // that the inflate paths use.
    return (ActivityExamsVideoBinding)bind(component, view, R.layout.activity_exams_video);
  }
}
