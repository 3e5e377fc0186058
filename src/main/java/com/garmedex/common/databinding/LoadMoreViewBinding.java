/*
 * Exposes the views of the load_more_view layout: four linear layouts, a progress bar and two text
 * views. This class only stores the references, so which of them is visible at a given time is
 * left to the code that holds the binding. Construction goes through the static inflate or bind
 * methods, which pass the layout id to the data binding runtime. The overloads without a component
 * argument use the default component from DataBindingUtil.
 */
package com.garmedex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.R;

public abstract class LoadMoreViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loadingComplete;

  @NonNull
  public final LinearLayout loadingEnd;

  @NonNull
  public final LinearLayout loadingError;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView tvNoMoreData;

  /**
   * The seven view arguments are assigned to fields of the same names. The base constructor
   * receives the binding component, the root view and the count of local fields.
   */
  protected LoadMoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loadingComplete, LinearLayout loadingEnd, LinearLayout loadingError,
      LinearLayout loadingLayout, ProgressBar loadingProgress, TextView loadingText,
      TextView tvNoMoreData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingComplete = loadingComplete;
    this.loadingEnd = loadingEnd;
    this.loadingError = loadingError;
    this.loadingLayout = loadingLayout;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.tvNoMoreData = tvNoMoreData;
  }

  @NonNull
  public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the behaviour matches the four-argument overload
    // whenever no default component is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent of the inflated view or only supplies
    // its layout parameters.
    return ViewDataBinding.<LoadMoreViewBinding>inflateInternal(inflater, R.layout.load_more_view, root, attachToRoot, component);
  }

  @NonNull
  public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters from the layout's root element are not applied
    // until the view is added somewhere.
    return ViewDataBinding.<LoadMoreViewBinding>inflateInternal(inflater, R.layout.load_more_view, null, false, component);
  }

  public static LoadMoreViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadMoreViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime result for load_more_view. The view should therefore come from that layout
    // and not from the padded variant.
    return (LoadMoreViewBinding)bind(component, view, R.layout.load_more_view);
  }
}
