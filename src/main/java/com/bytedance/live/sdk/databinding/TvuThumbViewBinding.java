/*
 * Declares the thumb layout's three views and two bindable variables, a PortraitCommentModel and
 * an ActivityResponse, and offers static entry points to inflate tvu_thumb_view or bind an
 * existing view to it. Subclasses decide how setting a variable affects the views; the getters
 * here just return the last stored value.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.model.PortraitCommentModel;
import com.bytedance.live.sdk.player.model.vo.generate.ActivityResponse;

public abstract class TvuThumbViewBinding extends ViewDataBinding {
  /**
   * Marked bindable so layout expressions and setVariable can refer to it by its BR id.
   */
  @Bindable
  protected PortraitCommentModel mCommentModel;

  @Bindable
  protected ActivityResponse mActivityResponse;

  @NonNull
  public final ImageView thumbBtn;

  @NonNull
  public final FrameLayout thumbFramelayout;

  @NonNull
  public final TextView tvuThumbTotalCountTextview;

  protected TvuThumbViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbBtn, FrameLayout thumbFramelayout, TextView tvuThumbTotalCountTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbBtn = thumbBtn;
    this.thumbFramelayout = thumbFramelayout;
    this.tvuThumbTotalCountTextview = tvuThumbTotalCountTextview;
  }

  /**
   * Abstract so the binding subclass can add its own dirty-flag and observer handling.
   */
  public abstract void setCommentModel(@Nullable PortraitCommentModel commentModel);

  @Nullable
  public PortraitCommentModel getCommentModel() {
    return mCommentModel;
  }

  public abstract void setActivityResponse(@Nullable ActivityResponse activityResponse);

  @Nullable
  public ActivityResponse getActivityResponse() {
    return mActivityResponse;
  }

  @NonNull
  public static TvuThumbViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; the explicit-component overload is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuThumbViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.tvu_thumb_view and returns its binding, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<TvuThumbViewBinding>inflateInternal(inflater, R.layout.tvu_thumb_view, root, attachToRoot, component);
  }

  @NonNull
  public static TvuThumbViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuThumbViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<TvuThumbViewBinding>inflateInternal(inflater, R.layout.tvu_thumb_view, null, false, component);
  }

  public static TvuThumbViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuThumbViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tvu_thumb_view.
    return (TvuThumbViewBinding)bind(component, view, R.layout.tvu_thumb_view);
  }
}
