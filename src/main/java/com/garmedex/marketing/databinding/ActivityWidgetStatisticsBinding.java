/*
 * Gives typed access to the widget statistics layout: a toolbar, three top text views, a data-time
 * text view, a refresh layout, a RecyclerView, and a confirm area with a progress bar. The static
 * inflate and bind overloads create the binding from R.layout.activity_widget_statistics; the ones
 * without a component take DataBindingUtil's default and forward to the deprecated forms.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.common.widget.LanroRexToolBar;
import com.garmedex.marketing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityWidgetStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  /**
   * A plain ProgressBar; whether it shows progress or spins is set in the layout, not here.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rlConfirm and btnConfirm are separate fields, so the RelativeLayout and the confirm text view
   * can be changed apart from each other.
   */
  @NonNull
  public final RelativeLayout rlConfirm;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvDataTime;

  @NonNull
  public final TextView tvTopLeft;

  @NonNull
  public final TextView tvTopMiddle;

  @NonNull
  public final TextView tvTopRight;

  /**
   * Ten views arrive in alphabetical order of field name; a subclass must pass them in exactly
   * this order, because they are matched by position.
   */
  protected ActivityWidgetStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, ProgressBar progressBar, RecyclerView recycleView,
      SmartRefreshLayout refreshLayout, RelativeLayout rlConfirm, LanroRexToolBar toolbar,
      TextView tvDataTime, TextView tvTopLeft, TextView tvTopMiddle, TextView tvTopRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.progressBar = progressBar;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rlConfirm = rlConfirm;
    this.toolbar = toolbar;
    this.tvDataTime = tvDataTime;
    this.tvTopLeft = tvTopLeft;
    this.tvTopMiddle = tvTopMiddle;
    this.tvTopRight = tvTopRight;
  }

  @NonNull
  public static ActivityWidgetStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWidgetStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Leaves root and attachToRoot as given and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWidgetStatisticsBinding)ViewDataBinding.<ActivityWidgetStatisticsBinding>inflateInternal(inflater, R.layout.activity_widget_statistics, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach set to false, returning a detached tree.
    return (ActivityWidgetStatisticsBinding)ViewDataBinding.<ActivityWidgetStatisticsBinding>inflateInternal(inflater, R.layout.activity_widget_statistics, null, false, component);
  }

  @NonNull
  public static ActivityWidgetStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or fetches the binding for the view by this layout id and casts it.
    return (ActivityWidgetStatisticsBinding)bind(component, view, R.layout.activity_widget_statistics);
  }
}
