/*
 * Gives typed access to eight views of the module_ali_video_player_layout layout, including a seek
 * bar, a texture view and three text views. The static factories either inflate that layout or
 * attach to a root that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, so every path ends in
 * inflateInternal or bind with the same layout id.
 */
package com.garmedex.aliyun_player.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aliyun_player.R;

public abstract class ModuleAliVideoPlayerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout liControl;

  @NonNull
  public final LinearLayout llForbidden;

  @NonNull
  public final ImageView mIvStop;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvReAuth;

  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeTotal;

  @NonNull
  public final TextureView videoView;

  /**
   * The view fields are final and set only here, so a binding never switches to other views.
   * _localFieldCount goes to ViewDataBinding, which sizes its array of observed-field listeners by
   * it.
   */
  protected ModuleAliVideoPlayerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout liControl, LinearLayout llForbidden, ImageView mIvStop,
      SeekBar seekBar, TextView tvReAuth, TextView tvTimeCurrent, TextView tvTimeTotal,
      TextureView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liControl = liControl;
    this.llForbidden = llForbidden;
    this.mIvStop = mIvStop;
    this.seekBar = seekBar;
    this.tvReAuth = tvReAuth;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeTotal = tvTimeTotal;
    this.videoView = videoView;
  }

  @NonNull
  public static ModuleAliVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleAliVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root. When root is given, it also
    // supplies the layout params for the top view, even if they are not attached.
    return ViewDataBinding.<ModuleAliVideoPlayerLayoutBinding>inflateInternal(inflater, R.layout.module_ali_video_player_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleAliVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleAliVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The top element's layout attributes have no
    // parent to build params from, and the returned root is detached.
    return ViewDataBinding.<ModuleAliVideoPlayerLayoutBinding>inflateInternal(inflater, R.layout.module_ali_video_player_layout, null, false, component);
  }

  public static ModuleAliVideoPlayerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleAliVideoPlayerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of this layout. The binding that ViewDataBinding.bind finds
    // for it is cast to this type.
    return (ModuleAliVideoPlayerLayoutBinding)bind(component, view, R.layout.module_ali_video_player_layout);
  }
}
