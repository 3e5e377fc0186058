/*
 * Exposes eight views of the medal_video_evalution_item_layout layout as public final fields: one
 * ImageView, six TextViews and one plain View. The class is abstract, so the static inflate and
 * bind factories are the only way to get an instance. All of them use the
 * medal_video_evalution_item_layout id with ViewDataBinding's inflateInternal or bind. The
 * component-free overloads supply DataBindingUtil's default component and forward to the
 * deprecated overloads.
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

public abstract class MedalVideoEvalutionItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView inBtn;

  @NonNull
  public final TextView knowledgeName;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final TextView skillInfo;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View view;

  protected MedalVideoEvalutionItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, TextView inBtn, TextView knowledgeName,
      TextView openTime, TextView skillInfo, TextView tips, TextView title, View view) {
    // The superclass receives the root and the component before the eight fields are assigned;
    // each field is final and set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.inBtn = inBtn;
    this.knowledgeName = knowledgeName;
    this.openTime = openTime;
    this.skillInfo = skillInfo;
    this.tips = tips;
    this.title = title;
    this.view = view;
  }

  @NonNull
  public static MedalVideoEvalutionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalVideoEvalutionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still provides layout params but the inflated views are not
    // added to it.
    return ViewDataBinding.<MedalVideoEvalutionItemLayoutBinding>inflateInternal(inflater, R.layout.medal_video_evalution_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MedalVideoEvalutionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalVideoEvalutionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a parent and is returned
    // unattached.
    return ViewDataBinding.<MedalVideoEvalutionItemLayoutBinding>inflateInternal(inflater, R.layout.medal_video_evalution_item_layout, null, false, component);
  }

  public static MedalVideoEvalutionItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalVideoEvalutionItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only works on the root view of medal_video_evalution_item_layout; the result is cast to this
    // binding type.
    return (MedalVideoEvalutionItemLayoutBinding)bind(component, view, R.layout.medal_video_evalution_item_layout);
  }
}
