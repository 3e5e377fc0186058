/*
 * Exposes the activity_medal_skill_get layout as a binding with two typed view fields,
 * activityBack and fragment. Callers obtain an instance either by inflating the layout or by
 * binding a view that already exists. The parameterless-component overloads fetch
 * DataBindingUtil.getDefaultComponent() and delegate, so every path reaches inflateInternal or
 * bind with the same layout id. The fields are final and set once in the protected constructor
 * from views that the subclass has resolved.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class ActivityMedalSkillGetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  protected ActivityMedalSkillGetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityBack, FrameLayout fragment) {
    // The base class must be set up with the root before the subclass's resolved views are stored
    // in the final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityMedalSkillGetBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false. The returned root therefore has no layout
    // params from a container until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMedalSkillGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalSkillGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here decides which concrete binding inflateInternal produces. If the id
    // is changed, the cast type must change with it.
    return ViewDataBinding.<ActivityMedalSkillGetBinding>inflateInternal(inflater, R.layout.activity_medal_skill_get, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMedalSkillGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMedalSkillGetBinding>inflateInternal(inflater, R.layout.activity_medal_skill_get, null, false, component);
  }

  public static ActivityMedalSkillGetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalSkillGetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an activity_medal_skill_get hierarchy, otherwise the
    // cast to this type does not hold.
    return (ActivityMedalSkillGetBinding)bind(component, view, R.layout.activity_medal_skill_get);
  }
}
