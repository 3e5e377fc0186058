/*
 * Holds typed references to the two views of the activity_medal_rank layout, a FrameLayout and a
 * LanroRexToolBar, and gives static factories that return such a binding. Each short inflate or
 * bind overload fills in DataBindingUtil's default component and forwards to the overload that
 * takes an explicit component. That overload passes the layout id to
 * ViewDataBinding.inflateInternal or bind. A subclass supplies the views through the protected
 * constructor.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;

public abstract class ActivityMedalRankBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LanroRexToolBar toolbar;

  protected ActivityMedalRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragment, LanroRexToolBar toolbar) {
    // The superclass receives the root view and local field count first. The two view references
    // are then stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMedalRankBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the component overload below with a null parent, so the inflated root is
    // not attached. The caller has to place binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMedalRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the hierarchy is added to root. With false, root only supplies layout
    // params, and a null root supplies none.
    return ViewDataBinding.<ActivityMedalRankBinding>inflateInternal(inflater, R.layout.activity_medal_rank, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMedalRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMedalRankBinding>inflateInternal(inflater, R.layout.activity_medal_rank, null, false, component);
  }

  public static ActivityMedalRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_medal_rank, since bind
    // resolves the binding class from that layout id.
    return (ActivityMedalRankBinding)bind(component, view, R.layout.activity_medal_rank);
  }
}
