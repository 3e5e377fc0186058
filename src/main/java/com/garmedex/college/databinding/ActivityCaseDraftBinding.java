/*
 * Declares the view handles and the view model slot for activity_case_draft: a list, an
 * empty-state block with an image and a tip, a back control, a check box and text actions. Static
 * inflate and bind methods create the concrete binding, and overloads without a component use
 * DataBindingUtil's default one. The view model lives in a bindable field that subclasses write
 * through the abstract setViewModel.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.college.R;
import com.garmedex.college.draft.CaseDraftViewModel;

public abstract class ActivityCaseDraftBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivEmptyPic;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvOpation;

  @NonNull
  public final TextView tvTip;

  /**
   * Protected and bindable so the subclass can assign it. It stays null until setViewModel is
   * called.
   */
  @Bindable
  protected CaseDraftViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the concrete
   * subclass passes 0.
   */
  protected ActivityCaseDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, ConstraintLayout emptyView, FrameLayout fl, FrameLayout flBack,
      ImageView ivEmptyPic, RecyclerView rvContent, TextView tvDelete, TextView tvOpation,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.emptyView = emptyView;
    this.fl = fl;
    this.flBack = flBack;
    this.ivEmptyPic = ivEmptyPic;
    this.rvContent = rvContent;
    this.tvDelete = tvDelete;
    this.tvOpation = tvOpation;
    this.tvTip = tvTip;
  }

  /**
   * Implemented by the concrete binding, where passing null clears the stored model.
   */
  public abstract void setViewModel(@Nullable CaseDraftViewModel viewModel);

  @Nullable
  public CaseDraftViewModel getViewModel() {
    // Returns whatever was last set, or null if nothing has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityCaseDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCaseDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_case_draft through the base class, which returns the concrete binding
    // created for that layout.
    return ViewDataBinding.<ActivityCaseDraftBinding>inflateInternal(inflater, R.layout.activity_case_draft, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCaseDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCaseDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and is never attached.
    return ViewDataBinding.<ActivityCaseDraftBinding>inflateInternal(inflater, R.layout.activity_case_draft, null, false, component);
  }

  @NonNull
  public static ActivityCaseDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCaseDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated activity_case_draft, and casts the base result
    // down to this type.
    return (ActivityCaseDraftBinding)bind(component, view, R.layout.activity_case_draft);
  }
}
