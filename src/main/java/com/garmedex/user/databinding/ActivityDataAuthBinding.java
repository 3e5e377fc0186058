/*
 * Typed binding for the activity_data_auth layout: it exposes an image, a toolbar and three text
 * views, and carries one bindable RegisterViewModel variable. Views are created by the inflate
 * overloads or wrapped by the bind overloads, which all target the same layout id. The subclass
 * decides what setViewModel does; reads go through getViewModel, which returns the stored field.
 */
package com.garmedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.widget.LanroRexToolBar;
import com.garmedex.user.R;
import com.garmedex.user.viewmodel.RegisterViewModel;

public abstract class ActivityDataAuthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvAuthTip;

  @NonNull
  public final TextView tvTip;

  /**
   * Backing field for the bindable variable; it stays null until setViewModel or setVariable
   * stores a model.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * The constructor receives views that are already resolved, in a fixed order: image, toolbar,
   * then the three text views; a subclass must pass them in exactly that order.
   */
  protected ActivityDataAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGif, LanroRexToolBar toolbar, TextView tvAuth, TextView tvAuthTip, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGif = ivGif;
    this.toolbar = toolbar;
    this.tvAuth = tvAuth;
    this.tvAuthTip = tvAuthTip;
    this.tvTip = tvTip;
  }

  /**
   * Implemented by the generated subclass, which decides whether storing the model also schedules
   * a rebind.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  /**
   * Returns whatever setViewModel stored last, or null if nothing has been set yet.
   */
  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDataAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(), which can be null when no default has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates activity_data_auth, so root only chooses the parent and layout params, never
    // the layout itself.
    return ViewDataBinding.<ActivityDataAuthBinding>inflateInternal(inflater, R.layout.activity_data_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDataAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<ActivityDataAuthBinding>inflateInternal(inflater, R.layout.activity_data_auth, null, false, component);
  }

  public static ActivityDataAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view's tree was inflated from activity_data_auth.
    return (ActivityDataAuthBinding)bind(component, view, R.layout.activity_data_auth);
  }
}
