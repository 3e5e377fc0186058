/*
 * Holds typed, non-null references to nine views of the activity_crm_fans_live_photo layout,
 * including a TabLayout and a ViewPager2, and offers static ways to obtain them. The inflate
 * overloads inflate that layout through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap an already inflated tree. Each overload without a component delegates to its deprecated
 * counterpart with DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views
 * and passes them to the constructor, and the public final fields keep them afterwards.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityCrmFansLivePhotoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCarList;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final RecyclerView rvLiveCar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvLastEnterDate;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final ViewPager2 vpMessage;

  /**
   * Views must arrive in field declaration order. Adjacent parameters of the same type, such as
   * llCarList and llCount or the three TextViews, would compile even if swapped but would land in
   * the wrong fields.
   */
  protected ActivityCrmFansLivePhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCarList, LinearLayout llCount,
      RecyclerView rvLiveCar, TabLayout tabLayout, LanroRexToolBar toolbar, TextView tvGiftCount,
      TextView tvLastEnterDate, TextView tvLastTime, ViewPager2 vpMessage) {
    // The base class keeps the root view, which getRoot() returns later.
    super(_bindingComponent, _root, _localFieldCount);
    this.llCarList = llCarList;
    this.llCount = llCount;
    this.rvLiveCar = rvLiveCar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvGiftCount = tvGiftCount;
    this.tvLastEnterDate = tvLastEnterDate;
    this.tvLastTime = tvLastTime;
    this.vpMessage = vpMessage;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters and the tree
   * is not added to it.
   */
  @NonNull
  public static ActivityCrmFansLivePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmFansLivePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_crm_fans_live_photo and binds the result,
    // returning this type through the explicit type argument.
    return ViewDataBinding.<ActivityCrmFansLivePhotoBinding>inflateInternal(inflater, R.layout.activity_crm_fans_live_photo, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout parameters of the top view stay unresolved until the caller
   * attaches it.
   */
  @NonNull
  public static ActivityCrmFansLivePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmFansLivePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCrmFansLivePhotoBinding>inflateInternal(inflater, R.layout.activity_crm_fans_live_photo, null, false, component);
  }

  /**
   * The view should be the top of a tree inflated from this layout, because binding looks it up by
   * this layout's id.
   */
  public static ActivityCrmFansLivePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCrmFansLivePhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this type.
    return (ActivityCrmFansLivePhotoBinding)bind(component, view, R.layout.activity_crm_fans_live_photo);
  }
}
