/*
 * Exposes the views of ali_video_player_layout_new as final typed fields: two linear layouts, a
 * stop image, a seek bar, a re-auth label, current and total time labels and a TextureView.
 * Creation follows the usual split, with inflate building a new tree through
 * ViewDataBinding.inflateInternal and bind adopting one already inflated from the same layout. As
 * with any Android view, the fields must be used on the UI thread.
 */
package com.garmedex.common.databinding;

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

import com.garmedex.common.R;

public abstract class AliVideoPlayerLayoutNewBinding extends ViewDataBinding {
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

  protected AliVideoPlayerLayoutNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout liControl, LinearLayout llForbidden, ImageView mIvStop,
      SeekBar seekBar, TextView tvReAuth, TextView tvTimeCurrent, TextView tvTimeTotal,
      TextureView videoView) {
    // The base constructor receives only the root and count; the eight child views are stored
    // after it returns.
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
  public static AliVideoPlayerLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time, so a default set later through
    // DataBindingUtil.setDefaultComponent affects only later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AliVideoPlayerLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AliVideoPlayerLayoutNewBinding>inflateInternal(inflater, R.layout.ali_video_player_layout_new, root, attachToRoot, component);
  }

  @NonNull
  public static AliVideoPlayerLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AliVideoPlayerLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the result sits in no parent until the caller adds binding.getRoot().
    return ViewDataBinding.<AliVideoPlayerLayoutNewBinding>inflateInternal(inflater, R.layout.ali_video_player_layout_new, null, false, component);
  }

  public static AliVideoPlayerLayoutNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AliVideoPlayerLayoutNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument may be null; the view must be the root of a tree inflated from
    // ali_video_player_layout_new.
    return (AliVideoPlayerLayoutNewBinding)bind(component, view, R.layout.ali_video_player_layout_new);
  }
}
