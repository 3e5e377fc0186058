/*
 * Typed references to the eleven views of the ali_video_player_layout resource: a TextureView, a
 * SeekBar, time labels, a stop image and several LinearLayouts. Static inflate overloads build the
 * tree from the resource, and bind overloads wrap a tree that already exists. Both paths end in
 * the data binding library, which creates the concrete subclass and passes the found views to the
 * protected constructor. The constructor keeps each one in a final field.
 */
package com.garmedex.aivideo.databinding;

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

import com.garmedex.aivideo.R;

public abstract class AliVideoPlayerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout liControl;

  @NonNull
  public final LinearLayout llForbidden;

  @NonNull
  public final LinearLayout llNoNetwork;

  /**
   * Typed only as View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final ImageView mIvStop;

  /**
   * The SeekBar keeps its own progress and max; this class sets neither.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvReAuth;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeTotal;

  /**
   * A TextureView offers its SurfaceTexture for drawing only while it is attached to a
   * hardware-accelerated window, so the surface is not usable right after inflation.
   */
  @NonNull
  public final TextureView videoView;

  /**
   * Three LinearLayouts and four TextViews are passed by position. Swapping two of the same type
   * compiles, but binds the wrong view to a field.
   */
  protected AliVideoPlayerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout liControl, LinearLayout llForbidden,
      LinearLayout llNoNetwork, View loading, ImageView mIvStop, SeekBar seekBar, TextView tvReAuth,
      TextView tvRetry, TextView tvTimeCurrent, TextView tvTimeTotal, TextureView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liControl = liControl;
    this.llForbidden = llForbidden;
    this.llNoNetwork = llNoNetwork;
    this.loading = loading;
    this.mIvStop = mIvStop;
    this.seekBar = seekBar;
    this.tvReAuth = tvReAuth;
    this.tvRetry = tvRetry;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeTotal = tvTimeTotal;
    this.videoView = videoView;
  }

  @NonNull
  public static AliVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AliVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or root only supplies layout params.
    return ViewDataBinding.<AliVideoPlayerLayoutBinding>inflateInternal(inflater, R.layout.ali_video_player_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AliVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AliVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new tree detached and without container layout params.
    return ViewDataBinding.<AliVideoPlayerLayoutBinding>inflateInternal(inflater, R.layout.ali_video_player_layout, null, false, component);
  }

  public static AliVideoPlayerLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AliVideoPlayerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general binding for this layout id to this type.
    return (AliVideoPlayerLayoutBinding)bind(component, view, R.layout.ali_video_player_layout);
  }
}
