/*
 * Binds banner_item_layout and exposes a single field, the ImageView imageview. inflate creates
 * the tree through ViewDataBinding.inflateInternal, and bind wraps a tree already inflated from
 * the same layout id. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.garmedex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.R;

public abstract class BannerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageview;

  protected BannerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageview) {
    // Only the root and the field count go to the base class; imageview is stored after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageview = imageview;
  }

  @NonNull
  public static BannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the parent with attachToRoot false so the item's layout params come from that parent
    // while adding the view stays with the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerItemLayoutBinding>inflateInternal(inflater, R.layout.banner_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflate with a null parent and attachToRoot false.
    return ViewDataBinding.<BannerItemLayoutBinding>inflateInternal(inflater, R.layout.banner_item_layout, null, false, component);
  }

  public static BannerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view tree; no new inflation happens.
    return (BannerItemLayoutBinding)bind(component, view, R.layout.banner_item_layout);
  }
}
