/*
 * Exposes the seven views of publish_video_list_item_layout as final fields: three ImageViews,
 * three TextViews and the ConstraintLayout rootView. The inflate overloads create a row and its
 * binding at once, and bind wraps a row that is already inflated. Overloads without a component
 * fetch DataBindingUtil's default component and forward to the deprecated forms, which pass
 * R.layout.publish_video_list_item_layout to ViewDataBinding.
 */
package com.garmedex.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.rank.R;

public abstract class PublishVideoListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView brandDouyin;

  @NonNull
  public final ImageView brandKuaishou;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView mine;

  @NonNull
  public final TextView position;

  /**
   * Typed as ConstraintLayout, unlike the other fields, which are ImageViews or TextViews.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView userName;

  /**
   * A subclass must pass the views in this order; brandDouyin, brandKuaishou and img share the
   * ImageView type, so swapping them would compile but bind the wrong views.
   */
  protected PublishVideoListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView brandDouyin, ImageView brandKuaishou, ImageView img,
      TextView mine, TextView position, ConstraintLayout rootView, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandDouyin = brandDouyin;
    this.brandKuaishou = brandKuaishou;
    this.img = img;
    this.mine = mine;
    this.position = position;
    this.rootView = rootView;
    this.userName = userName;
  }

  @NonNull
  public static PublishVideoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PublishVideoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With no parent, the row returns detached and its layout attributes are not resolved against
    // a container.
    return ViewDataBinding.<PublishVideoListItemLayoutBinding>inflateInternal(inflater, R.layout.publish_video_list_item_layout, null, false, component);
  }

  @NonNull
  public static PublishVideoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the list as root with attachToRoot false gives the row the list's layout parameters
    // and leaves adding it to the list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PublishVideoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PublishVideoListItemLayoutBinding>inflateInternal(inflater, R.layout.publish_video_list_item_layout, root, attachToRoot, component);
  }

  public static PublishVideoListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublishVideoListItemLayoutBinding bind(@NonNull View view, Object component) {
    // Casts the binding found for publish_video_list_item_layout, so view should be a root
    // inflated from that layout.
    return (PublishVideoListItemLayoutBinding)bind(component, view, R.layout.publish_video_list_item_layout);
  }
}
