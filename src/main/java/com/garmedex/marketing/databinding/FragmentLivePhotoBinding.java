/*
 * Holds eleven final view references for the live-photo layout: two RecyclerViews, a
 * SmartRefreshLayout, a ConstraintLayout, TextViews and two plain Views. Instances come from
 * inflate or bind, both keyed on R.layout.fragment_live_photo. FragmentLivePhotoBindingImpl is the
 * subclass that locates these views and passes them to the protected constructor.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.marketing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLivePhotoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView carList;

  @NonNull
  public final TextView comeTv;

  @NonNull
  public final RecyclerView conversationList;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView giftTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * tag and tag1 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View tag;

  @NonNull
  public final View tag1;

  /**
   * topLayout is a ConstraintLayout inside the layout, distinct from the root ConstraintLayout
   * that the subclass keeps privately.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tv;

  /**
   * Parameters follow the fields in alphabetical order, not the order of views in the layout, so a
   * subclass must pass each view into its matching position; swapping two TextViews would still
   * compile but point the fields at the wrong views.
   */
  protected FragmentLivePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView carList, TextView comeTv, RecyclerView conversationList, TextView dayTv,
      TextView emptyView, TextView giftTv, SmartRefreshLayout refreshLayout, View tag, View tag1,
      ConstraintLayout topLayout, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carList = carList;
    this.comeTv = comeTv;
    this.conversationList = conversationList;
    this.dayTv = dayTv;
    this.emptyView = emptyView;
    this.giftTv = giftTv;
    this.refreshLayout = refreshLayout;
    this.tag = tag;
    this.tag1 = tag1;
    this.topLayout = topLayout;
    this.tv = tv;
  }

  @NonNull
  public static FragmentLivePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(); attachToRoot decides whether the inflated
    // tree is added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLivePhotoBinding>inflateInternal(inflater, R.layout.fragment_live_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLivePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the overload below with a null root and attachToRoot false, so the result is
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLivePhotoBinding>inflateInternal(inflater, R.layout.fragment_live_photo, null, false, component);
  }

  public static FragmentLivePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLivePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from R.layout.fragment_live_photo.
    return (FragmentLivePhotoBinding)bind(component, view, R.layout.fragment_live_photo);
  }
}
