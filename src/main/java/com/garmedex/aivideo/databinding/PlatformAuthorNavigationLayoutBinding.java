/*
 * Exposes the views of platform_author_navigation_layout as final fields: four text views, a
 * CustomTabLayout and a ViewPager2. The concrete subclass hands each view in once through the
 * protected constructor. inflate creates a new tree from the layout id, bind wraps a tree already
 * inflated from it, and the shorter overloads supply DataBindingUtil's default component.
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
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.garmedex.common.utils.tablayout.CustomTabLayout;

public abstract class PlatformAuthorNavigationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addAWrongAccount;

  @NonNull
  public final TextView addAuthorAccount;

  @NonNull
  public final TextView deleteAuthorAccount;

  @NonNull
  public final TextView isFinish;

  /**
   * The binding only holds this view; pairing it with viewPager is up to the code that uses the
   * binding.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * View parameters follow field-name order, so a subclass must match each slot by name rather
   * than by its position in the layout.
   */
  protected PlatformAuthorNavigationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addAWrongAccount, TextView addAuthorAccount,
      TextView deleteAuthorAccount, TextView isFinish, CustomTabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAWrongAccount = addAWrongAccount;
    this.addAuthorAccount = addAuthorAccount;
    this.deleteAuthorAccount = deleteAuthorAccount;
    this.isFinish = isFinish;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PlatformAuthorNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlatformAuthorNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root at once; false uses root only to build the
    // layout parameters.
    return ViewDataBinding.<PlatformAuthorNavigationLayoutBinding>inflateInternal(inflater, R.layout.platform_author_navigation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlatformAuthorNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlatformAuthorNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout_ attributes are dropped until the view is
    // placed in a container.
    return ViewDataBinding.<PlatformAuthorNavigationLayoutBinding>inflateInternal(inflater, R.layout.platform_author_navigation_layout, null, false, component);
  }

  public static PlatformAuthorNavigationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlatformAuthorNavigationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from platform_author_navigation_layout.
    return (PlatformAuthorNavigationLayoutBinding)bind(component, view, R.layout.platform_author_navigation_layout);
  }
}
