/*
 * Typed references to the six views of the ad_platform_author_layout resource: five TextViews and
 * one HeadView. Static inflate overloads build a new tree from the resource, and bind overloads
 * wrap a tree that already exists. Both paths go through the data binding library, which creates
 * the concrete subclass and passes the found views to the protected constructor. The constructor
 * stores each view once in a final field.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.HeadView;

public abstract class AdPlatformAuthorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView authorStatus;

  @NonNull
  public final HeadView headImg;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tv;

  /**
   * Five of the six view parameters are TextViews. Their order has to match what the subclass
   * passes, because a swap compiles and attaches text to the wrong view.
   */
  protected AdPlatformAuthorLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView account, TextView authorStatus, HeadView headImg,
      TextView idTv, TextView name, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.authorStatus = authorStatus;
    this.headImg = headImg;
    this.idTv = idTv;
    this.name = name;
    this.tv = tv;
  }

  @NonNull
  public static AdPlatformAuthorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdPlatformAuthorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params and the returned tree stays
    // detached.
    return ViewDataBinding.<AdPlatformAuthorLayoutBinding>inflateInternal(inflater, R.layout.ad_platform_author_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdPlatformAuthorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdPlatformAuthorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree is neither attached nor given container layout params.
    return ViewDataBinding.<AdPlatformAuthorLayoutBinding>inflateInternal(inflater, R.layout.ad_platform_author_layout, null, false, component);
  }

  public static AdPlatformAuthorLayoutBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdPlatformAuthorLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding for this layout id to this type.
    return (AdPlatformAuthorLayoutBinding)bind(component, view, R.layout.ad_platform_author_layout);
  }
}
