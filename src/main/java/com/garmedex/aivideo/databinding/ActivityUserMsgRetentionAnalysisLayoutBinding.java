/*
 * Holds typed references to the fifteen views of the activity_user_msg_retention_analysis_layout
 * resource, and offers static ways to get them: inflate the resource, or wrap a view tree that was
 * already inflated from it. Each public inflate or bind overload ends in the data binding library,
 * which builds the concrete subclass and passes the looked-up views to the protected constructor.
 * The fields are final and set once, so an instance always points at the views of the single tree
 * it was built for. A new tree needs a new binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.CustomFlowLayout;
import com.garmedex.common.widget.HeadView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityUserMsgRetentionAnalysisLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final Group allLocationGroup;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView isFans;

  @NonNull
  public final ImageView isRecord;

  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * Typed only as View, so it exposes no widget-specific methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView locationAll;

  @NonNull
  public final ImageView locationAllImg;

  @NonNull
  public final RecyclerView phoneList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomFlowLayout tagFlowLayout;

  @NonNull
  public final HeadView userHead;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only the subclass calls this, with views it has already found in the tree. Seven parameters
   * share the types TextView or ImageView. Passing two of them in swapped order still compiles,
   * but binds the wrong view to a field.
   */
  protected ActivityUserMsgRetentionAnalysisLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, Group allLocationGroup, TextView date,
      TextView isFans, ImageView isRecord, ConstraintLayout itemLayout, View line,
      TextView locationAll, ImageView locationAllImg, RecyclerView phoneList, TabLayout tabLayout,
      CustomFlowLayout tagFlowLayout, HeadView userHead, TextView userName, ViewPager viewPager) {
    // The parent records the component and the root, and how many observable local fields to
    // track; the subclass in this document passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.allLocationGroup = allLocationGroup;
    this.date = date;
    this.isFans = isFans;
    this.isRecord = isRecord;
    this.itemLayout = itemLayout;
    this.line = line;
    this.locationAll = locationAll;
    this.locationAllImg = locationAllImg;
    this.phoneList = phoneList;
    this.tabLayout = tabLayout;
    this.tagFlowLayout = tagFlowLayout;
    this.userHead = userHead;
    this.userName = userName;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityUserMsgRetentionAnalysisLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was set,
    // so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated because of the untyped component parameter. The overload above reaches this
   * same call with the default component.
   */
  @Deprecated
  @NonNull
  public static ActivityUserMsgRetentionAnalysisLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new tree is returned
    // unattached. With true, the tree is added to root.
    return ViewDataBinding.<ActivityUserMsgRetentionAnalysisLayoutBinding>inflateInternal(inflater, R.layout.activity_user_msg_retention_analysis_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserMsgRetentionAnalysisLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent given, the inflated tree gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserMsgRetentionAnalysisLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the tree is neither attached nor sized by a container.
    return ViewDataBinding.<ActivityUserMsgRetentionAnalysisLayoutBinding>inflateInternal(inflater, R.layout.activity_user_msg_retention_analysis_layout, null, false, component);
  }

  public static ActivityUserMsgRetentionAnalysisLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserMsgRetentionAnalysisLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a general ViewDataBinding for the view and layout id, and the cast
    // narrows it to this type.
    return (ActivityUserMsgRetentionAnalysisLayoutBinding)bind(component, view, R.layout.activity_user_msg_retention_analysis_layout);
  }
}
