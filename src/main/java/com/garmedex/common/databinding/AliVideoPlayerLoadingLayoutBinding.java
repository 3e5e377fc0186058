/*
 * Wraps the ali_video_player_loading_layout views in a binding with two fields, the TextView
 * loadingInfo and the LinearLayout loadingLayout. The static factories either inflate the layout
 * fresh or bind to an existing tree. The pairs with and without a component argument differ only
 * in which DataBindingComponent reaches ViewDataBinding.
 */
package com.garmedex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.R;

public abstract class AliVideoPlayerLoadingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadingInfo;

  @NonNull
  public final LinearLayout loadingLayout;

  protected AliVideoPlayerLoadingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView loadingInfo, LinearLayout loadingLayout) {
    // super comes first, as Java requires; it stores the root that getRoot() later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingInfo = loadingInfo;
    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public static AliVideoPlayerLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false resolves the root's layout params without adding
    // it, leaving the adding to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AliVideoPlayerLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AliVideoPlayerLoadingLayoutBinding>inflateInternal(inflater, R.layout.ali_video_player_loading_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AliVideoPlayerLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AliVideoPlayerLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflate(inflater, null, false, component).
    return ViewDataBinding.<AliVideoPlayerLoadingLayoutBinding>inflateInternal(inflater, R.layout.ali_video_player_loading_layout, null, false, component);
  }

  public static AliVideoPlayerLoadingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AliVideoPlayerLoadingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for view, which must come from ali_video_player_loading_layout; the
    // explicit cast narrows ViewDataBinding to this type.
    return (AliVideoPlayerLoadingLayoutBinding)bind(component, view, R.layout.ali_video_player_loading_layout);
  }
}
