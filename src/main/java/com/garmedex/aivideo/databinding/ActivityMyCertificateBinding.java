/*
 * Gives typed access to the views of the certificate activity layout and the static ways to obtain
 * it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_my_certificate, and bind wraps a view that is already inflated. The overloads
 * without a component argument supply DataBindingUtil's default component. A subclass supplies the
 * view instances through the protected constructor, which only stores them.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;

public abstract class ActivityMyCertificateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView dealerName;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout linearScroll;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks. Each
   * view is assigned to the field of the same name, so a subclass must pass them in exactly this
   * parameter order.
   */
  protected ActivityMyCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, TextView dealerName, TextView emptyView, ImageView ivHeader,
      LinearLayout linearScroll, ScrollView scrollView, LanroRexToolBar toolbar,
      ConstraintLayout top, TextView tvCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.dealerName = dealerName;
    this.emptyView = emptyView;
    this.ivHeader = ivHeader;
    this.linearScroll = linearScroll;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.top = top;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  /**
   * The result is added to root only when attachToRoot is true. Otherwise root only supplies
   * layout params, and the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityMyCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded unchanged and may be null. The non-deprecated overloads reach
    // this method with the default component.
    return ViewDataBinding.<ActivityMyCertificateBinding>inflateInternal(inflater, R.layout.activity_my_certificate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root has no parent and receives no layout
    // params from one.
    return ViewDataBinding.<ActivityMyCertificateBinding>inflateInternal(inflater, R.layout.activity_my_certificate, null, false, component);
  }

  @NonNull
  public static ActivityMyCertificateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCertificateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view belonging to activity_my_certificate, the layout id handed to the
    // base bind.
    return (ActivityMyCertificateBinding)bind(component, view, R.layout.activity_my_certificate);
  }
}
