/*
 * Declares typed handles for the short-video and live evaluation layout, together with the
 * factories that create them. Fifteen of the fields are views reached by id. The sixteenth,
 * myInfoItemLayout, is itself a binding for an included rank-item layout, so the views inside it
 * are reached through its own fields. Inflate overloads go through ViewDataBinding.inflateInternal
 * and bind overloads through ViewDataBinding.bind, both with
 * R.layout.fragment_train_shortvideo_live_evaluation_layout; overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the found views to the protected
 * constructor, which stores each in a final field.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTrainShortvideoLiveEvaluationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView evaluationValue;

  @NonNull
  public final LinearLayout layout;

  /**
   * Plain View type, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View loading;

  /**
   * Typed as the short-video and live rank-item binding, which is a different type from the
   * knowledge evaluation one, so the two screens' my-info rows cannot be assigned to each other.
   */
  @NonNull
  public final RecyclerviewTrainShortvideoLiveRankItemLayoutBinding myInfoItemLayout;

  @NonNull
  public final ConstraintLayout myInfoLayout;

  @NonNull
  public final ImageView passImg;

  @NonNull
  public final TextView rank;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView trainImg;

  @NonNull
  public final TextView trainNumber;

  @NonNull
  public final TextView trainRules;

  @NonNull
  public final TextView trainTitle;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  /**
   * Parameters follow field order. A view whose class in the layout differs from its parameter
   * type fails at the subclass's cast, before this constructor runs.
   */
  protected FragmentTrainShortvideoLiveEvaluationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView evaluationValue, LinearLayout layout, View loading,
      RecyclerviewTrainShortvideoLiveRankItemLayoutBinding myInfoItemLayout,
      ConstraintLayout myInfoLayout, ImageView passImg, TextView rank, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout, ImageView trainImg, TextView trainNumber, TextView trainRules,
      TextView trainTitle, TextView tv, TextView value1, TextView value2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluationValue = evaluationValue;
    this.layout = layout;
    this.loading = loading;
    this.myInfoItemLayout = myInfoItemLayout;
    this.myInfoLayout = myInfoLayout;
    this.passImg = passImg;
    this.rank = rank;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.trainImg = trainImg;
    this.trainNumber = trainNumber;
    this.trainRules = trainRules;
    this.trainTitle = trainTitle;
    this.tv = tv;
    this.value1 = value1;
    this.value2 = value2;
  }

  @NonNull
  public static FragmentTrainShortvideoLiveEvaluationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component; the chain ends in inflating with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrainShortvideoLiveEvaluationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params; with true, the inflated
    // root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrainShortvideoLiveEvaluationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTrainShortvideoLiveEvaluationLayoutBinding>inflateInternal(inflater, R.layout.fragment_train_shortvideo_live_evaluation_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTrainShortvideoLiveEvaluationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentTrainShortvideoLiveEvaluationLayoutBinding>inflateInternal(inflater, R.layout.fragment_train_shortvideo_live_evaluation_layout, null, false, component);
  }

  public static FragmentTrainShortvideoLiveEvaluationLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrainShortvideoLiveEvaluationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for this layout id being of this type.
    return (FragmentTrainShortvideoLiveEvaluationLayoutBinding)bind(component, view, R.layout.fragment_train_shortvideo_live_evaluation_layout);
  }
}
