/*
 * Gives typed access to the views of fragment_medal_score_item_layout, here a single RecyclerView.
 * The static inflate overloads create the view tree and the binding together, while bind wraps a
 * tree that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, and only those
 * counterparts reach ViewDataBinding.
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

public abstract class FragmentMedalScoreItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the view handed in by a subclass. The superclass keeps the binding component, the root
   * view and the count of observed local fields.
   */
  protected FragmentMedalScoreItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentMedalScoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalScoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding made for it. The new
    // tree is added to root only when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentMedalScoreItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_medal_score_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedalScoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalScoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMedalScoreItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_medal_score_item_layout, null, false, component);
  }

  public static FragmentMedalScoreItemLayoutBinding bind(@NonNull View view) {
    // The default component may be null when none has been set, and the two-argument overload
    // accepts a null component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedalScoreItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMedalScoreItemLayoutBinding)bind(component, view, R.layout.fragment_medal_score_item_layout);
  }
}
