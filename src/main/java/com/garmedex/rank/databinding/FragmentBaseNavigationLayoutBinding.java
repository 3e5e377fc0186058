/*
 * Gives a typed handle to the single FragmentContainerView of the fragment_base_navigation_layout
 * layout. Instances come from the inflate overloads or from bind on an existing view. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated variants, which supply R.layout.fragment_base_navigation_layout to ViewDataBinding.
 * The fragmentNav field is final and set in the constructor.
 */
package com.garmedex.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garmedex.rank.R;

public abstract class FragmentBaseNavigationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentNav;

  protected FragmentBaseNavigationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentNav) {
    // The binding component, root view and local field count go to ViewDataBinding before the
    // container is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentNav = fragmentNav;
  }

  @NonNull
  public static FragmentBaseNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root, when not null, only for
    // layout params.
    return ViewDataBinding.<FragmentBaseNavigationLayoutBinding>inflateInternal(inflater, R.layout.fragment_base_navigation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root and attachment are fixed to null and false here, so the view is returned without a
    // parent.
    return ViewDataBinding.<FragmentBaseNavigationLayoutBinding>inflateInternal(inflater, R.layout.fragment_base_navigation_layout, null, false, component);
  }

  public static FragmentBaseNavigationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseNavigationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBaseNavigationLayoutBinding)bind(component, view, R.layout.fragment_base_navigation_layout);
  }
}
