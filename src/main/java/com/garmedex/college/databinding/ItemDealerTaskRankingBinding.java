/*
 * Exposes the two text views of the dealer task-ranking row layout, tvDealer and tvSort, through
 * one object. inflate creates the row from R.layout.item_dealer_task_ranking, and bind attaches to
 * a row view that already exists. Every public route ends in a ViewDataBinding call made with the
 * default or a given component, and the result is cast to this class. The layout has no view-model
 * property, so callers set the text on the two views directly.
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

public abstract class ItemDealerTaskRankingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDealer;

  @NonNull
  public final AppCompatTextView tvSort;

  /**
   * The two view arguments arrive in the same order as the fields, and each one is stored once.
   */
  protected ItemDealerTaskRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvDealer, AppCompatTextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDealer = tvDealer;
    this.tvSort = tvSort;
  }

  @NonNull
  public static ItemDealerTaskRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload behaves like the deprecated one called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDealerTaskRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDealerTaskRankingBinding)ViewDataBinding.<ItemDealerTaskRankingBinding>inflateInternal(inflater, R.layout.item_dealer_task_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDealerTaskRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDealerTaskRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag produce a detached row, which the caller must add to a
    // container.
    return (ItemDealerTaskRankingBinding)ViewDataBinding.<ItemDealerTaskRankingBinding>inflateInternal(inflater, R.layout.item_dealer_task_ranking, null, false, component);
  }

  public static ItemDealerTaskRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDealerTaskRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds as this type only for a root view inflated from item_dealer_task_ranking.
    return (ItemDealerTaskRankingBinding)bind(component, view, R.layout.item_dealer_task_ranking);
  }
}
