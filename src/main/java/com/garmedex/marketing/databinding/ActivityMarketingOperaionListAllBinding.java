/*
 * Exposes the ten views of the activity_marketing_operaion_list_all layout as final public fields:
 * an ExpandableListView, a SmartRefreshLayout, a FrameLayout, a toolbar, a plain View and five
 * text views. Instances come from the static inflate methods, which inflate the layout resource
 * and wrap the result, or from bind, which wraps a view tree that already exists. Both paths hand
 * the work to ViewDataBinding with this layout's resource id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so they behave the same as the deprecated
 * overloads called with that default. The class is abstract, so a concrete subclass builds each
 * instance and supplies the views to the constructor.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.widget.LanroRexToolBar;
import com.garmedex.marketing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMarketingOperaionListAllBinding extends ViewDataBinding {
  @NonNull
  public final View driver;

  @NonNull
  public final ExpandableListView exListView;

  @NonNull
  public final FrameLayout floating;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView topCountMonth;

  @NonNull
  public final TextView topCountWeek;

  @NonNull
  public final TextView topMonth;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its array of observed-field
   * listeners from it. The view arguments are stored unchanged and follow the same order as the
   * field declarations.
   */
  protected ActivityMarketingOperaionListAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View driver, ExpandableListView exListView, FrameLayout floating,
      SmartRefreshLayout refreshLayout, LanroRexToolBar toolbar, TextView topCountMonth,
      TextView topCountWeek, TextView topMonth, TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driver = driver;
    this.exListView = exListView;
    this.floating = floating;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.topCountMonth = topCountMonth;
    this.topCountWeek = topCountWeek;
    this.topMonth = topMonth;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @NonNull
  public static ActivityMarketingOperaionListAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overload and the deprecated overload produce the same result whenever the default
    // component is the one the caller would pass anyway.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingOperaionListAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMarketingOperaionListAllBinding>inflateInternal(inflater, R.layout.activity_marketing_operaion_list_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarketingOperaionListAllBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingOperaionListAllBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so no LayoutParams are generated for the root
    // element of activity_marketing_operaion_list_all.
    return ViewDataBinding.<ActivityMarketingOperaionListAllBinding>inflateInternal(inflater, R.layout.activity_marketing_operaion_list_all, null, false, component);
  }

  public static ActivityMarketingOperaionListAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketingOperaionListAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This works only when view is the root of activity_marketing_operaion_list_all, because
    // ViewDataBinding picks the binding class by the layout id given here and the result is cast
    // to this type.
    return (ActivityMarketingOperaionListAllBinding)bind(component, view, R.layout.activity_marketing_operaion_list_all);
  }
}
