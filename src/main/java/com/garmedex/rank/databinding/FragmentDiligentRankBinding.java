/*
 * Gives typed handles to the sixteen views of the fragment_diligent_rank layout. Besides plain
 * TextViews and an ImageView, these include a RecyclerView, a SmartRefreshLayout, a
 * CustomNestedScrollView, a ConstraintLayout and an AppCompatTextView. Instances come from the
 * inflate overloads, which create the view tree, or from bind, which wraps an existing one.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() onward, and
 * every path hands R.layout.fragment_diligent_rank to ViewDataBinding. Each field is final and
 * assigned once in the constructor.
 */
package com.garmedex.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.common.widget.CustomNestedScrollView;
import com.garmedex.rank.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDiligentRankBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterRepeat;

  @NonNull
  public final TextView goldCompany;

  @NonNull
  public final ImageView goldHeadImg;

  @NonNull
  public final TextView goldName;

  @NonNull
  public final TextView likeBtn;

  /**
   * Typed as a plain View, unlike the other fields, so widget methods need a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final TextView monthRank;

  /**
   * Declared as AppCompatTextView rather than TextView, so it exposes AppCompat text methods
   * directly; the other text fields here are plain TextView.
   */
  @NonNull
  public final AppCompatTextView myRank;

  @NonNull
  public final TextView publishFrequency;

  @NonNull
  public final TextView publishNum;

  @NonNull
  public final TextView publishWorker;

  @NonNull
  public final TextView rank;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * CustomNestedScrollView comes from com.garmedex.common.widget, so this binding depends on that
   * module.
   */
  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Sixteen views arrive by position. Nine of them are declared TextView, so an argument swapped
   * among those would compile and silently bind the wrong view.
   */
  protected FragmentDiligentRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView filterRepeat, TextView goldCompany, ImageView goldHeadImg,
      TextView goldName, TextView likeBtn, View loading, TextView monthRank,
      AppCompatTextView myRank, TextView publishFrequency, TextView publishNum,
      TextView publishWorker, TextView rank, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout, CustomNestedScrollView scrollView,
      ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterRepeat = filterRepeat;
    this.goldCompany = goldCompany;
    this.goldHeadImg = goldHeadImg;
    this.goldName = goldName;
    this.likeBtn = likeBtn;
    this.loading = loading;
    this.monthRank = monthRank;
    this.myRank = myRank;
    this.publishFrequency = publishFrequency;
    this.publishNum = publishNum;
    this.publishWorker = publishWorker;
    this.rank = rank;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.topLayout = topLayout;
  }

  @NonNull
  public static FragmentDiligentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiligentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false keeps it detached, while root, if not
    // null, still supplies layout params.
    return ViewDataBinding.<FragmentDiligentRankBinding>inflateInternal(inflater, R.layout.fragment_diligent_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiligentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiligentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view has no parent until the caller attaches
    // it.
    return ViewDataBinding.<FragmentDiligentRankBinding>inflateInternal(inflater, R.layout.fragment_diligent_rank, null, false, component);
  }

  public static FragmentDiligentRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiligentRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the layout instead of creating one, and forwards the
    // component unchanged.
    return (FragmentDiligentRankBinding)bind(component, view, R.layout.fragment_diligent_rank);
  }
}
