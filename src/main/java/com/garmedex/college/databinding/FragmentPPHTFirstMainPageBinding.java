/*
 * Gives typed access to the views of the fragment_p_p_h_t_first_main_page layout through public
 * final fields that are set once by the protected constructor and never change. The static
 * factories either inflate that layout from a LayoutInflater or wrap a root View that already
 * exists. The overloads without a component fill in DataBindingUtil's default component and
 * forward to the component-taking overloads, which are marked deprecated. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_p_p_h_t_first_main_page. A concrete subclass finds the views in the tree and
 * hands them to the constructor, so the fields are only as correct as that lookup.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;
import com.garmedex.college.widget.CustomStartChatView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import recycler.coverflow.RecyclerCoverFlow;

public abstract class FragmentPPHTFirstMainPageBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so this
   * one field can show or hide that whole set in a single call.
   */
  @NonNull
  public final Group caseLayout;

  @NonNull
  public final TextView clickRate;

  @NonNull
  public final TextView clueNum;

  @NonNull
  public final TextView cluePrice;

  @NonNull
  public final TextView convertRate;

  @NonNull
  public final TextView dataComeDate;

  @NonNull
  public final TextView dataComeDateValue;

  @NonNull
  public final LinearLayout first;

  @NonNull
  public final LinearLayout four;

  @NonNull
  public final TextView greenStarTip;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerCoverFlow recyclerview;

  @NonNull
  public final TextView redStarTip;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView requestOpenBtn;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final CustomStartChatView starChat;

  @NonNull
  public final TextView strokeStarTip;

  @NonNull
  public final LinearLayout third;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView tip4;

  @NonNull
  public final TextView tip5;

  @NonNull
  public final TextView tip6;

  @NonNull
  public final TextView tip7;

  @NonNull
  public final TextView tips1;

  /**
   * Receives every view already found by the subclass. The parameter order, not the layout order,
   * decides which view lands in which field, and most parameters share the TextView type. Passing
   * two of them in swapped order still compiles and silently exchanges the fields.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected FragmentPPHTFirstMainPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group caseLayout, TextView clickRate, TextView clueNum,
      TextView cluePrice, TextView convertRate, TextView dataComeDate, TextView dataComeDateValue,
      LinearLayout first, LinearLayout four, TextView greenStarTip, View loading,
      RecyclerCoverFlow recyclerview, TextView redStarTip, SmartRefreshLayout refreshLayout,
      TextView requestOpenBtn, LinearLayout second, CustomStartChatView starChat,
      TextView strokeStarTip, LinearLayout third, TextView tip3, TextView tip4, TextView tip5,
      TextView tip6, TextView tip7, TextView tips1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caseLayout = caseLayout;
    this.clickRate = clickRate;
    this.clueNum = clueNum;
    this.cluePrice = cluePrice;
    this.convertRate = convertRate;
    this.dataComeDate = dataComeDate;
    this.dataComeDateValue = dataComeDateValue;
    this.first = first;
    this.four = four;
    this.greenStarTip = greenStarTip;
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.redStarTip = redStarTip;
    this.refreshLayout = refreshLayout;
    this.requestOpenBtn = requestOpenBtn;
    this.second = second;
    this.starChat = starChat;
    this.strokeStarTip = strokeStarTip;
    this.third = third;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.tip5 = tip5;
    this.tip6 = tip6;
    this.tip7 = tip7;
    this.tips1 = tips1;
  }

  @NonNull
  public static FragmentPPHTFirstMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself, and any layout params that depend on a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPPHTFirstMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, so callers of this overload never pass one explicitly.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPPHTFirstMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through unchanged; when it is true and parent is non-null, the root
    // is added to parent during inflation.
    return ViewDataBinding.<FragmentPPHTFirstMainPageBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_first_main_page, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPPHTFirstMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPPHTFirstMainPageBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_first_main_page, null, false, component);
  }

  public static FragmentPPHTFirstMainPageBinding bind(@NonNull View view) {
    // Wraps an already inflated root instead of building a new view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPPHTFirstMainPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id names the layout the view is expected to come from, and the result of the base
    // call is cast to this class.
    return (FragmentPPHTFirstMainPageBinding)bind(component, view, R.layout.fragment_p_p_h_t_first_main_page);
  }
}
