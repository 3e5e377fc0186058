/*
 * Exposes the medal activity layout's views as typed final fields and offers static factories that
 * inflate R.layout.activity_my_medal or bind an existing view to it. Every public entry point
 * without a component argument delegates with DataBindingUtil's default component. The protected
 * constructor is the only place the fields are set, and a subclass supplies the views to it.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMyMedalBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView dealerName;

  /**
   * Unlike the certificate layout, emptyView here is a FrameLayout container rather than a
   * TextView.
   */
  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * The view arguments map one-to-one onto the fields in declaration order. _localFieldCount is
   * passed through to ViewDataBinding unchanged.
   */
  protected ActivityMyMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, TextView dealerName, FrameLayout emptyView, ImageView ivHeader,
      RecyclerView recycleView, SmartRefreshLayout refreshLayout, LanroRexToolBar toolbar,
      TextView tvCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.dealerName = dealerName;
    this.emptyView = emptyView;
    this.ivHeader = ivHeader;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityMyMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params. With root null, the view is
    // inflated detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyMedalBinding>inflateInternal(inflater, R.layout.activity_my_medal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form always inflates detached: the overload it reaches passes a null
    // parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyMedalBinding>inflateInternal(inflater, R.layout.activity_my_medal, null, false, component);
  }

  @NonNull
  public static ActivityMyMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyMedalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is unchecked at compile time. It holds when view's layout is activity_my_medal,
    // whose id is passed to the base bind.
    return (ActivityMyMedalBinding)bind(component, view, R.layout.activity_my_medal);
  }
}
