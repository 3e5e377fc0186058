/*
 * Carries typed references to the views of the medal_live_evalution_item_layout resource: one
 * ImageView, six TextViews and a plain View named view. Each is final and set once in the
 * constructor. Instances come from the static inflate and bind methods. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which pass the layout id to ViewDataBinding.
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

public abstract class MedalLiveEvalutionItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView inBtn;

  @NonNull
  public final TextView knowledgeName;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  /**
   * There are six TextView parameters of one type, so the argument order must match the field
   * names. A swap, such as title for time, compiles but binds the wrong view.
   */
  protected MedalLiveEvalutionItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, TextView inBtn, TextView knowledgeName,
      TextView openTime, TextView time, TextView tips, TextView title, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.inBtn = inBtn;
    this.knowledgeName = knowledgeName;
    this.openTime = openTime;
    this.time = time;
    this.tips = tips;
    this.title = title;
    this.view = view;
  }

  @NonNull
  public static MedalLiveEvalutionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalLiveEvalutionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedalLiveEvalutionItemLayoutBinding>inflateInternal(inflater, R.layout.medal_live_evalution_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MedalLiveEvalutionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalLiveEvalutionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<MedalLiveEvalutionItemLayoutBinding>inflateInternal(inflater, R.layout.medal_live_evalution_item_layout, null, false, component);
  }

  /**
   * Here view is the argument; this static method cannot see the field named view.
   */
  public static MedalLiveEvalutionItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalLiveEvalutionItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding.bind result, relying on view coming from this layout.
    return (MedalLiveEvalutionItemLayoutBinding)bind(component, view, R.layout.medal_live_evalution_item_layout);
  }
}
