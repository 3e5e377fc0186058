/*
 * Declares the binding for the tvu_error_page layout. It exposes no view fields and instead
 * carries one bindable ErrorPageModel. The subclass implements setErrorModel to store the model,
 * register for its changes and schedule a rebind. getErrorModel returns whatever was last set, or
 * null before any call. The static inflate and bind overloads load or attach
 * R.layout.tvu_error_page, using the default component when none is given.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.model.ErrorPageModel;

public abstract class TvuErrorPageBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setErrorModel, which also registers the model for change callbacks
   * and marks it dirty.
   */
  @Bindable
  protected ErrorPageModel mErrorModel;

  protected TvuErrorPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must also observe the model and request a rebind, because assigning
   * mErrorModel alone leaves the views unchanged.
   */
  public abstract void setErrorModel(@Nullable ErrorPageModel errorModel);

  @Nullable
  public ErrorPageModel getErrorModel() {
    return mErrorModel;
  }

  public static TvuErrorPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuErrorPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<TvuErrorPageBinding>inflateInternal(inflater, R.layout.tvu_error_page, root, attachToRoot, component);
  }

  public static TvuErrorPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuErrorPageBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<TvuErrorPageBinding>inflateInternal(inflater, R.layout.tvu_error_page, null, false, component);
  }

  public static TvuErrorPageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuErrorPageBinding bind(View view, Object component) {
    return (TvuErrorPageBinding)bind(component, view, R.layout.tvu_error_page);
  }
}
