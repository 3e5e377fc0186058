/*
 * Wraps the medal_skill_test_item_ayout layout, exposing a LinearLayout and two TextViews as
 * public final fields. Instances come only from the static inflate and bind factories, because the
 * class is abstract. Each factory hands the medal_skill_test_item_ayout id to ViewDataBinding's
 * inflateInternal or bind. The overloads without a component fill in DataBindingUtil's default
 * component.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class MedalSkillTestItemAyoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final TextView selectType;

  protected MedalSkillTestItemAyoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout answerLayout, TextView questionTitle,
      TextView selectType) {
    // ViewDataBinding is given the root, the component and the local field count before the three
    // view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerLayout = answerLayout;
    this.questionTitle = questionTitle;
    this.selectType = selectType;
  }

  @NonNull
  public static MedalSkillTestItemAyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalSkillTestItemAyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views to root; false uses root only for layout params.
    return ViewDataBinding.<MedalSkillTestItemAyoutBinding>inflateInternal(inflater, R.layout.medal_skill_test_item_ayout, root, attachToRoot, component);
  }

  @NonNull
  public static MedalSkillTestItemAyoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalSkillTestItemAyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root element receives no layout params from a parent and
    // stays detached.
    return ViewDataBinding.<MedalSkillTestItemAyoutBinding>inflateInternal(inflater, R.layout.medal_skill_test_item_ayout, null, false, component);
  }

  public static MedalSkillTestItemAyoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalSkillTestItemAyoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of medal_skill_test_item_ayout; ViewDataBinding.bind's result is
    // cast to this type.
    return (MedalSkillTestItemAyoutBinding)bind(component, view, R.layout.medal_skill_test_item_ayout);
  }
}
