/*
 * Gives typed access to the three text views of the task ranking row, tvDealer, tvPlayCount and
 * tvSort. inflate builds the row from R.layout.item_task_ranking_item, and bind wraps an existing
 * row root. Calls without a component use DataBindingUtil's default and forward to the deprecated
 * overloads, which do the inflation or binding through ViewDataBinding. The view fields are final
 * and no data variable exists, so callers set the row's contents on these views themselves.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class ItemTaskRankingItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDealer;

  @NonNull
  public final AppCompatTextView tvPlayCount;

  @NonNull
  public final AppCompatTextView tvSort;

  /**
   * The three views are stored in the same order as the parameters; the superclass gets the root
   * and the component.
   */
  protected ItemTaskRankingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvDealer, AppCompatTextView tvPlayCount, AppCompatTextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDealer = tvDealer;
    this.tvPlayCount = tvPlayCount;
    this.tvSort = tvSort;
  }

  @NonNull
  public static ItemTaskRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new row is added to root right away or only measured
    // against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTaskRankingItemBinding)ViewDataBinding.<ItemTaskRankingItemBinding>inflateInternal(inflater, R.layout.item_task_ranking_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A parentless inflate, useful when the caller decides later where the row goes.
    return (ItemTaskRankingItemBinding)ViewDataBinding.<ItemTaskRankingItemBinding>inflateInternal(inflater, R.layout.item_task_ranking_item, null, false, component);
  }

  public static ItemTaskRankingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskRankingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root view inflated from item_task_ranking_item yields a binding of this type.
    return (ItemTaskRankingItemBinding)bind(component, view, R.layout.item_task_ranking_item);
  }
}
