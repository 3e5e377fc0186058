package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;

/**
 * Typed holder for activity_crm_car_detail: the toolbar, the car's picture, name and price, and its selling-point pictures.
 */
public abstract class ActivityCrmCarDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCarPic;

  @NonNull
  public final RecyclerView rvCarPic;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarPrice;

  protected ActivityCrmCarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCarPic, RecyclerView rvCarPic, LanroRexToolBar toolbar, TextView tvCarName, TextView tvCarPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCarPic = ivCarPic;
    this.rvCarPic = rvCarPic;
    this.toolbar = toolbar;
    this.tvCarName = tvCarName;
    this.tvCarPrice = tvCarPrice;
  }

  @NonNull
  public static ActivityCrmCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCrmCarDetailBinding>inflateInternal(inflater, R.layout.activity_crm_car_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCrmCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCrmCarDetailBinding>inflateInternal(inflater, R.layout.activity_crm_car_detail, null, false, component);
  }

  public static ActivityCrmCarDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCrmCarDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCrmCarDetailBinding)bind(component, view, R.layout.activity_crm_car_detail);
  }
}
