/*
 * Holds typed references to the activity_confirm_media_account views plus a bindable
 * RegisterViewModel, with static factories that inflate or bind that layout. All inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_confirm_media_account. The view model is written through the abstract
 * setViewModel, which a layout-specific subclass implements, and read back through getViewModel.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.garmedex.user.viewmodel.RegisterViewModel;

public abstract class ActivityConfirmMediaAccountBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  @Bindable
  protected RegisterViewModel mViewModel;

  protected ActivityConfirmMediaAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContent, LanroRexToolBar toolbar, TextView tvConfirm,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  /**
   * The concrete binding implements this; getViewModel only returns what sits in mViewModel, so an
   * implementation that does not store the model there leaves the getter returning null.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityConfirmMediaAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmMediaAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmMediaAccountBinding>inflateInternal(inflater, R.layout.activity_confirm_media_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmMediaAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params from a container are not applied until the caller
    // attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmMediaAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmMediaAccountBinding>inflateInternal(inflater, R.layout.activity_confirm_media_account, null, false, component);
  }

  /**
   * Attaches to a view tree already inflated from activity_confirm_media_account instead of
   * inflating a new one.
   */
  public static ActivityConfirmMediaAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmMediaAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityConfirmMediaAccountBinding)bind(component, view, R.layout.activity_confirm_media_account);
  }
}
