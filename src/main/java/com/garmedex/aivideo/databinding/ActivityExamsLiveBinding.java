/*
 * Holds public final references to the twenty-two views with ids in the activity_exams_live
 * layout. They are a LanroRexToolBar, a RecyclerView, a refresh ImageView, two filter rows, a
 * timer row of TextViews from tvDay through tvSeconds, and a bottom FrameLayout with a submit row.
 * Unlike ActivityExamsBinding, it has no video views. The static inflate and bind factories pass
 * the activity_exams_live layout id to the data binding runtime. ActivityExamsLiveBindingImpl
 * extends the class, finds the views and feeds the protected constructor.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;

public abstract class ActivityExamsLiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conProgressContainer;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSubmitIcon;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llPlatformFilter;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LanroRexToolBar toolbar;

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
  public final TextView tvFilter;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvPlatformFilter;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvSubmitStr;

  @NonNull
  public final TextView tvTimerStr;

  /**
   * Parameters follow alphabetical field order. ActivityExamsLiveBindingImpl fills them from its
   * slot array, for example bindings[3] as conProgressContainer and bindings[1] as toolbar, so
   * both lists must change together.
   */
  protected ActivityExamsLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conProgressContainer, FrameLayout flBottom, ImageView ivRefresh,
      ImageView ivSubmitIcon, LinearLayout llFilter, LinearLayout llPlatformFilter,
      LinearLayout llSubmit, LinearLayout llTimer, RecyclerView rvContent,
      LanroRexToolBar toolbar, TextView tvColonHour, TextView tvColonMinutes, TextView tvDay,
      TextView tvDayValue, TextView tvDesc, TextView tvFilter, TextView tvHour, TextView tvMinutes,
      TextView tvPlatformFilter, TextView tvSeconds, TextView tvSubmitStr, TextView tvTimerStr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conProgressContainer = conProgressContainer;
    this.flBottom = flBottom;
    this.ivRefresh = ivRefresh;
    this.ivSubmitIcon = ivSubmitIcon;
    this.llFilter = llFilter;
    this.llPlatformFilter = llPlatformFilter;
    this.llSubmit = llSubmit;
    this.llTimer = llTimer;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
    this.tvColonHour = tvColonHour;
    this.tvColonMinutes = tvColonMinutes;
    this.tvDay = tvDay;
    this.tvDayValue = tvDayValue;
    this.tvDesc = tvDesc;
    this.tvFilter = tvFilter;
    this.tvHour = tvHour;
    this.tvMinutes = tvMinutes;
    this.tvPlatformFilter = tvPlatformFilter;
    this.tvSeconds = tvSeconds;
    this.tvSubmitStr = tvSubmitStr;
    this.tvTimerStr = tvTimerStr;
  }

  @NonNull
  public static ActivityExamsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated hierarchy is added to root or whether root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_exams_live through DataBindingUtil and returns
    // the binding for the new root.
    return ViewDataBinding.<ActivityExamsLiveBinding>inflateInternal(inflater, R.layout.activity_exams_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamsLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left unattached, so the caller must place getRoot() in the view
    // tree.
    return ViewDataBinding.<ActivityExamsLiveBinding>inflateInternal(inflater, R.layout.activity_exams_live, null, false, component);
  }

  public static ActivityExamsLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamsLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view without inflating; the cast holds only for the root of an
    // activity_exams_live hierarchy.
    return (ActivityExamsLiveBinding)bind(component, view, R.layout.activity_exams_live);
  }
}
