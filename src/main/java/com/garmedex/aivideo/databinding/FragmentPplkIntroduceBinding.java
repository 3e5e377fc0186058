/*
 * Declares the binding for the introduce layout, exposing one LottieAnimationView handle. Inflate
 * builds the views from that layout, and bind wraps views that already exist. Each overload
 * without a component looks up DataBindingUtil's default component and hands off to the deprecated
 * overload that takes one. The single field is fixed at construction by a concrete subclass.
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
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentPplkIntroduceBinding extends ViewDataBinding {
  /**
   * The layout's only exposed view; any animation on it must be driven through this handle by the
   * caller.
   */
  @NonNull
  public final LottieAnimationView ivIntroduce;

  protected FragmentPplkIntroduceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView ivIntroduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIntroduce = ivIntroduce;
  }

  public static FragmentPplkIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call rather than stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPplkIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPplkIntroduceBinding>inflateInternal(inflater, R.layout.fragment_pplk_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPplkIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPplkIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached.
    return ViewDataBinding.<FragmentPplkIntroduceBinding>inflateInternal(inflater, R.layout.fragment_pplk_introduce, null, false, component);
  }

  public static FragmentPplkIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPplkIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_pplk_introduce.
    return (FragmentPplkIntroduceBinding)bind(component, view, R.layout.fragment_pplk_introduce);
  }
}
