/*
 * Gives typed access to fragment_medal_knowledge_need_learn_item_layout. Its only exposed member
 * is the nested binding of an included common_refresh_recyclerview_layout. The inflate and bind
 * overloads delegate to ViewDataBinding with this layout id, and those without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass constructed by those calls provides the
 * nested binding to the protected constructor.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class FragmentMedalKnowledgeNeedLearnItemLayoutBinding extends ViewDataBinding {
  /**
   * A whole binding rather than a view; the included layout's views are reached through its own
   * fields.
   */
  @NonNull
  public final CommonRefreshRecyclerviewLayoutBinding content;

  /**
   * Stores the nested binding once; the subclass also registers it, so its state is propagated
   * with this binding's.
   */
  protected FragmentMedalKnowledgeNeedLearnItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonRefreshRecyclerviewLayoutBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static FragmentMedalKnowledgeNeedLearnItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalKnowledgeNeedLearnItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root is
    // detached.
    return ViewDataBinding.<FragmentMedalKnowledgeNeedLearnItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_medal_knowledge_need_learn_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedalKnowledgeNeedLearnItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards with no container, so the inflated root has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalKnowledgeNeedLearnItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attachToRoot return a detached hierarchy.
    return ViewDataBinding.<FragmentMedalKnowledgeNeedLearnItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_medal_knowledge_need_learn_item_layout, null, false, component);
  }

  public static FragmentMedalKnowledgeNeedLearnItemLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedalKnowledgeNeedLearnItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout; a root from another layout does not
    // produce this type.
    return (FragmentMedalKnowledgeNeedLearnItemLayoutBinding)bind(component, view, R.layout.fragment_medal_knowledge_need_learn_item_layout);
  }
}
