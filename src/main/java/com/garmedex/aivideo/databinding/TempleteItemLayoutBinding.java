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

/**
 * View holder for R.layout.templete_item_layout. Each final field is a view from that layout, set
 * once in the constructor and never null.
 */
public abstract class TempleteItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView materialCover;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final ConstraintLayout rootItemLayout;

  @NonNull
  public final ImageView tvHasTakeVideo;

  @NonNull
  public final ImageView tvIsTaking;

  @NonNull
  public final ImageView tvNew;

  /**
   * The views passed in must belong to the same inflated layout as _root. Callers get instances
   * through inflate or bind, not this constructor.
   */
  protected TempleteItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, ImageView materialCover, TextView materialName,
      ConstraintLayout rootItemLayout, ImageView tvHasTakeVideo, ImageView tvIsTaking,
      ImageView tvNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.materialCover = materialCover;
    this.materialName = materialName;
    this.rootItemLayout = rootItemLayout;
    this.tvHasTakeVideo = tvHasTakeVideo;
    this.tvIsTaking = tvIsTaking;
    this.tvNew = tvNew;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params
   * and the item is not added to it.
   */
  @NonNull
  public static TempleteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static TempleteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TempleteItemLayoutBinding>inflateInternal(inflater, R.layout.templete_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the item's root layout params are not resolved against any
   * container.
   */
  @NonNull
  public static TempleteItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static TempleteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TempleteItemLayoutBinding>inflateInternal(inflater, R.layout.templete_item_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated templete_item_layout.
   */
  @NonNull
  public static TempleteItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static TempleteItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns the base type, so the result is cast to this binding.
    return (TempleteItemLayoutBinding)bind(component, view, R.layout.templete_item_layout);
  }
}
