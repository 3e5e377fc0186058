/*
 * Exposes the RecyclerView, refresh layout and toolbar of activity_certificate_info, plus one
 * bindable CertificateInfoViewModel variable. The static inflate and bind overloads reach
 * ViewDataBinding with R.layout.activity_certificate_info, which builds the concrete subclass and
 * passes the views to the protected constructor. The subclass implements setViewModel, and
 * getViewModel returns whatever was last stored, or null.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.certificate.CertificateInfoViewModel;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCertificateInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @Bindable
  protected CertificateInfoViewModel mViewModel;

  protected ActivityCertificateInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView, SmartRefreshLayout refreshLayout,
      LanroRexToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null, which clears the model that getViewModel reports.
   */
  public abstract void setViewModel(@Nullable CertificateInfoViewModel viewModel);

  @Nullable
  public CertificateInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new tree joins root or root only
   * lends layout parameters.
   */
  @NonNull
  public static ActivityCertificateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCertificateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCertificateInfoBinding>inflateInternal(inflater, R.layout.activity_certificate_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the caller to place the root view.
   */
  @NonNull
  public static ActivityCertificateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCertificateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCertificateInfoBinding>inflateInternal(inflater, R.layout.activity_certificate_info, null, false, component);
  }

  /**
   * Wraps an existing root view of activity_certificate_info instead of inflating again.
   */
  public static ActivityCertificateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCertificateInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCertificateInfoBinding)bind(component, view, R.layout.activity_certificate_info);
  }
}
