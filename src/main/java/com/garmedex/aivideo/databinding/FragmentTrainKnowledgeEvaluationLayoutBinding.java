/*
 * Declares typed handles to the views of the fragment_train_knowledge_evaluation_layout layout,
 * plus the static factories that produce them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind, so every instance a caller gets is a concrete subclass. That subclass
 * finds the views and hands them to the protected constructor, which stores each one in a public
 * final field that never changes afterwards. Overloads without a component argument fill it in
 * with DataBindingUtil.getDefaultComponent().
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

/**
 * Abstract, so instances come only from the inflate and bind factories below, which return the
 * subclass that maps the view tree into these fields.
 */
public abstract class FragmentTrainKnowledgeEvaluationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView evaluationValue;

  @NonNull
  public final TextView examTips;

  @NonNull
  public final TextView filterReexamine;

  @NonNull
  public final ConstraintLayout finishWithTime;

  @NonNull
  public final TextView finishWithTimeTv;

  @NonNull
  public final TextView finishWithTimeValue;

  @NonNull
  public final ConstraintLayout fullMarkPeople;

  @NonNull
  public final TextView fullMarkPeopleProportionValue;

  @NonNull
  public final TextView fullMarkPeopleTv;

  @NonNull
  public final TextView fullMarkPeopleTv1;

  @NonNull
  public final TextView fullMarkPeopleValue;

  @NonNull
  public final TextView joinNumTv;

  @NonNull
  public final TextView joinNumValue;

  @NonNull
  public final ConstraintLayout joinNumberLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView likeBtn;

  /**
   * Held as a plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View loading;

  /**
   * A nested binding for the included rank-item layout rather than a View. The views inside that
   * include are reached through its own fields, and its root through getRoot().
   */
  @NonNull
  public final RecyclerviewTrainKnowledgeEvaluationRankItemLayoutBinding myInfoItemLayout;

  @NonNull
  public final ConstraintLayout myInfoLayout;

  @NonNull
  public final ConstraintLayout notPassPeople;

  @NonNull
  public final TextView notPassPeopleProportionValue;

  @NonNull
  public final TextView notPassPeopleValue;

  @NonNull
  public final TextView oneTips;

  @NonNull
  public final TextView oneTips1;

  @NonNull
  public final ImageView passImg;

  @NonNull
  public final ConstraintLayout passPeople;

  @NonNull
  public final TextView passPeopleProportionValue;

  @NonNull
  public final TextView passPeopleTv;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView reEvaluation;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView twoTips;

  @NonNull
  public final TextView twoTips1;

  @NonNull
  public final TextView validTime;

  /**
   * Parameters follow field order, not layout order. The subclass casts each mapped view to the
   * declared parameter type, so a view whose class in the layout differs from its parameter type
   * fails with ClassCastException at that cast. _localFieldCount tells ViewDataBinding how many
   * observable sources it must track for this binding.
   */
  protected FragmentTrainKnowledgeEvaluationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView evaluationValue, TextView examTips, TextView filterReexamine,
      ConstraintLayout finishWithTime, TextView finishWithTimeTv, TextView finishWithTimeValue,
      ConstraintLayout fullMarkPeople, TextView fullMarkPeopleProportionValue,
      TextView fullMarkPeopleTv, TextView fullMarkPeopleTv1, TextView fullMarkPeopleValue,
      TextView joinNumTv, TextView joinNumValue, ConstraintLayout joinNumberLayout,
      LinearLayout layout, TextView likeBtn, View loading,
      RecyclerviewTrainKnowledgeEvaluationRankItemLayoutBinding myInfoItemLayout,
      ConstraintLayout myInfoLayout, ConstraintLayout notPassPeople,
      TextView notPassPeopleProportionValue, TextView notPassPeopleValue, TextView oneTips,
      TextView oneTips1, ImageView passImg, ConstraintLayout passPeople,
      TextView passPeopleProportionValue, TextView passPeopleTv, TextView rank, TextView reEvaluation,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout, TextView tv, TextView twoTips,
      TextView twoTips1, TextView validTime) {
    // The base class receives the component, root and listener count before any field is set; it
    // keeps the root that getRoot() later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluationValue = evaluationValue;
    this.examTips = examTips;
    this.filterReexamine = filterReexamine;
    this.finishWithTime = finishWithTime;
    this.finishWithTimeTv = finishWithTimeTv;
    this.finishWithTimeValue = finishWithTimeValue;
    this.fullMarkPeople = fullMarkPeople;
    this.fullMarkPeopleProportionValue = fullMarkPeopleProportionValue;
    this.fullMarkPeopleTv = fullMarkPeopleTv;
    this.fullMarkPeopleTv1 = fullMarkPeopleTv1;
    this.fullMarkPeopleValue = fullMarkPeopleValue;
    this.joinNumTv = joinNumTv;
    this.joinNumValue = joinNumValue;
    this.joinNumberLayout = joinNumberLayout;
    this.layout = layout;
    this.likeBtn = likeBtn;
    this.loading = loading;
    this.myInfoItemLayout = myInfoItemLayout;
    this.myInfoLayout = myInfoLayout;
    this.notPassPeople = notPassPeople;
    this.notPassPeopleProportionValue = notPassPeopleProportionValue;
    this.notPassPeopleValue = notPassPeopleValue;
    this.oneTips = oneTips;
    this.oneTips1 = oneTips1;
    this.passImg = passImg;
    this.passPeople = passPeople;
    this.passPeopleProportionValue = passPeopleProportionValue;
    this.passPeopleTv = passPeopleTv;
    this.rank = rank;
    this.reEvaluation = reEvaluation;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.tv = tv;
    this.twoTips = twoTips;
    this.twoTips1 = twoTips1;
    this.validTime = validTime;
  }

  @NonNull
  public static FragmentTrainKnowledgeEvaluationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and attachToRoot
    // false, so the root's layout_ attributes have no parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrainKnowledgeEvaluationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params for the root; with true, the
    // inflated root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrainKnowledgeEvaluationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout id through DataBindingUtil and casts the result to this
    // type; a null component is accepted.
    return ViewDataBinding.<FragmentTrainKnowledgeEvaluationLayoutBinding>inflateInternal(inflater, R.layout.fragment_train_knowledge_evaluation_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTrainKnowledgeEvaluationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentTrainKnowledgeEvaluationLayoutBinding>inflateInternal(inflater, R.layout.fragment_train_knowledge_evaluation_layout, null, false, component);
  }

  public static FragmentTrainKnowledgeEvaluationLayoutBinding bind(@NonNull View view) {
    // Expects a view already inflated from this layout, and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrainKnowledgeEvaluationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for
    // R.layout.fragment_train_knowledge_evaluation_layout being of this type.
    return (FragmentTrainKnowledgeEvaluationLayoutBinding)bind(component, view, R.layout.fragment_train_knowledge_evaluation_layout);
  }
}
