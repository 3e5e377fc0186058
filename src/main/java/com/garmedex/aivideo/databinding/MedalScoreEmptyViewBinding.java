/*
 * Exposes three views of the medal_score_empty_view layout as public final fields: an ImageView, a
 * ConstraintLayout and a TextView. Instances come only from the static inflate and bind factories,
 * because the class is abstract. Every factory passes the medal_score_empty_view id to
 * ViewDataBinding's inflateInternal or bind. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class MedalScoreEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmptyPic;

  /**
   * A ConstraintLayout from the layout, stored apart from getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTip;

  protected MedalScoreEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmptyPic, ConstraintLayout rootView, TextView tvTip) {
    // Passes the root, the component and the local field count up to ViewDataBinding before the
    // three fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyPic = ivEmptyPic;
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @NonNull
  public static MedalScoreEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component in place of a caller-supplied one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalScoreEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<MedalScoreEmptyViewBinding>inflateInternal(inflater, R.layout.medal_score_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static MedalScoreEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalScoreEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element gets no layout params from a parent.
    return ViewDataBinding.<MedalScoreEmptyViewBinding>inflateInternal(inflater, R.layout.medal_score_empty_view, null, false, component);
  }

  public static MedalScoreEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalScoreEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid on a view inflated from medal_score_empty_view; the value ViewDataBinding.bind
    // returns is cast to this type.
    return (MedalScoreEmptyViewBinding)bind(component, view, R.layout.medal_score_empty_view);
  }
}
