/*
 * Holds typed references to the twelve views of the launch video list item: text labels, a play
 * icon, a FrameLayout and a CustomPhotoView cover. inflate builds the item from
 * R.layout.launch_video_list_item_layout, and bind wraps a view that already exists. The overloads
 * without a component fall back to DataBindingUtil's default before calling ViewDataBinding. The
 * constructor takes the views in alphabetical order of the field names, and the subclass must pass
 * the matching slots of its binding array in that same order, or a view would land in the wrong
 * field or fail its cast.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;
import com.garmedex.view_dialog.widget.CustomPhotoView;

public abstract class LaunchVideoListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView adEffectClassifyTv;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView launchMoneyValue;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView playNumValue;

  @NonNull
  public final FrameLayout playViewGroup;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView tip4;

  @NonNull
  public final TextView toCasePage;

  @NonNull
  public final TextView turnNumValue;

  /**
   * Its type comes from the com.garmedex.view_dialog.widget package instead of the Android
   * framework, so the layout must declare that same class for the cast to hold.
   */
  @NonNull
  public final CustomPhotoView videoCover;

  /**
   * Twelve view parameters follow the three ViewDataBinding arguments, and each is assigned to the
   * field of the same name.
   */
  protected LaunchVideoListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adEffectClassifyTv, TextView carName,
      TextView launchMoneyValue, ImageView playIcon, TextView playNumValue,
      FrameLayout playViewGroup, TextView tip2, TextView tip3, TextView tip4, TextView toCasePage,
      TextView turnNumValue, CustomPhotoView videoCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adEffectClassifyTv = adEffectClassifyTv;
    this.carName = carName;
    this.launchMoneyValue = launchMoneyValue;
    this.playIcon = playIcon;
    this.playNumValue = playNumValue;
    this.playViewGroup = playViewGroup;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.toCasePage = toCasePage;
    this.turnNumValue = turnNumValue;
    this.videoCover = videoCover;
  }

  @NonNull
  public static LaunchVideoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When no component was registered, the default passed here is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaunchVideoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose views are all non-null, as the field annotations declare, since the
    // layout provides every id listed.
    return (LaunchVideoListItemLayoutBinding)ViewDataBinding.<LaunchVideoListItemLayoutBinding>inflateInternal(inflater, R.layout.launch_video_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LaunchVideoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaunchVideoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the item with no parent, so it stays detached until a container adds it.
    return (LaunchVideoListItemLayoutBinding)ViewDataBinding.<LaunchVideoListItemLayoutBinding>inflateInternal(inflater, R.layout.launch_video_list_item_layout, null, false, component);
  }

  public static LaunchVideoListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LaunchVideoListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of launch_video_list_item_layout.
    return (LaunchVideoListItemLayoutBinding)bind(component, view, R.layout.launch_video_list_item_layout);
  }
}
