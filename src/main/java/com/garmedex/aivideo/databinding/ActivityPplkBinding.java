/*
 * Binds the activity_pplk layout, exposing a frame container and a toolbar of the project's
 * LanroRexToolBar type. It is built by inflating the layout or by binding an already inflated
 * root. Every short factory fills in DataBindingUtil's default component and defers to the
 * deprecated overload that takes a component explicitly.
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

public abstract class ActivityPplkBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  /**
   * Toolbar view held next to the frame; like the frame it is final and set once.
   */
  @NonNull
  public final LanroRexToolBar toolbar;

  /**
   * Both views are supplied by the subclass that maps the layout; this class only stores them
   * after the base constructor runs.
   */
  protected ActivityPplkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragment, LanroRexToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPplkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_pplk with the given parent and attach flag through
   * ViewDataBinding.inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityPplkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPplkBinding>inflateInternal(inflater, R.layout.activity_pplk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPplkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned root is detached and gets no parent layout params.
   */
  @Deprecated
  @NonNull
  public static ActivityPplkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPplkBinding>inflateInternal(inflater, R.layout.activity_pplk, null, false, component);
  }

  public static ActivityPplkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding for the existing view by layout id and casts it to this type.
   */
  @Deprecated
  public static ActivityPplkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPplkBinding)bind(component, view, R.layout.activity_pplk);
  }
}
