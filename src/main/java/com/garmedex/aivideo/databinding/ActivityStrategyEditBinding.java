/*
 * Gives typed access to the views of the activity_strategy_edit layout: one final field per view
 * with an id, set once in the constructor, plus static inflate and bind factories. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload ends in
 * ViewDataBinding.bind, both with R.layout.activity_strategy_edit, so the result always matches
 * that layout. Overloads without a component argument fetch DataBindingUtil.getDefaultComponent()
 * and pass it on, and that value may be null.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityStrategyEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final View loading;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvAddReplyContent;

  @NonNull
  public final AppCompatTextView tvCustomWords;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvRecommendedWords;

  @NonNull
  public final AppCompatTextView tvStrategyName;

  @NonNull
  public final AppCompatTextView tvStrategyNameLabel;

  @NonNull
  public final ViewPager2 vpSpeech;

  /**
   * Every view argument lands in a final field, so the references stay fixed for the life of the
   * binding. _localFieldCount is handed to ViewDataBinding, which uses it to size its table of
   * observed fields.
   */
  protected ActivityStrategyEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOperation, View loading, NestedScrollView nsvContent,
      SmartRefreshLayout refreshLayout, LanroRexToolBar toolbar, AppCompatTextView tvAddReplyContent,
      AppCompatTextView tvCustomWords, AppCompatTextView tvOk, AppCompatTextView tvRecommendedWords,
      AppCompatTextView tvStrategyName, AppCompatTextView tvStrategyNameLabel, ViewPager2 vpSpeech) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOperation = llOperation;
    this.loading = loading;
    this.nsvContent = nsvContent;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvAddReplyContent = tvAddReplyContent;
    this.tvCustomWords = tvCustomWords;
    this.tvOk = tvOk;
    this.tvRecommendedWords = tvRecommendedWords;
    this.tvStrategyName = tvStrategyName;
    this.tvStrategyNameLabel = tvStrategyNameLabel;
    this.vpSpeech = vpSpeech;
  }

  /**
   * attachToRoot follows LayoutInflater: true adds the new tree to root at once, while false uses
   * root only for layout parameters and leaves adding the view to the caller.
   */
  @NonNull
  public static ActivityStrategyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStrategyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStrategyEditBinding>inflateInternal(inflater, R.layout.activity_strategy_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStrategyEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStrategyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root gets no parent layout parameters
    // until something such as setContentView adds it.
    return ViewDataBinding.<ActivityStrategyEditBinding>inflateInternal(inflater, R.layout.activity_strategy_edit, null, false, component);
  }

  public static ActivityStrategyEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null, and it is passed to ViewDataBinding.bind unchanged.
   */
  @Deprecated
  public static ActivityStrategyEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStrategyEditBinding)bind(component, view, R.layout.activity_strategy_edit);
  }
}
