/*
 * Declares typed handles for activity_case_draft_choose (a TextView btnUpload, a list, a back
 * frame, two text labels and an empty-state block with an image) plus a bindable
 * CaseDraftViewModel slot. Static inflate methods create the layout and its binding, and bind
 * methods wrap a view already inflated from it. Overloads without a component take
 * DataBindingUtil's default component and delegate.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityCaseDraftChooseBinding extends ViewDataBinding {
  /**
   * All seven view fields are final and non-null, assigned once in the constructor from the views
   * the subclass located.
   */
  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivEmptyPic;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvTip;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel.
   */
  @Bindable
  protected CaseDraftViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the concrete
   * subclass passes 0.
   */
  protected ActivityCaseDraftChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnUpload, ConstraintLayout emptyView,
      FrameLayout flBack, ImageView ivEmptyPic, RecyclerView rvContent,
      TextView tips, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.emptyView = emptyView;
    this.flBack = flBack;
    this.ivEmptyPic = ivEmptyPic;
    this.rvContent = rvContent;
    this.tips = tips;
    this.tvTip = tvTip;
  }

  /**
   * The subclass stores the value, and null is allowed and clears it.
   */
  public abstract void setViewModel(@Nullable CaseDraftViewModel viewModel);

  @Nullable
  public CaseDraftViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCaseDraftChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards the call. With attachToRoot true and a non-null
    // root, the inflated views join root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCaseDraftChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCaseDraftChooseBinding>inflateInternal(inflater, R.layout.activity_case_draft_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCaseDraftChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCaseDraftChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is created standalone, and the caller must add it to a container
    // itself.
    return ViewDataBinding.<ActivityCaseDraftChooseBinding>inflateInternal(inflater, R.layout.activity_case_draft_choose, null, false, component);
  }

  @NonNull
  public static ActivityCaseDraftChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCaseDraftChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated activity_case_draft_choose, and the returned base
    // binding is cast to this type.
    return (ActivityCaseDraftChooseBinding)bind(component, view, R.layout.activity_case_draft_choose);
  }
}
