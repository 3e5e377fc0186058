/*
 * Gives typed access to the seventeen views of layout fragment_soar_layout and static factories
 * that inflate or bind that layout. Factories without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads with an explicit component,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 * FragmentSoarLayoutBindingImpl extends this class: it resolves every view from the inflated tree
 * and passes them to the protected constructor, which stores each one in a final field.
 */
package com.garmedex.aivideo.databinding;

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

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.CustomNestedScrollView;
import com.garmedex.common.widget.ScrollEnableRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSoarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fire;

  @NonNull
  public final ConstraintLayout goldBg;

  @NonNull
  public final ImageView goldBrandImg;

  @NonNull
  public final TextView goldCompany;

  @NonNull
  public final ImageView goldHeadImg;

  @NonNull
  public final ImageView goldImg;

  @NonNull
  public final TextView goldName;

  @NonNull
  public final TextView likeBtn;

  @NonNull
  public final View loading;

  @NonNull
  public final TextView monthRank;

  /**
   * Typed as AppCompatTextView rather than TextView, so callers can use that class's methods on it
   * without a cast.
   */
  @NonNull
  public final AppCompatTextView myRank;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ScrollEnableRecyclerView rankListView;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * The view parameters follow the field order, which is alphabetical, not the order of view
   * indices. FragmentSoarLayoutBindingImpl relies on this order: it passes bindings[11] first,
   * which is stored as fire, and bindings[6] last, which is stored as topLayout. Adding or
   * reordering a parameter means changing that call to match.
   */
  protected FragmentSoarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fire, ConstraintLayout goldBg, ImageView goldBrandImg, TextView goldCompany,
      ImageView goldHeadImg, ImageView goldImg, TextView goldName, TextView likeBtn, View loading,
      TextView monthRank, AppCompatTextView myRank, TextView rank,
      ScrollEnableRecyclerView rankListView, TextView rankNum, SmartRefreshLayout refreshLayout,
      CustomNestedScrollView scrollView, ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fire = fire;
    this.goldBg = goldBg;
    this.goldBrandImg = goldBrandImg;
    this.goldCompany = goldCompany;
    this.goldHeadImg = goldHeadImg;
    this.goldImg = goldImg;
    this.goldName = goldName;
    this.likeBtn = likeBtn;
    this.loading = loading;
    this.monthRank = monthRank;
    this.myRank = myRank;
    this.rank = rank;
    this.rankListView = rankListView;
    this.rankNum = rankNum;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.topLayout = topLayout;
  }

  @NonNull
  public static FragmentSoarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSoarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, the view takes root's layout params but is
    // not added; true also adds it.
    return ViewDataBinding.<FragmentSoarLayoutBinding>inflateInternal(inflater, R.layout.fragment_soar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSoarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSoarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root view; the caller must attach it.
    return ViewDataBinding.<FragmentSoarLayoutBinding>inflateInternal(inflater, R.layout.fragment_soar_layout, null, false, component);
  }

  public static FragmentSoarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSoarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_soar_layout, since that layout id is
    // what bind receives.
    return (FragmentSoarLayoutBinding)bind(component, view, R.layout.fragment_soar_layout);
  }
}
