/*
 * Gives typed access to the seven image and text views of the short_video_my_rank_item_layout
 * layout, either by inflating that layout or by binding a view that already exists. The public
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads hand the layout resource id to ViewDataBinding, which
 * builds the abstract binding's concrete instance.
 */
package com.garmedex.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.rank.R;

public abstract class ShortVideoMyRankItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView brandDouyin;

  @NonNull
  public final ImageView brandKuaishou;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final TextView userCompany;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView workerImg;

  /**
   * The view references are set once here and are final, so a binding always points at the views
   * it was built with; the component, root and local field count go unchanged to ViewDataBinding.
   */
  protected ShortVideoMyRankItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ImageView brandDouyin, @NonNull ImageView brandKuaishou,
      @NonNull TextView position, @NonNull TextView rankNum, @NonNull TextView userCompany,
      @NonNull TextView userName, @NonNull ImageView workerImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandDouyin = brandDouyin;
    this.brandKuaishou = brandKuaishou;
    this.position = position;
    this.rankNum = rankNum;
    this.userCompany = userCompany;
    this.userName = userName;
    this.workerImg = workerImg;
  }

  @NonNull
  public static ShortVideoMyRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil; this call works the same as passing that
    // component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShortVideoMyRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true; otherwise root, if given,
    // only supplies layout parameters.
    return ViewDataBinding.<ShortVideoMyRankItemLayoutBinding>inflateInternal(inflater, R.layout.short_video_my_rank_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShortVideoMyRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShortVideoMyRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root view gets no parent layout parameters, so the
    // caller must add it to a container.
    return ViewDataBinding.<ShortVideoMyRankItemLayoutBinding>inflateInternal(inflater, R.layout.short_video_my_rank_item_layout, null, false, component);
  }

  public static ShortVideoMyRankItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ShortVideoMyRankItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding built for this layout id is a subclass of this type.
    return (ShortVideoMyRankItemLayoutBinding)bind(component, view, R.layout.short_video_my_rank_item_layout);
  }
}
