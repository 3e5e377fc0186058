/*
 * Declares the typed view handles for the release-consumption details layout and the static ways
 * to obtain them. The inflate overloads create the views from that layout, and the bind overloads
 * wrap a view tree that is already inflated. The forms without a component argument pass
 * DataBindingUtil's default component on to the deprecated forms, which do the work. Each field is
 * assigned once, in the constructor, which a concrete subclass calls with views it has located.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPphtReleaseConsumptionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LanroRexToolBar toolbar;

  protected FragmentPphtReleaseConsumptionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loading, SmartRefreshLayout refreshLayout, RecyclerView rvList,
      LanroRexToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  public static FragmentPphtReleaseConsumptionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout parameters, and with attachToRoot true the new views
    // are also added to it; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPphtReleaseConsumptionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPphtReleaseConsumptionDetailsBinding>inflateInternal(inflater, R.layout.fragment_ppht_release_consumption_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPphtReleaseConsumptionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPphtReleaseConsumptionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached and without layout
    // parameters from any parent.
    return ViewDataBinding.<FragmentPphtReleaseConsumptionDetailsBinding>inflateInternal(inflater, R.layout.fragment_ppht_release_consumption_details, null, false, component);
  }

  public static FragmentPphtReleaseConsumptionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPphtReleaseConsumptionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, and the cast assumes
    // the view is the root of this layout.
    return (FragmentPphtReleaseConsumptionDetailsBinding)bind(component, view, R.layout.fragment_ppht_release_consumption_details);
  }
}
