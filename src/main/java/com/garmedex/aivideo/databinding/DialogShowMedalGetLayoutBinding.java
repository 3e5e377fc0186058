/*
 * Gives typed access to six views of dialog_show_medal_get_layout: two ImageViews and four
 * TextViews, exposed as public final fields. Instances come from inflating that layout or binding
 * a view already inflated from it. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, and those reach ViewDataBinding.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class DialogShowMedalGetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView congratulation;

  @NonNull
  public final ImageView medalBgImg;

  /**
   * medalBtn is a TextView, so click handling goes through View.setOnClickListener and no
   * Button-specific API is available.
   */
  @NonNull
  public final TextView medalBtn;

  @NonNull
  public final ImageView medalImg;

  @NonNull
  public final TextView medalName;

  @NonNull
  public final TextView needTipTv;

  /**
   * medalBgImg and medalImg share a type, as do the four TextViews, so a subclass that swaps two
   * of the same type still compiles. The views must be passed in this exact order.
   */
  protected DialogShowMedalGetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView congratulation, ImageView medalBgImg, TextView medalBtn,
      ImageView medalImg, TextView medalName, TextView needTipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.congratulation = congratulation;
    this.medalBgImg = medalBgImg;
    this.medalBtn = medalBtn;
    this.medalImg = medalImg;
    this.medalName = medalName;
    this.needTipTv = needTipTv;
  }

  @NonNull
  public static DialogShowMedalGetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowMedalGetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is also added to root. When it is false, root
    // may be null.
    return ViewDataBinding.<DialogShowMedalGetLayoutBinding>inflateInternal(inflater, R.layout.dialog_show_medal_get_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShowMedalGetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowMedalGetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and has no container layout
    // parameters.
    return ViewDataBinding.<DialogShowMedalGetLayoutBinding>inflateInternal(inflater, R.layout.dialog_show_medal_get_layout, null, false, component);
  }

  public static DialogShowMedalGetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShowMedalGetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because its layout id selects the binding that is built
    // and then cast to this type.
    return (DialogShowMedalGetLayoutBinding)bind(component, view, R.layout.dialog_show_medal_get_layout);
  }
}
