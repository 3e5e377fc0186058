/*
 * Holds typed, non-null references to twenty-five views of the activity_crm_live layout and offers
 * static ways to obtain them. The views include three RecyclerViews, several counter TextViews and
 * their LinearLayout containers. The inflate overloads build the tree from the layout, and the
 * bind overloads wrap a tree that is already inflated. Each overload without a component delegates
 * to its deprecated counterpart with DataBindingUtil.getDefaultComponent(). A concrete subclass
 * locates each view and passes it to the constructor. The public final fields then keep those
 * references for callers, and nothing here reassigns them.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;

public abstract class ActivityCrmLiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conPotentialClient;

  @NonNull
  public final ConstraintLayout conToolbar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGifNotice;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final ImageView ivPotentialClient;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llNewTip;

  @NonNull
  public final LinearLayout llOnlineCustomer;

  @NonNull
  public final LinearLayout llSticky;

  @NonNull
  public final LinearLayout llTotalCustomer;

  @NonNull
  public final LinearLayout llTotalLike;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvGif;

  @NonNull
  public final RecyclerView rvLiveCar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewCount;

  @NonNull
  public final TextView tvNoticeTime;

  @NonNull
  public final TextView tvOnlineCustomer;

  @NonNull
  public final TextView tvPotentialCount;

  @NonNull
  public final TextView tvTotalCustomer;

  @NonNull
  public final TextView tvTotalLike;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vGifBg;

  /**
   * Parameters follow the field declaration order, which sorts by name rather than by type.
   * topLayout, a LinearLayout, therefore sits between rvLiveCar and tvName, not with the other
   * LinearLayouts. A subclass must keep this exact order. Runs of the same type, such as the five
   * ImageViews or the seven trailing TextViews, would still compile if swapped but would wire the
   * wrong views.
   */
  protected ActivityCrmLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conPotentialClient, ConstraintLayout conToolbar, ImageView ivClose,
      ImageView ivGifNotice, ImageView ivLogo, ImageView ivNoticeIcon, ImageView ivPotentialClient,
      LinearLayout llCount, LinearLayout llNewTip, LinearLayout llOnlineCustomer,
      LinearLayout llSticky, LinearLayout llTotalCustomer, LinearLayout llTotalLike,
      RecyclerView rvComment, RecyclerView rvGif, RecyclerView rvLiveCar, LinearLayout topLayout,
      TextView tvName, TextView tvNewCount, TextView tvNoticeTime, TextView tvOnlineCustomer,
      TextView tvPotentialCount, TextView tvTotalCustomer, TextView tvTotalLike, View vGifBg) {
    // The base class records the component and root view, and getRoot() later returns that root.
    super(_bindingComponent, _root, _localFieldCount);
    this.conPotentialClient = conPotentialClient;
    this.conToolbar = conToolbar;
    this.ivClose = ivClose;
    this.ivGifNotice = ivGifNotice;
    this.ivLogo = ivLogo;
    this.ivNoticeIcon = ivNoticeIcon;
    this.ivPotentialClient = ivPotentialClient;
    this.llCount = llCount;
    this.llNewTip = llNewTip;
    this.llOnlineCustomer = llOnlineCustomer;
    this.llSticky = llSticky;
    this.llTotalCustomer = llTotalCustomer;
    this.llTotalLike = llTotalLike;
    this.rvComment = rvComment;
    this.rvGif = rvGif;
    this.rvLiveCar = rvLiveCar;
    this.topLayout = topLayout;
    this.tvName = tvName;
    this.tvNewCount = tvNewCount;
    this.tvNoticeTime = tvNoticeTime;
    this.tvOnlineCustomer = tvOnlineCustomer;
    this.tvPotentialCount = tvPotentialCount;
    this.tvTotalCustomer = tvTotalCustomer;
    this.tvTotalLike = tvTotalLike;
    this.vGifBg = vGifBg;
  }

  /**
   * Uses the default component. A non-null root with attachToRoot false only lends layout
   * parameters and does not receive the tree.
   */
  @NonNull
  public static ActivityCrmLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_crm_live and binds the result in one step.
    return ViewDataBinding.<ActivityCrmLiveBinding>inflateInternal(inflater, R.layout.activity_crm_live, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout parameters of the top view are not resolved until it is
   * added to a container.
   */
  @NonNull
  public static ActivityCrmLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCrmLiveBinding>inflateInternal(inflater, R.layout.activity_crm_live, null, false, component);
  }

  /**
   * The view should be the top of a tree inflated from activity_crm_live, since binding looks it
   * up by that layout's id.
   */
  public static ActivityCrmLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCrmLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this type.
    return (ActivityCrmLiveBinding)bind(component, view, R.layout.activity_crm_live);
  }
}
