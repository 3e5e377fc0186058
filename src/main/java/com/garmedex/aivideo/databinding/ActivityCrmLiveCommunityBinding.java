/*
 * Holds typed references to the views of the activity_crm_live_community layout and offers the
 * static entry points that create them. The inflate overloads build a new view tree from that
 * layout, and the bind overloads wrap a tree that already exists. On both paths the data binding
 * library constructs the concrete subclass, which passes each view into the protected constructor.
 * Overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overloads that take it as an Object, so each pair shares one code path.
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
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.google.android.material.tabs.TabLayout;

/**
 * Callers hold this abstract type and see only the view fields.
 * ActivityCrmLiveCommunityBindingImpl finds the views in the tree and supplies them through the
 * constructor.
 */
public abstract class ActivityCrmLiveCommunityBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it points at the same view
   * for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout conMessage;

  @NonNull
  public final ConstraintLayout conTopContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSameCity;

  @NonNull
  public final LinearLayout llCarContainer;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llNewTip;

  @NonNull
  public final RecyclerView rvLiveCar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvEnterCount;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvLastEnterDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNewCount;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final ViewPager2 vpMessage;

  /**
   * Parameters come in alphabetical order of field name, not in layout order. Each view must be
   * passed in exactly this position. Swapping two arguments of the same type, such as two
   * TextViews, still compiles but wires the wrong view to the field.
   */
  protected ActivityCrmLiveCommunityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout conMessage, ConstraintLayout conTopContainer,
      ImageView ivAvatar, ImageView ivLogo, ImageView ivSameCity, LinearLayout llCarContainer,
      LinearLayout llCount, LinearLayout llNewTip, RecyclerView rvLiveCar, TabLayout tabLayout,
      LanroRexToolBar toolbar, TextView tvEnterCount, TextView tvFans, TextView tvGiftCount,
      TextView tvIgnore, TextView tvLastEnterDate, TextView tvMessage, TextView tvNewCount,
      TextView tvStoreName, ViewPager2 vpMessage) {
    // The Impl passes 0 as the local field count, so the base class is given no observable fields
    // to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.conMessage = conMessage;
    this.conTopContainer = conTopContainer;
    this.ivAvatar = ivAvatar;
    this.ivLogo = ivLogo;
    this.ivSameCity = ivSameCity;
    this.llCarContainer = llCarContainer;
    this.llCount = llCount;
    this.llNewTip = llNewTip;
    this.rvLiveCar = rvLiveCar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvEnterCount = tvEnterCount;
    this.tvFans = tvFans;
    this.tvGiftCount = tvGiftCount;
    this.tvIgnore = tvIgnore;
    this.tvLastEnterDate = tvLastEnterDate;
    this.tvMessage = tvMessage;
    this.tvNewCount = tvNewCount;
    this.tvStoreName = tvStoreName;
    this.vpMessage = vpMessage;
  }

  @NonNull
  public static ActivityCrmLiveCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this call behaves like the four-argument form given
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not needed.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityCrmLiveCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root. When attachToRoot is false, root only supplies layout
    // parameters, and the returned binding's root view is not added to it.
    return ViewDataBinding.<ActivityCrmLiveCommunityBinding>inflateInternal(inflater, R.layout.activity_crm_live_community, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCrmLiveCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same forwarding as the three-argument form, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. Use
   * {@link #inflate(LayoutInflater)} if bindingComponent is not needed.
   *
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityCrmLiveCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree has no parent and gets no layout parameters
    // from one. The caller must add the root view to a container itself.
    return ViewDataBinding.<ActivityCrmLiveCommunityBinding>inflateInternal(inflater, R.layout.activity_crm_live_community, null, false, component);
  }

  public static ActivityCrmLiveCommunityBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate path uses.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. Use {@link #bind(View)} if 
   * bindingComponent is not needed.
   *
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityCrmLiveCommunityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding chosen by layout id. The cast therefore
    // relies on view coming from the activity_crm_live_community layout.
    return (ActivityCrmLiveCommunityBinding)bind(component, view, R.layout.activity_crm_live_community);
  }
}
