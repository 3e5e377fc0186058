/*
 * Holds typed references to the views of the activity_brand_cloud_material layout and offers
 * static factories that produce them. Each public inflate or bind overload without a component
 * fills in DataBindingUtil's default component and forwards to the deprecated overload that takes
 * one. Those overloads then reach ViewDataBinding's inflateInternal or bind with this layout's
 * resource id. A subclass fills every final view field through the protected constructor, so each
 * reference is set once per instance and never changes afterwards.
 */
package com.garmedex.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.common.widget.LanroRexToolBar;
import com.garmedex.template.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBrandCloudMaterialBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final FrameLayout flClearText;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final LinearLayout liChooseBrand;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvKeyword;

  protected ActivityBrandCloudMaterialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flAdd, FrameLayout flClearText, ImageView ivIcon,
      ImageView ivIcon1, LinearLayout liChooseBrand, RecyclerView recycleView,
      SmartRefreshLayout refreshLayout, LanroRexToolBar toolbar, TextView tvAdd, TextView tvBrandName,
      TextView tvCount, TextView tvEmpty, TextView tvFilter, TextView tvKeyword) {
    // The parent must be set up first with the component, the root and the number of observed
    // local fields; only then are the finals assigned, each exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdd = flAdd;
    this.flClearText = flClearText;
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.liChooseBrand = liChooseBrand;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvBrandName = tvBrandName;
    this.tvCount = tvCount;
    this.tvEmpty = tvEmpty;
    this.tvFilter = tvFilter;
    this.tvKeyword = tvKeyword;
  }

  @NonNull
  public static ActivityBrandCloudMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation uses root for layout parameters, and attaches the result to root only when
    // attachToRoot is true, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrandCloudMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type; what comes back is the binding that the
    // data binding library pairs with this layout id.
    return ViewDataBinding.<ActivityBrandCloudMaterialBinding>inflateInternal(inflater, R.layout.activity_brand_cloud_material, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrandCloudMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrandCloudMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false leaves the inflated tree without a parent, so the caller must
    // attach getRoot() itself, for example through setContentView.
    return ViewDataBinding.<ActivityBrandCloudMaterialBinding>inflateInternal(inflater, R.layout.activity_brand_cloud_material, null, false, component);
  }

  public static ActivityBrandCloudMaterialBinding bind(@NonNull View view) {
    // Use this on a view already inflated from this layout, such as a list row or an activity's
    // content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrandCloudMaterialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, so the view has to be the root of an
    // activity_brand_cloud_material tree for the cast to hold.
    return (ActivityBrandCloudMaterialBinding)bind(component, view, R.layout.activity_brand_cloud_material);
  }
}
