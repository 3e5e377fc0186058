/*
 * Wraps the activity_medal_skill_test_layout layout in a binding that exposes three of its views:
 * activityBack, the fragment FrameLayout and the name TextView. The static factories either
 * inflate the layout or attach a binding to an existing view. The overloads that omit a component
 * use DataBindingUtil's default and delegate to the component-taking ones. Those then call
 * ViewDataBinding.inflateInternal or bind with this layout's id. The constructor is protected, so
 * a subclass resolves the views and passes them in.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class ActivityMedalSkillTestLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TextView name;

  protected ActivityMedalSkillTestLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment, TextView name) {
    // The superclass takes the binding component, the root and the local field count. Each view
    // argument is then stored in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
    // The name field is typed as a TextView, so changing its view type in the layout also changes
    // the constructor signature.
    this.name = name;
  }

  @NonNull
  public static ActivityMedalSkillTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMedalSkillTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers can pick a parent and an attach mode without
    // handling components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalSkillTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root is used only for layout params and the
    // hierarchy stays detached.
    return ViewDataBinding.<ActivityMedalSkillTestLayoutBinding>inflateInternal(inflater, R.layout.activity_medal_skill_test_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMedalSkillTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMedalSkillTestLayoutBinding>inflateInternal(inflater, R.layout.activity_medal_skill_test_layout, null, false, component);
  }

  public static ActivityMedalSkillTestLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalSkillTestLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_medal_skill_test_layout. If it did not, bind
    // resolves a binding for another layout.
    return (ActivityMedalSkillTestLayoutBinding)bind(component, view, R.layout.activity_medal_skill_test_layout);
  }
}
