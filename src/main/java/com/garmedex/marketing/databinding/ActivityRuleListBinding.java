/*
 * Holds the eleven views of the activity_rule_list layout as final public fields: a RecyclerView,
 * a SmartRefreshLayout, a SwitchCompat, an ImageView, a toolbar and six TextViews. Callers obtain
 * an instance either from the static inflate overloads, which inflate the layout resource, or from
 * bind, which wraps a tree that already exists. Both routes delegate to ViewDataBinding with this
 * layout's resource id, and the overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes them to
 * the protected constructor.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.common.widget.LanroRexToolBar;
import com.garmedex.marketing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityRuleListBinding extends ViewDataBinding {
  /**
   * Declared as a TextView rather than a Button, so only TextView and View methods, such as
   * setOnClickListener, are available without a cast.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A SwitchCompat from AppCompat, so its checked state is read and set through the CompoundButton
   * methods it inherits.
   */
  @NonNull
  public final SwitchCompat switchOn;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvStatistics;

  @NonNull
  public final TextView tvTips;

  /**
   * The views are stored unchanged in declaration order, and _localFieldCount goes to
   * ViewDataBinding to size its table of observed-field listeners. A subclass must pass views
   * found in activity_rule_list, because the fields are final and non-null.
   */
  protected ActivityRuleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, ImageView ivTag, RecyclerView recycleView,
      SmartRefreshLayout refreshLayout, SwitchCompat switchOn, LanroRexToolBar toolbar, TextView tv1,
      TextView tvCount, TextView tvEmpty, TextView tvStatistics, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivTag = ivTag;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.switchOn = switchOn;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvCount = tvCount;
    this.tvEmpty = tvEmpty;
    this.tvStatistics = tvStatistics;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityRuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies LayoutParams and the
    // returned tree stays detached.
    return ViewDataBinding.<ActivityRuleListBinding>inflateInternal(inflater, R.layout.activity_rule_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRuleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and does not attach, so the root element's LayoutParams
    // attributes are not applied yet.
    return ViewDataBinding.<ActivityRuleListBinding>inflateInternal(inflater, R.layout.activity_rule_list, null, false, component);
  }

  public static ActivityRuleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRuleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_rule_list, because ViewDataBinding chooses the
    // binding class from the layout id passed here.
    return (ActivityRuleListBinding)bind(component, view, R.layout.activity_rule_list);
  }
}
