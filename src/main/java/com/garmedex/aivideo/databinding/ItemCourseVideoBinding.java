package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of item_course_video. That includes ivPlaying, a LottieAnimationView, and four
 * text views. Every field is final and set once.
 */
public abstract class ItemCourseVideoBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView ivPlaying;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStatePpt;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is passed through unchanged. A concrete subclass decides how many observed
   * fields it tracks.
   */
  protected ItemCourseVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView ivPlaying, TextView tvState, TextView tvStatePpt, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlaying = ivPlaying;
    this.tvState = tvState;
    this.tvStatePpt = tvStatePpt;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemCourseVideoBinding}
   * instance.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static ItemCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root view its layout params. With attachToParent false, the caller must add
    // the view itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemCourseVideoBinding}
   * instance.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The cast is valid only because the layout id passed here is item_course_video.
    return (ItemCourseVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_course_video, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemCourseVideoBinding}
   * instance.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static ItemCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_ attributes are then ignored, so a caller in a
    // list should prefer the overload with a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemCourseVideoBinding}
   * instance.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemCourseVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_course_video, null, false, bindingComponent);
  }

  /**
   * Bind a view to the returned {@link ItemCourseVideoBinding}.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static ItemCourseVideoBinding bind(@NonNull View view) {
    // view must be the root of item_course_video, or the result is not an ItemCourseVideoBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind a view to the returned {@link ItemCourseVideoBinding}.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemCourseVideoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemCourseVideoBinding)bind(bindingComponent, view, R.layout.item_course_video);
  }
}
