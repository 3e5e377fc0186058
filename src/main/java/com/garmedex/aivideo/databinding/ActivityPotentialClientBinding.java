/*
 * Holds typed references to the fourteen identified views of the activity_potential_client layout,
 * including a custom toolbar, two RecyclerViews, a TabLayout, a ViewPager2 and several TextViews
 * and LinearLayouts. Instances are created only through the static inflate and bind methods.
 * Overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the overloads that take one. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_potential_client. Because the class is abstract, a
 * subclass finds the views and passes them to the protected constructor.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPotentialClientBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conTopContainer;

  @NonNull
  public final LinearLayout llCarList;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llNewTip;

  @NonNull
  public final RecyclerView rvClient;

  @NonNull
  public final RecyclerView rvLiveCar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvLastEnterDate;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvNewCount;

  @NonNull
  public final ViewPager2 vpMessage;

  /**
   * Parameters follow field order, not layout order, so a subclass must pass each view in the
   * position of its matching field; a swapped pair of same-typed views, such as the two
   * RecyclerViews, would still compile and be assigned to the wrong fields.
   */
  protected ActivityPotentialClientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout conTopContainer, LinearLayout llCarList,
      LinearLayout llCount, LinearLayout llNewTip, RecyclerView rvClient, RecyclerView rvLiveCar,
      TabLayout tabLayout, LanroRexToolBar toolbar, TextView tvGiftCount, TextView tvIgnore,
      TextView tvLastEnterDate, TextView tvLastTime, TextView tvNewCount, ViewPager2 vpMessage) {
    // The superclass keeps the binding component and root; _localFieldCount tells it how many
    // observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.conTopContainer = conTopContainer;
    this.llCarList = llCarList;
    this.llCount = llCount;
    this.llNewTip = llNewTip;
    this.rvClient = rvClient;
    this.rvLiveCar = rvLiveCar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvGiftCount = tvGiftCount;
    this.tvIgnore = tvIgnore;
    this.tvLastEnterDate = tvLastEnterDate;
    this.tvLastTime = tvLastTime;
    this.tvNewCount = tvNewCount;
    this.vpMessage = vpMessage;
  }

  @NonNull
  public static ActivityPotentialClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPotentialClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPotentialClientBinding>inflateInternal(inflater, R.layout.activity_potential_client, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPotentialClientBinding inflate(@NonNull LayoutInflater inflater) {
    // This variant has no parent, so the root view gets no layout parameters from a container
    // until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPotentialClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the four-argument overload; only the null parent and false attach flag
    // differ.
    return ViewDataBinding.<ActivityPotentialClientBinding>inflateInternal(inflater, R.layout.activity_potential_client, null, false, component);
  }

  public static ActivityPotentialClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPotentialClientBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view tree already inflated from activity_potential_client; the
    // cast depends on the base call choosing the class registered for that layout.
    return (ActivityPotentialClientBinding)bind(component, view, R.layout.activity_potential_client);
  }
}
