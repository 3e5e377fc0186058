/*
 * Keeps typed handles on the views of the medal_online_train_list_item_layout resource: two
 * ImageViews (img, missionSuccess) and four TextViews (inBtn, knowledgeName, openTime, time). All
 * six references are final and assigned once in the constructor. Callers obtain instances only
 * through the static inflate and bind methods. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which supply the
 * layout id.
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

public abstract class MedalOnlineTrainListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView inBtn;

  @NonNull
  public final TextView knowledgeName;

  @NonNull
  public final ImageView missionSuccess;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final TextView time;

  /**
   * After the base constructor, each argument lands in the field of the same name. The two
   * ImageViews share a type, as do the four TextViews, so reordered arguments of one type compile
   * but bind the wrong views.
   */
  protected MedalOnlineTrainListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, TextView inBtn, TextView knowledgeName,
      ImageView missionSuccess, TextView openTime, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.inBtn = inBtn;
    this.knowledgeName = knowledgeName;
    this.missionSuccess = missionSuccess;
    this.openTime = openTime;
    this.time = time;
  }

  @NonNull
  public static MedalOnlineTrainListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalOnlineTrainListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Sends root and attachToRoot unchanged to inflateInternal.
    return ViewDataBinding.<MedalOnlineTrainListItemLayoutBinding>inflateInternal(inflater, R.layout.medal_online_train_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MedalOnlineTrainListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalOnlineTrainListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view.
    return ViewDataBinding.<MedalOnlineTrainListItemLayoutBinding>inflateInternal(inflater, R.layout.medal_online_train_list_item_layout, null, false, component);
  }

  public static MedalOnlineTrainListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalOnlineTrainListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on view having been inflated from this layout.
    return (MedalOnlineTrainListItemLayoutBinding)bind(component, view, R.layout.medal_online_train_list_item_layout);
  }
}
