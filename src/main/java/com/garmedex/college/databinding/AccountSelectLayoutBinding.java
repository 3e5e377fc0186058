/*
 * Holds typed references to four views of account_select_layout (two images and two text labels)
 * and offers static entry points that either inflate that layout or wrap a view already inflated
 * from it. The overloads without a component argument take DataBindingUtil's default component and
 * delegate to the versions that accept one.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class AccountSelectLayoutBinding extends ViewDataBinding {
  /**
   * These fields are final and assigned once in the constructor, so they always point at the views
   * found when the binding was made.
   */
  @NonNull
  public final ImageView accountMore;

  @NonNull
  public final ImageView accountPlatformImg;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView selectAccount;

  protected AccountSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accountMore, ImageView accountPlatformImg, TextView firstTitle,
      TextView selectAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountMore = accountMore;
    this.accountPlatformImg = accountPlatformImg;
    this.firstTitle = firstTitle;
    this.selectAccount = selectAccount;
  }

  @NonNull
  public static AccountSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root. A null
    // root leaves it unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountSelectLayoutBinding>inflateInternal(inflater, R.layout.account_select_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AccountSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so layout parameters on its root element are
    // not resolved against any container.
    return ViewDataBinding.<AccountSelectLayoutBinding>inflateInternal(inflater, R.layout.account_select_layout, null, false, component);
  }

  @NonNull
  public static AccountSelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountSelectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflation of account_select_layout, and the returned base
    // binding is cast to this type.
    return (AccountSelectLayoutBinding)bind(component, view, R.layout.account_select_layout);
  }
}
