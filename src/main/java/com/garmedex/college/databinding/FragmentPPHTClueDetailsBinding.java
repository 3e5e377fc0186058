/*
 * Holds the four views of one layout as final fields: a constraint block, a loading view, a list
 * and its refresh container. All inflate overloads call inflateInternal with the same layout
 * resource. The bind overloads wrap a view inflated earlier. Overloads without a component fall
 * back to the default from DataBindingUtil.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.college.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPPHTClueDetailsBinding extends ViewDataBinding {
  /**
   * A container typed as ConstraintLayout, so callers can change its child constraints or
   * visibility directly.
   */
  @NonNull
  public final ConstraintLayout clueAnalysis;

  /**
   * Plain View, so only generic View calls work on it without a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the views in this parameter order, which a subclass must follow when it passes its
   * located views.
   */
  protected FragmentPPHTClueDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clueAnalysis, View loading, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clueAnalysis = clueAnalysis;
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentPPHTClueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, attachToRoot is ignored and the view gets no parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPPHTClueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPPHTClueDetailsBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_clue_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPPHTClueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPPHTClueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is not attached anywhere; the caller must add it to a container.
    return ViewDataBinding.<FragmentPPHTClueDetailsBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_clue_details, null, false, component);
  }

  public static FragmentPPHTClueDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPPHTClueDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only for a view inflated from this same layout, since the lookup uses its layout id
    // and then casts.
    return (FragmentPPHTClueDetailsBinding)bind(component, view, R.layout.fragment_p_p_h_t_clue_details);
  }
}
