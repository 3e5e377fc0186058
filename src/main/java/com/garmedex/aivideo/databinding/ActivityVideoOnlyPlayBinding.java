/*
 * Typed handles to the toolbar and the video play view of the activity_video_only_play layout.
 * Static methods either inflate that resource or wrap a view tree already inflated from it. Every
 * overload ends in the data binding library. The library builds the concrete subclass and passes
 * both views to the protected constructor, which stores them once in final fields.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.view.VideoPlayView;
import com.garmedex.common.widget.LanroRexToolBar;

public abstract class ActivityVideoOnlyPlayBinding extends ViewDataBinding {
  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final VideoPlayView videoPlay;

  /**
   * The two views have different types, so passing them in the wrong order fails to compile rather
   * than binding silently.
   */
  protected ActivityVideoOnlyPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LanroRexToolBar toolbar, VideoPlayView videoPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.videoPlay = videoPlay;
  }

  @NonNull
  public static ActivityVideoOnlyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoOnlyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params. With true, the inflated tree is
    // added to it.
    return ViewDataBinding.<ActivityVideoOnlyPlayBinding>inflateInternal(inflater, R.layout.activity_video_only_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoOnlyPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoOnlyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new tree unattached and without container layout params.
    return ViewDataBinding.<ActivityVideoOnlyPlayBinding>inflateInternal(inflater, R.layout.activity_video_only_play, null, false, component);
  }

  public static ActivityVideoOnlyPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoOnlyPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from this layout; the cast narrows the library's general
    // binding to this type.
    return (ActivityVideoOnlyPlayBinding)bind(component, view, R.layout.activity_video_only_play);
  }
}
