/*
 * Exposes seven views of fragment_medal_skill_test_layout: three TextViews, a ProgressBar, a View
 * named loading, a RecyclerView and a SmartRefreshLayout. Callers get an instance either by
 * inflating the layout through inflate or by wrapping an inflated tree through bind. The short
 * overloads supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones,
 * which pass an explicit component to ViewDataBinding.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMedalSkillTestLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView commitAnswer;

  @NonNull
  public final TextView examProgress;

  @NonNull
  public final TextView examProgressTotal;

  @NonNull
  public final ProgressBar learnProgressBar;

  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Seven view parameters follow the three that go to ViewDataBinding. Their order matches the
   * field order and must match what a subclass passes.
   */
  protected FragmentMedalSkillTestLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commitAnswer, TextView examProgress,
      TextView examProgressTotal, ProgressBar learnProgressBar, View loading,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitAnswer = commitAnswer;
    this.examProgress = examProgress;
    this.examProgressTotal = examProgressTotal;
    this.learnProgressBar = learnProgressBar;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentMedalSkillTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates, so every inflation path ends in inflateInternal with the same layout id,
    // R.layout.fragment_medal_skill_test_layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalSkillTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMedalSkillTestLayoutBinding>inflateInternal(inflater, R.layout.fragment_medal_skill_test_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedalSkillTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalSkillTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the result is a detached tree whose root the caller must add to
    // a parent itself.
    return ViewDataBinding.<FragmentMedalSkillTestLayoutBinding>inflateInternal(inflater, R.layout.fragment_medal_skill_test_layout, null, false, component);
  }

  public static FragmentMedalSkillTestLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedalSkillTestLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component argument may be null. It is handed to ViewDataBinding.bind together with this
    // layout's id, and the base-type result is cast back to this class.
    return (FragmentMedalSkillTestLayoutBinding)bind(component, view, R.layout.fragment_medal_skill_test_layout);
  }
}
