/*
 * Binds the load_more_view_padding_bottom_52 layout, which exposes the same seven view fields
 * under the same names and types as LoadMoreViewBinding. The two classes share no supertype except
 * ViewDataBinding, so code written against one cannot accept the other without a separate path.
 * Instances come from the static inflate or bind methods, which give this layout id to the data
 * binding runtime. The overloads without a component insert the default binding component and
 * forward.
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

public abstract class LoadMoreViewPaddingBottom52Binding extends ViewDataBinding {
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
   * The arguments are stored in order into final fields. Swapping two arguments of the same view
   * type would compile but bind the wrong view.
   */
  protected LoadMoreViewPaddingBottom52Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout loadingComplete, LinearLayout loadingEnd,
      LinearLayout loadingError, LinearLayout loadingLayout, ProgressBar loadingProgress,
      TextView loadingText, TextView tvNoMoreData) {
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
  public static LoadMoreViewPaddingBottom52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadMoreViewPaddingBottom52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Everything depends on the layout id passed here. Pointing it at load_more_view would inflate
    // the unpadded footer while still returning this type.
    return ViewDataBinding.<LoadMoreViewPaddingBottom52Binding>inflateInternal(inflater, R.layout.load_more_view_padding_bottom_52, root, attachToRoot, component);
  }

  @NonNull
  public static LoadMoreViewPaddingBottom52Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadMoreViewPaddingBottom52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller places the returned root view into a
    // container itself.
    return ViewDataBinding.<LoadMoreViewPaddingBottom52Binding>inflateInternal(inflater, R.layout.load_more_view_padding_bottom_52, null, false, component);
  }

  public static LoadMoreViewPaddingBottom52Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadMoreViewPaddingBottom52Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the runtime maps this layout id to this binding class, which is
    // how the bind overloads here expect to be used.
    return (LoadMoreViewPaddingBottom52Binding)bind(component, view, R.layout.load_more_view_padding_bottom_52);
  }
}
