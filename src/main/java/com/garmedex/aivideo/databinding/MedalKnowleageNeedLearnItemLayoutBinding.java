/*
 * Binds the medal_knowleage_need_learn_item_layout resource but declares no view fields of its
 * own, so callers reach its views only through the root and what ViewDataBinding provides. The
 * constructor just hands its arguments to ViewDataBinding. The inflate and bind overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which alone
 * name the layout id.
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

public abstract class MedalKnowleageNeedLearnItemLayoutBinding extends ViewDataBinding {
  protected MedalKnowleageNeedLearnItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MedalKnowleageNeedLearnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalKnowleageNeedLearnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands root and attachToRoot straight through to inflateInternal.
    return ViewDataBinding.<MedalKnowleageNeedLearnItemLayoutBinding>inflateInternal(inflater, R.layout.medal_knowleage_need_learn_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MedalKnowleageNeedLearnItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalKnowleageNeedLearnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned detached.
    return ViewDataBinding.<MedalKnowleageNeedLearnItemLayoutBinding>inflateInternal(inflater, R.layout.medal_knowleage_need_learn_item_layout, null, false, component);
  }

  public static MedalKnowleageNeedLearnItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalKnowleageNeedLearnItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from this layout.
    return (MedalKnowleageNeedLearnItemLayoutBinding)bind(component, view, R.layout.medal_knowleage_need_learn_item_layout);
  }
}
