/*
 * Exposes the views of recyclerview_train_knowledge_evaluation_rank_item_layout as final fields
 * that the concrete subclass fills once: a row with position, name, company, two values and a
 * re-evaluation label. inflate builds a new tree from the layout id, and bind wraps a view already
 * built from it. The short overloads supply DataBindingUtil's default component to the deprecated
 * full forms.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class RecyclerviewTrainKnowledgeEvaluationRankItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView isReEvaluation;

  @NonNull
  public final TextView position;

  /**
   * Passed in as its own constructor argument, separate from the _root handed to the base class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView userCompany;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  /**
   * View parameters are in field-name order; value1 and value2 are adjacent TextViews, so a
   * swapped slot would still compile.
   */
  protected RecyclerviewTrainKnowledgeEvaluationRankItemLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView isReEvaluation, TextView position,
      ConstraintLayout rootView, TextView userCompany, TextView userName, TextView value1,
      TextView value2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isReEvaluation = isReEvaluation;
    this.position = position;
    this.rootView = rootView;
    this.userCompany = userCompany;
    this.userName = userName;
    this.value1 = value1;
    this.value2 = value2;
  }

  @NonNull
  public static RecyclerviewTrainKnowledgeEvaluationRankItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewTrainKnowledgeEvaluationRankItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only sizes the layout parameters and the
    // row comes back unattached, which is the form a RecyclerView adapter needs when creating a
    // row.
    return ViewDataBinding.<RecyclerviewTrainKnowledgeEvaluationRankItemLayoutBinding>inflateInternal(inflater, R.layout.recyclerview_train_knowledge_evaluation_rank_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerviewTrainKnowledgeEvaluationRankItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewTrainKnowledgeEvaluationRankItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, layout_ attributes on the root element are dropped until the view is
    // added to a container.
    return ViewDataBinding.<RecyclerviewTrainKnowledgeEvaluationRankItemLayoutBinding>inflateInternal(inflater, R.layout.recyclerview_train_knowledge_evaluation_rank_item_layout, null, false, component);
  }

  public static RecyclerviewTrainKnowledgeEvaluationRankItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewTrainKnowledgeEvaluationRankItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this rank-item layout.
    return (RecyclerviewTrainKnowledgeEvaluationRankItemLayoutBinding)bind(component, view, R.layout.recyclerview_train_knowledge_evaluation_rank_item_layout);
  }
}
