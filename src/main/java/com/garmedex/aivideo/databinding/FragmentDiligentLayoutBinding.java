/*
 * Gives typed access to the sixteen views of the fragment_diligent_layout layout, including a
 * SmartRefreshLayout, a CustomNestedScrollView and a ScrollEnableRecyclerView. It also offers
 * static factories that inflate that layout or bind to a view already inflated from it.
 * Component-free overloads fetch DataBindingUtil's default component and forward it, so all
 * inflation reaches inflateInternal and all binding reaches the base class bind with the same
 * layout id. FragmentDiligentLayoutBindingImpl extends this class and feeds the constructor from
 * its own bindings array by position, so the parameter order here must stay aligned with the
 * arguments it passes.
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
 * Abstract; instances are obtained through the static factories.
 */
public abstract class FragmentDiligentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView goldCompany;

  @NonNull
  public final ImageView goldHeadImg;

  @NonNull
  public final TextView goldName;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView likeBtn;

  @NonNull
  public final View loading;

  @NonNull
  public final TextView monthRank;

  /**
   * myRank is the only AppCompatTextView here; the other text fields are plain TextView.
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

  /**
   * Typed as ScrollEnableRecyclerView, just as scrollView is typed as CustomNestedScrollView, so
   * callers can use those widgets' own methods without casting.
   */
  @NonNull
  public final ScrollEnableRecyclerView rankListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Many parameters share the TextView type, so the compiler cannot catch a swapped argument. For
   * example, FragmentDiligentLayoutBindingImpl passes bindings[10] as goldCompany and bindings[9]
   * as goldName; swapping them would compile yet fill the wrong fields.
   */
  protected FragmentDiligentLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView goldCompany, @NonNull ImageView goldHeadImg,
      @NonNull TextView goldName, @NonNull ConstraintLayout layout, @NonNull TextView likeBtn,
      @NonNull View loading, @NonNull TextView monthRank, @NonNull AppCompatTextView myRank,
      @NonNull TextView publishFrequency, @NonNull TextView publishNum,
      @NonNull TextView publishWorker, @NonNull TextView rank,
      @NonNull ScrollEnableRecyclerView rankListView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomNestedScrollView scrollView, @NonNull ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goldCompany = goldCompany;
    this.goldHeadImg = goldHeadImg;
    this.goldName = goldName;
    this.layout = layout;
    this.likeBtn = likeBtn;
    this.loading = loading;
    this.monthRank = monthRank;
    this.myRank = myRank;
    this.publishFrequency = publishFrequency;
    this.publishNum = publishNum;
    this.publishWorker = publishWorker;
    this.rank = rank;
    this.rankListView = rankListView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.topLayout = topLayout;
  }

  @NonNull
  public static FragmentDiligentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new view becomes a child of root. When it is false, a
    // non-null root only provides layout parameters.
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
  public static FragmentDiligentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. The layout id chooses which layout is read, and the type
    // argument fixes the returned binding type.
    return ViewDataBinding.<FragmentDiligentLayoutBinding>inflateInternal(inflater, R.layout.fragment_diligent_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiligentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentDiligentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, leaving the returned root view detached with no parent-derived
    // layout parameters.
    return ViewDataBinding.<FragmentDiligentLayoutBinding>inflateInternal(inflater, R.layout.fragment_diligent_layout, null, false, component);
  }

  public static FragmentDiligentLayoutBinding bind(@NonNull View view) {
    // Wraps views that already exist, such as a root inflated from fragment_diligent_layout by
    // other means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * compatibility with experimental feature in Data Binding Library.
   * 
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentDiligentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looked up by this layout's id, which is what makes the cast to this type hold.
    return (FragmentDiligentLayoutBinding)bind(component, view, R.layout.fragment_diligent_layout);
  }
}
