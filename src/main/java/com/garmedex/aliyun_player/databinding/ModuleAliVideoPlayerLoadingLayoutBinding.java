/*
 * Gives typed access to the two views of module_ali_video_player_loading_layout, a text view and a
 * linear layout. The factories follow the same pattern as the player layout binding: overloads
 * without a component forward DataBindingUtil's default component to the deprecated ones, which
 * call inflateInternal or bind with this layout id.
 */
package com.garmedex.aliyun_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aliyun_player.R;

public abstract class ModuleAliVideoPlayerLoadingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadingInfo;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Both view fields are final and assigned only here. _localFieldCount is handed to
   * ViewDataBinding for tracking its observed fields.
   */
  protected ModuleAliVideoPlayerLoadingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView loadingInfo, LinearLayout loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingInfo = loadingInfo;
    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public static ModuleAliVideoPlayerLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleAliVideoPlayerLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root may be null. When root is given, it provides layout params, and attachToRoot decides
    // whether the inflated views are also added to it.
    return ViewDataBinding.<ModuleAliVideoPlayerLoadingLayoutBinding>inflateInternal(inflater, R.layout.module_ali_video_player_loading_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleAliVideoPlayerLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleAliVideoPlayerLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top element's layout attributes are dropped and the root
    // comes back unattached.
    return ViewDataBinding.<ModuleAliVideoPlayerLoadingLayoutBinding>inflateInternal(inflater, R.layout.module_ali_video_player_loading_layout, null, false, component);
  }

  public static ModuleAliVideoPlayerLoadingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleAliVideoPlayerLoadingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for view. view is expected to be the root of this layout, not a
    // child inside it.
    return (ModuleAliVideoPlayerLoadingLayoutBinding)bind(component, view, R.layout.module_ali_video_player_loading_layout);
  }
}
