/*
 * Holds a CustomTabLayout and a ViewPager2 from fragment_medal_skill_get_layout. inflate creates
 * the view tree and the binding together, and bind wraps a tree that already exists. Both funnel
 * into the deprecated overloads, which take an explicit DataBindingComponent or null and hand this
 * layout's id to ViewDataBinding.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.garmedex.common.utils.tablayout.CustomTabLayout;

public abstract class FragmentMedalSkillGetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The two view arguments are stored as they are. The binding component, root and local field
   * count go to ViewDataBinding unchanged.
   */
  protected FragmentMedalSkillGetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMedalSkillGetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null when no default component has been set, and the
    // four-argument overload passes that null on as it is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalSkillGetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMedalSkillGetLayoutBinding>inflateInternal(inflater, R.layout.fragment_medal_skill_get_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedalSkillGetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalSkillGetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached tree that the caller must add to a
    // parent itself.
    return ViewDataBinding.<FragmentMedalSkillGetLayoutBinding>inflateInternal(inflater, R.layout.fragment_medal_skill_get_layout, null, false, component);
  }

  public static FragmentMedalSkillGetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedalSkillGetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the given layout id, so the result is cast
    // back to this class.
    return (FragmentMedalSkillGetLayoutBinding)bind(component, view, R.layout.fragment_medal_skill_get_layout);
  }
}
