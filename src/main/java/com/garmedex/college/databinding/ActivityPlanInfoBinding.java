/*
 * Binds the eight views of the activity_plan_info layout, among them a RecyclerView inside a
 * SmartRefreshLayout plus title, action and back controls, to one object. The static inflate
 * overloads create the tree from R.layout.activity_plan_info through
 * ViewDataBinding.inflateInternal. The bind overloads attach to an inflated tree through
 * ViewDataBinding.bind. The overloads without a component argument take
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-typed overloads. All
 * fields are final and assigned in the constructor.
 */
package com.garmedex.college.databinding;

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

import com.garmedex.college.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * This is the widest binding here, with eight view fields; the constructor order must match the
 * parameter list exactly, because same-typed views such as btnAction and tvTitle would otherwise
 * be swapped silently.
 */
public abstract class ActivityPlanInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This layout comes from the SmartRefresh library rather than the platform.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The field is typed as plain View, so no widget-specific methods are available on it.
   */
  @NonNull
  public final View viewState;

  protected ActivityPlanInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction, FrameLayout fl, ImageView ivBack, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, LinearLayout toolbar, TextView tvTitle, View viewState) {
    // Base initialisation runs before the eight assignments so that ViewDataBinding has its root
    // and component first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.fl = fl;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewState = viewState;
  }

  @NonNull
  public static ActivityPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlanInfoBinding>inflateInternal(inflater, R.layout.activity_plan_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<ActivityPlanInfoBinding>inflateInternal(inflater, R.layout.activity_plan_info, null, false, component);
  }

  @NonNull
  public static ActivityPlanInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPlanInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was built from activity_plan_info.
    return (ActivityPlanInfoBinding)bind(component, view, R.layout.activity_plan_info);
  }
}
