/*
 * Gives typed access to the seventeen views of the fragment_explosive_layout layout as final
 * fields. It also offers static factories that inflate that layout or bind to a view already
 * inflated from it. The overloads without a component argument obtain DataBindingUtil's default
 * component and pass it on, so inflation always goes through inflateInternal and binding through
 * the base class bind, both with this layout id. The constructor stores each view once, and the
 * fields are never reassigned afterwards.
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

/**
 * Abstract, so a binding is obtained only through the static factories, which hand back a concrete
 * subclass typed as this class.
 */
public abstract class FragmentExplosiveLayoutBinding extends ViewDataBinding {
  /**
   * fire, goldBrandImg, goldHeadImg and goldImg are all ImageView, so only their names tell them
   * apart.
   */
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

  /**
   * loading is typed as plain View; code needing a specific widget type must cast it.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final TextView monthRank;

  @NonNull
  public final AppCompatTextView myRank;

  @NonNull
  public final TextView rank;

  /**
   * Typed as ScrollEnableRecyclerView, just as scrollView is typed as CustomNestedScrollView, so
   * their own methods are usable without a cast.
   */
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
   * Six TextView and four ImageView parameters sit among the others, so a caller passing views by
   * position must keep this exact order. For example, swapping goldName and likeBtn would still
   * compile but put each view in the other's field.
   */
  protected FragmentExplosiveLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView fire, @NonNull ConstraintLayout goldBg,
      @NonNull ImageView goldBrandImg, @NonNull TextView goldCompany,
      @NonNull ImageView goldHeadImg, @NonNull ImageView goldImg, @NonNull TextView goldName,
      @NonNull TextView likeBtn, @NonNull View loading, @NonNull TextView monthRank,
      @NonNull AppCompatTextView myRank, @NonNull TextView rank,
      @NonNull ScrollEnableRecyclerView rankListView, @NonNull TextView rankNum,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CustomNestedScrollView scrollView,
      @NonNull ConstraintLayout topLayout) {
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
  public static FragmentExplosiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new view is added as root's child. If it is false, a non-null
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * compatibility with experimental feature in Data Binding Library.
   * 
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentExplosiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here. The explicit type argument makes inflateInternal return this
    // binding type directly.
    return ViewDataBinding.<FragmentExplosiveLayoutBinding>inflateInternal(inflater, R.layout.fragment_explosive_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExplosiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * compatibility with experimental feature in Data Binding Library.
   * 
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentExplosiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the returned root detached and without parent-derived
    // layout parameters.
    return ViewDataBinding.<FragmentExplosiveLayoutBinding>inflateInternal(inflater, R.layout.fragment_explosive_layout, null, false, component);
  }

  public static FragmentExplosiveLayoutBinding bind(@NonNull View view) {
    // Reuses existing views, for example a root inflated from fragment_explosive_layout elsewhere,
    // instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * compatibility with experimental feature in Data Binding Library.
   * 
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentExplosiveLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout's id, which is why the cast to this type holds.
    return (FragmentExplosiveLayoutBinding)bind(component, view, R.layout.fragment_explosive_layout);
  }
}
