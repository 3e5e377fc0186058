package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.HeadView;

/**
 * Holds the views of item_medal_rank, including a constraint Barrier, a HeadView and five text
 * views. Every field is final.
 */
public abstract class ItemMedalRankBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView getTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final HeadView userHead;

  /**
   * Five parameters are TextViews in a row. Their order must match the field assignments below, or
   * views are bound to the wrong names without a compile error.
   */
  protected ItemMedalRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView company, TextView getTime, TextView name, TextView position,
      TextView timeValue, HeadView userHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.company = company;
    this.getTime = getTime;
    this.name = name;
    this.position = position;
    this.timeValue = timeValue;
    this.userHead = userHead;
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemMedalRankBinding}
   * instance.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static ItemMedalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params. The caller adds the view itself when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemMedalRankBinding}
   * instance.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemMedalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The cast relies on the layout id being item_medal_rank.
    return (ItemMedalRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_medal_rank, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemMedalRankBinding}
   * instance.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static ItemMedalRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so LayoutInflater ignores the root's layout_ attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemMedalRankBinding}
   * instance.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemMedalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemMedalRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_medal_rank, null, false, bindingComponent);
  }

  /**
   * Bind a view to the returned {@link ItemMedalRankBinding}.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static ItemMedalRankBinding bind(@NonNull View view) {
    // view must be the root of item_medal_rank for the result to be an ItemMedalRankBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind a view to the returned {@link ItemMedalRankBinding}.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemMedalRankBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemMedalRankBinding)bind(bindingComponent, view, R.layout.item_medal_rank);
  }
}
