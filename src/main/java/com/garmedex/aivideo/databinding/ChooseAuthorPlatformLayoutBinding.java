/*
 * Typed references to the sixteen views of the choose_author_platform_layout resource. Among them
 * are three ConstraintLayouts, three checkbox images, three other images and three platform text
 * views, plus two text buttons, a label and a divider. Static inflate overloads build the tree
 * from the resource, and bind overloads wrap an existing one. Both go through the data binding
 * library, which creates the concrete subclass and passes the found views to the protected
 * constructor. The constructor stores each view once in a final field.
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

/**
 * The numbered fields follow different suffixes: checkbox, checkbox1 and checkbox2 start
 * unnumbered, while platformLayout1 to platformLayout3 start at 1. An index that works for one set
 * does not carry over directly to the other.
 */
public abstract class ChooseAuthorPlatformLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView checkbox1;

  @NonNull
  public final ImageView checkbox2;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  /**
   * Typed only as View, so it exposes no widget methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout platformLayout1;

  @NonNull
  public final ConstraintLayout platformLayout2;

  @NonNull
  public final ConstraintLayout platformLayout3;

  @NonNull
  public final TextView platformTv;

  @NonNull
  public final TextView platformTv1;

  @NonNull
  public final TextView platformTv2;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView tv;

  /**
   * Six ImageViews, three ConstraintLayouts and five TextViews are passed by position. A swap
   * within one type compiles, but binds the wrong view. That is easy to do among the numbered
   * names.
   */
  protected ChooseAuthorPlatformLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelBtn, ImageView checkbox, ImageView checkbox1,
      ImageView checkbox2, ImageView img, ImageView img1, ImageView img2, View line,
      ConstraintLayout platformLayout1, ConstraintLayout platformLayout2,
      ConstraintLayout platformLayout3, TextView platformTv, TextView platformTv1,
      TextView platformTv2, TextView sureBtn, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.checkbox = checkbox;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.img = img;
    this.img1 = img1;
    this.img2 = img2;
    this.line = line;
    this.platformLayout1 = platformLayout1;
    this.platformLayout2 = platformLayout2;
    this.platformLayout3 = platformLayout3;
    this.platformTv = platformTv;
    this.platformTv1 = platformTv1;
    this.platformTv2 = platformTv2;
    this.sureBtn = sureBtn;
    this.tv = tv;
  }

  @NonNull
  public static ChooseAuthorPlatformLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseAuthorPlatformLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the tree is returned detached.
    return ViewDataBinding.<ChooseAuthorPlatformLayoutBinding>inflateInternal(inflater, R.layout.choose_author_platform_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseAuthorPlatformLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseAuthorPlatformLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no attachment and no container layout params.
    return ViewDataBinding.<ChooseAuthorPlatformLayoutBinding>inflateInternal(inflater, R.layout.choose_author_platform_layout, null, false, component);
  }

  public static ChooseAuthorPlatformLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseAuthorPlatformLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding for this layout id to this type.
    return (ChooseAuthorPlatformLayoutBinding)bind(component, view, R.layout.choose_author_platform_layout);
  }
}
