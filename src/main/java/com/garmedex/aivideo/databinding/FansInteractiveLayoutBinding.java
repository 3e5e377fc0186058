/*
 * Gives typed access to the views of fans_interactive_layout, either by inflating that layout or
 * by attaching to a view tree already inflated from it. Each overload without a component argument
 * fetches DataBindingUtil's default component and forwards to the overload that takes one. That
 * overload hands R.layout.fans_interactive_layout to ViewDataBinding's inflateInternal or bind.
 * The concrete subclass supplies every view once through the protected constructor, so the fields
 * are final and stay fixed for the binding's life. Gold, silver and copper each get a background,
 * name, company, rank number, active image and empty-state text, and only silver and copper have
 * their own HeadView.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.BottomScrollLinearLayout;
import com.garmedex.common.widget.HeadView;
import com.garmedex.common.widget.ScrollEnableRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract so callers never build it directly; inflate and bind return the concrete subclass that
 * the data binding library registers for this layout.
 */
public abstract class FansInteractiveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView copperActiveImg;

  @NonNull
  public final View copperBg;

  @NonNull
  public final TextView copperNoneTv;

  @NonNull
  public final TextView copperRankNum;

  @NonNull
  public final TextView copperUserCompany;

  @NonNull
  public final HeadView copperUserHead;

  @NonNull
  public final TextView copperUserName;

  @NonNull
  public final RecyclerView fansInteractiveDayRecyclerView;

  @NonNull
  public final ImageView goldActiveImg;

  @NonNull
  public final View goldBg;

  @NonNull
  public final TextView goldNoneTv;

  @NonNull
  public final TextView goldRankNum;

  @NonNull
  public final TextView goldUserCompany;

  @NonNull
  public final TextView goldUserName;

  @NonNull
  public final ImageView imgLess;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final View loading;

  @NonNull
  public final ScrollEnableRecyclerView myFansInteractiveDayRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BottomScrollLinearLayout showOneMoreBtn;

  @NonNull
  public final ImageView silverActiveImg;

  @NonNull
  public final View silverBg;

  @NonNull
  public final TextView silverNoneTv;

  @NonNull
  public final TextView silverRankNum;

  @NonNull
  public final TextView silverUserCompany;

  @NonNull
  public final HeadView silverUserHead;

  @NonNull
  public final TextView silverUserName;

  @NonNull
  public final HeadView userHead;

  /**
   * Parameters follow the alphabetical order of the fields, and many share a type such as TextView
   * or ImageView. A subclass that passes two same-typed views in swapped order still compiles but
   * points both fields at the wrong views. _localFieldCount is the number of observable fields the
   * binding tracks.
   */
  protected FansInteractiveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView copperActiveImg, View copperBg, TextView copperNoneTv, TextView copperRankNum,
      TextView copperUserCompany, HeadView copperUserHead, TextView copperUserName,
      RecyclerView fansInteractiveDayRecyclerView, ImageView goldActiveImg, View goldBg,
      TextView goldNoneTv, TextView goldRankNum, TextView goldUserCompany, TextView goldUserName,
      ImageView imgLess, ImageView imgMore, View loading,
      ScrollEnableRecyclerView myFansInteractiveDayRecyclerView, SmartRefreshLayout refreshLayout,
      BottomScrollLinearLayout showOneMoreBtn, ImageView silverActiveImg, View silverBg,
      TextView silverNoneTv, TextView silverRankNum, TextView silverUserCompany,
      HeadView silverUserHead, TextView silverUserName, HeadView userHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copperActiveImg = copperActiveImg;
    this.copperBg = copperBg;
    this.copperNoneTv = copperNoneTv;
    this.copperRankNum = copperRankNum;
    this.copperUserCompany = copperUserCompany;
    this.copperUserHead = copperUserHead;
    this.copperUserName = copperUserName;
    this.fansInteractiveDayRecyclerView = fansInteractiveDayRecyclerView;
    this.goldActiveImg = goldActiveImg;
    this.goldBg = goldBg;
    this.goldNoneTv = goldNoneTv;
    this.goldRankNum = goldRankNum;
    this.goldUserCompany = goldUserCompany;
    this.goldUserName = goldUserName;
    this.imgLess = imgLess;
    this.imgMore = imgMore;
    this.loading = loading;
    this.myFansInteractiveDayRecyclerView = myFansInteractiveDayRecyclerView;
    this.refreshLayout = refreshLayout;
    this.showOneMoreBtn = showOneMoreBtn;
    this.silverActiveImg = silverActiveImg;
    this.silverBg = silverBg;
    this.silverNoneTv = silverNoneTv;
    this.silverRankNum = silverRankNum;
    this.silverUserCompany = silverUserCompany;
    this.silverUserHead = silverUserHead;
    this.silverUserName = silverUserName;
    this.userHead = userHead;
  }

  @NonNull
  public static FansInteractiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FansInteractiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; inflateInternal inflates the layout under the given parent and
    // returns the binding created for its root.
    return ViewDataBinding.<FansInteractiveLayoutBinding>inflateInternal(inflater, R.layout.fans_interactive_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FansInteractiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // the caller adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FansInteractiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload with a null parent and no attachment.
    return ViewDataBinding.<FansInteractiveLayoutBinding>inflateInternal(inflater, R.layout.fans_interactive_layout, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from fans_interactive_layout, since the binding is
   * looked up by the layout id passed below.
   */
  public static FansInteractiveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FansInteractiveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout id selects
    // which concrete binding is built.
    return (FansInteractiveLayoutBinding)bind(component, view, R.layout.fans_interactive_layout);
  }
}
