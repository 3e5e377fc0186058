/*
 * Gives typed access to the ten views of the medal_skill_evalution_list_item_layout layout through
 * public final fields. It holds two ImageViews, seven TextViews and one plain View. Because the
 * class is abstract, instances come only from the static inflate and bind factories. Every factory
 * reaches ViewDataBinding's inflateInternal or bind with the
 * medal_skill_evalution_list_item_layout id. The component-free overloads supply DataBindingUtil's
 * default component and delegate, so the deprecated overloads hold the only real inflation and
 * binding calls.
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

public abstract class MedalSkillEvalutionListItemLayoutBinding extends ViewDataBinding {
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
  public final TextView progress;

  @NonNull
  public final TextView skillInfo;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  protected MedalSkillEvalutionListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, TextView inBtn, TextView knowledgeName,
      ImageView missionSuccess, TextView openTime, TextView progress, TextView skillInfo,
      TextView tips, TextView title, View view) {
    // ViewDataBinding must receive the root and the component first; the ten view fields are
    // assigned afterwards, each from the matching constructor argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.inBtn = inBtn;
    this.knowledgeName = knowledgeName;
    this.missionSuccess = missionSuccess;
    this.openTime = openTime;
    this.progress = progress;
    this.skillInfo = skillInfo;
    this.tips = tips;
    this.title = title;
    this.view = view;
  }

  @NonNull
  public static MedalSkillEvalutionListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated four-argument overload with DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalSkillEvalutionListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only takes its layout
    // params from root.
    return ViewDataBinding.<MedalSkillEvalutionListItemLayoutBinding>inflateInternal(inflater, R.layout.medal_skill_evalution_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MedalSkillEvalutionListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalSkillEvalutionListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent, so no parent layout params are applied and the root
    // is not attached anywhere.
    return ViewDataBinding.<MedalSkillEvalutionListItemLayoutBinding>inflateInternal(inflater, R.layout.medal_skill_evalution_list_item_layout, null, false, component);
  }

  public static MedalSkillEvalutionListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalSkillEvalutionListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of medal_skill_evalution_list_item_layout and casts what
    // ViewDataBinding.bind returns to this binding type.
    return (MedalSkillEvalutionListItemLayoutBinding)bind(component, view, R.layout.medal_skill_evalution_list_item_layout);
  }
}
