/*
 * Gives typed access to three views of fragment_medal_skill_get_item_layout: a plain View named
 * loading, a RecyclerView and a SmartRefreshLayout from the scwang refresh library. As in the
 * other bindings of this package, each inflate or bind overload without a component argument
 * forwards DataBindingUtil.getDefaultComponent() to the overload that takes one. Only those
 * deprecated overloads call into ViewDataBinding, passing this layout's id.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMedalSkillGetItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Arguments arrive in the same order as the fields, so a subclass must pass loading,
   * recyclerView and refreshLayout in exactly that sequence.
   */
  protected FragmentMedalSkillGetItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loading, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentMedalSkillGetItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalSkillGetItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMedalSkillGetItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_medal_skill_get_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedalSkillGetItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalSkillGetItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the new tree stands alone, and the root element's
    // layout attributes have no parent to build LayoutParams from until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentMedalSkillGetItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_medal_skill_get_item_layout, null, false, component);
  }

  public static FragmentMedalSkillGetItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedalSkillGetItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMedalSkillGetItemLayoutBinding)bind(component, view, R.layout.fragment_medal_skill_get_item_layout);
  }
}
