/*
 * Keeps a final reference to each view with an id in activity_train_result_layout, among them a
 * LottieAnimationView, a SeekBar, an ImageView and six TextViews, and provides inflate and bind
 * factories. All factories end in ViewDataBinding with R.layout.activity_train_result_layout; the
 * short ones first add the default DataBindingUtil component.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityTrainResultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final View backGround;

  @NonNull
  public final TextView company;

  @NonNull
  public final LottieAnimationView medalSkillTestProgress;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView progressTextTips;

  @NonNull
  public final ImageView suo;

  @NonNull
  public final SeekBar testSeek;

  @NonNull
  public final TextView tips;

  /**
   * Eleven views arrive in alphabetical field order. Six of them are TextViews, so passing two of
   * those in swapped order would still compile but store them under the wrong names.
   */
  protected ActivityTrainResultLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionBtn, LinearLayout activityBack, View backGround,
      TextView company, LottieAnimationView medalSkillTestProgress, TextView name,
      TextView progressText, TextView progressTextTips, ImageView suo, SeekBar testSeek,
      TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.activityBack = activityBack;
    this.backGround = backGround;
    this.company = company;
    this.medalSkillTestProgress = medalSkillTestProgress;
    this.name = name;
    this.progressText = progressText;
    this.progressTextTips = progressTextTips;
    this.suo = suo;
    this.testSeek = testSeek;
    this.tips = tips;
  }

  @NonNull
  public static ActivityTrainResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root, while false takes only root's layout
    // parameters and leaves attaching to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainResultLayoutBinding>inflateInternal(inflater, R.layout.activity_train_result_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrainResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with root null and attachToRoot false through the overload below, so the root view
    // returned is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainResultLayoutBinding>inflateInternal(inflater, R.layout.activity_train_result_layout, null, false, component);
  }

  public static ActivityTrainResultLayoutBinding bind(@NonNull View view) {
    // Wraps a view tree that already came from activity_train_result_layout rather than inflating
    // another one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainResultLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id argument selects which binding class ViewDataBinding.bind builds, so the cast
    // matches only for this layout.
    return (ActivityTrainResultLayoutBinding)bind(component, view, R.layout.activity_train_result_layout);
  }
}
