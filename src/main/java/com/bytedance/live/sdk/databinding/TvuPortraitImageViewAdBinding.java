/*
 * Declares the single bindable variable for the portrait image-ad layout, a SingleAdModel, and
 * static factories for that layout. Subclasses supply setSingleAdModel, and the getter returns the
 * protected field, which is null until a value is stored. The inflate overloads that take no
 * component use DataBindingUtil's default component, and all of them reach inflateInternal with
 * tvu_portrait_image_view_ad; bind wraps a view already inflated from that layout.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.model.SingleAdModel;

public abstract class TvuPortraitImageViewAdBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected SingleAdModel mSingleAdModel;

  /**
   * _localFieldCount is the number of observable objects the subclass registers.
   */
  protected TvuPortraitImageViewAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSingleAdModel(SingleAdModel SingleAdModel);

  public SingleAdModel getSingleAdModel() {
    return mSingleAdModel;
  }

  @NonNull
  public static TvuPortraitImageViewAdBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuPortraitImageViewAdBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, yet the binding is still what is
    // returned.
    return (TvuPortraitImageViewAdBinding)inflateInternal(inflater, R.layout.tvu_portrait_image_view_ad, root, attachToRoot, component);
  }

  @NonNull
  public static TvuPortraitImageViewAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuPortraitImageViewAdBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root view itself.
    return (TvuPortraitImageViewAdBinding)inflateInternal(inflater, R.layout.tvu_portrait_image_view_ad, null, false, component);
  }

  public static TvuPortraitImageViewAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuPortraitImageViewAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for that view belongs to this layout.
    return (TvuPortraitImageViewAdBinding)bind(component, view, R.layout.tvu_portrait_image_view_ad);
  }
}
