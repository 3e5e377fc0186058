/*
 * Wraps the fragment_p_p_h_t_second_main_page layout and exposes its loading view, its
 * RecyclerView and its SmartRefreshLayout as final fields. An instance can be obtained only
 * through the inflate and bind overloads. The non-deprecated overloads add the default binding
 * component and delegate, and the deprecated ones call ViewDataBinding with this layout's id.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.college.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPPHTSecondMainPageBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * super keeps the root view and the component; the three view fields are then set once, so they
   * point at the same views for the binding's whole life.
   */
  protected FragmentPPHTSecondMainPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loading, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentPPHTSecondMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPPHTSecondMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot false with a non-null root still lets root supply layout parameters,
    // but leaves adding the view to the caller.
    return ViewDataBinding.<FragmentPPHTSecondMainPageBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_second_main_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPPHTSecondMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPPHTSecondMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root layout_ attributes
    // are not applied.
    return ViewDataBinding.<FragmentPPHTSecondMainPageBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_second_main_page, null, false, component);
  }

  public static FragmentPPHTSecondMainPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPPHTSecondMainPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view that is already inflated. The cast succeeds only if the binding found for
    // this layout id is this class.
    return (FragmentPPHTSecondMainPageBinding)bind(component, view, R.layout.fragment_p_p_h_t_second_main_page);
  }
}
