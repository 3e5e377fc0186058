/*
 * Declares the bindable variables for the portrait hot-count layout, a player model and custom
 * settings, held in protected fields that subclasses fill through the abstract setters, and offers
 * static factories. The inflate overloads without a component fall back to DataBindingUtil's
 * default component, and all of them end in inflateInternal with the tvu_portrait_hot_count
 * layout. bind wraps a view already inflated from that layout.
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
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;

public abstract class TvuPortraitHotCountBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected FusionPlayerModel mPlayerModel;

  @Bindable
  protected CustomSettings mCustomSetting;

  /**
   * _localFieldCount is the number of observable objects the subclass registers.
   */
  protected TvuPortraitHotCountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCustomSetting(CustomSettings CustomSetting);

  public abstract void setPlayerModel(FusionPlayerModel PlayerModel);

  public FusionPlayerModel getPlayerModel() {
    return mPlayerModel;
  }

  public CustomSettings getCustomSetting() {
    return mCustomSetting;
  }

  @NonNull
  public static TvuPortraitHotCountBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuPortraitHotCountBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (TvuPortraitHotCountBinding)inflateInternal(inflater, R.layout.tvu_portrait_hot_count, root, attachToRoot, component);
  }

  @NonNull
  public static TvuPortraitHotCountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuPortraitHotCountBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container.
    return (TvuPortraitHotCountBinding)inflateInternal(inflater, R.layout.tvu_portrait_hot_count, null, false, component);
  }

  public static TvuPortraitHotCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuPortraitHotCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for that view belongs to this layout.
    return (TvuPortraitHotCountBinding)bind(component, view, R.layout.tvu_portrait_hot_count);
  }
}
