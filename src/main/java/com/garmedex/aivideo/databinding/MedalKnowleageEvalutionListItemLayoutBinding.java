/*
 * Maps the views of the medal_knowleage_evalution_list_item_layout resource to typed fields: two
 * ImageViews, four TextViews and a plain View field named view. Each field is final and set once
 * in the constructor. The static inflate and bind methods are the only entry points. Those without
 * a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads,
 * which call into ViewDataBinding with the layout id.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class MedalKnowleageEvalutionListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView inBtn;

  @NonNull
  public final TextView knowledgeName;

  @NonNull
  public final ImageView missionSuccess;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final TextView skillInfo;

  @NonNull
  public final TextView tips;

  @NonNull
  public final View view;

  /**
   * Arguments are stored by name after the base constructor runs. The four TextView parameters
   * share a type, so their order must match the field names or views end up in the wrong fields
   * without any compile error.
   */
  protected MedalKnowleageEvalutionListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, TextView inBtn, TextView knowledgeName,
      ImageView missionSuccess, TextView openTime, TextView skillInfo, TextView tips, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.inBtn = inBtn;
    this.knowledgeName = knowledgeName;
    this.missionSuccess = missionSuccess;
    this.openTime = openTime;
    this.skillInfo = skillInfo;
    this.tips = tips;
    this.view = view;
  }

  @NonNull
  public static MedalKnowleageEvalutionListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalKnowleageEvalutionListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MedalKnowleageEvalutionListItemLayoutBinding>inflateInternal(inflater, R.layout.medal_knowleage_evalution_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MedalKnowleageEvalutionListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalKnowleageEvalutionListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent yet.
    return ViewDataBinding.<MedalKnowleageEvalutionListItemLayoutBinding>inflateInternal(inflater, R.layout.medal_knowleage_evalution_list_item_layout, null, false, component);
  }

  /**
   * Here view is the parameter; the instance field of the same name cannot be reached from this
   * static method.
   */
  public static MedalKnowleageEvalutionListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalKnowleageEvalutionListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the lookup from ViewDataBinding.bind, so view must belong to this layout.
    return (MedalKnowleageEvalutionListItemLayoutBinding)bind(component, view, R.layout.medal_knowleage_evalution_list_item_layout);
  }
}
