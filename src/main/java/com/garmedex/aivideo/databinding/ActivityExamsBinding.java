/*
 * Exposes the eighteen views with ids in the activity_exams layout as public final fields. They
 * are a LanroRexToolBar, a VideoView with a FrameLayout and a ScaleImageView, a ProgressBar, a
 * RecyclerView, timer and count TextViews, and submit controls. The static inflate and bind
 * factories pass the activity_exams layout id to the data binding runtime and return the result as
 * this type. ActivityExamsBindingImpl, below, extends the class, finds the views and passes them
 * to the protected constructor. Overloads without a component forward to the deprecated ones with
 * DataBindingUtil's default component.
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
import com.garmedex.aivideo.view.vod.VideoView;
import com.garmedex.common.widget.LanroRexToolBar;
import com.galrarel.meishe.ScaleImageView;

public abstract class ActivityExamsBinding extends ViewDataBinding {
  @NonNull
  public final LanroRexToolBar aftToolbar;

  @NonNull
  public final ConstraintLayout conProgressContainer;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView ivPlayCenter;

  @NonNull
  public final ImageView ivSubmitIcon;

  /**
   * Typed as ScaleImageView from com.galrarel.meishe rather than a plain ImageView, so the cast of
   * bindings[4] in ActivityExamsBindingImpl must name the same class.
   */
  @NonNull
  public final ScaleImageView ivVideoCover;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final ProgressBar pbExams;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tvAnswerCount;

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
   * This VideoView is the app's own class from com.garmedex.aivideo.view.vod, not
   * android.widget.VideoView.
   */
  @NonNull
  public final VideoView vvPlayer;

  /**
   * The parameter order is a contract with ActivityExamsBindingImpl, which passes bindings[1] as
   * aftToolbar and bindings[6] as conProgressContainer. Reordering these parameters without
   * changing that call would put views in the wrong fields or fail the casts.
   */
  protected ActivityExamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LanroRexToolBar aftToolbar, ConstraintLayout conProgressContainer, FrameLayout flVideoContainer,
      ImageView ivPlayCenter, ImageView ivSubmitIcon, ScaleImageView ivVideoCover,
      LinearLayout llSubmit, LinearLayout llTimer, ProgressBar pbExams, RecyclerView rvQuestion,
      TextView tvAnswerCount, TextView tvHour, TextView tvMinutes, TextView tvQuestionCount,
      TextView tvSeconds, TextView tvSubmitStr, TextView tvTimerStr, VideoView vvPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aftToolbar = aftToolbar;
    this.conProgressContainer = conProgressContainer;
    this.flVideoContainer = flVideoContainer;
    this.ivPlayCenter = ivPlayCenter;
    this.ivSubmitIcon = ivSubmitIcon;
    this.ivVideoCover = ivVideoCover;
    this.llSubmit = llSubmit;
    this.llTimer = llTimer;
    this.pbExams = pbExams;
    this.rvQuestion = rvQuestion;
    this.tvAnswerCount = tvAnswerCount;
    this.tvHour = tvHour;
    this.tvMinutes = tvMinutes;
    this.tvQuestionCount = tvQuestionCount;
    this.tvSeconds = tvSeconds;
    this.tvSubmitStr = tvSubmitStr;
    this.tvTimerStr = tvTimerStr;
    this.vvPlayer = vvPlayer;
  }

  @NonNull
  public static ActivityExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_exams via DataBindingUtil and returns the binding
    // for the new root.
    return ViewDataBinding.<ActivityExamsBinding>inflateInternal(inflater, R.layout.activity_exams, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add getRoot() to the view tree, for example
    // as an activity's content view.
    return ViewDataBinding.<ActivityExamsBinding>inflateInternal(inflater, R.layout.activity_exams, null, false, component);
  }

  public static ActivityExamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view without inflating; the cast holds only when that view is the root of
    // an activity_exams hierarchy.
    return (ActivityExamsBinding)bind(component, view, R.layout.activity_exams);
  }
}
