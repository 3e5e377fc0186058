/*
 * Gives typed access to seven views of the photo_teach_fragment_navigation_layout layout: a
 * TextView, a SmartRefreshLayout, a plain View, an ImageView, a ConstraintLayout, a
 * CustomTabLayout and a ViewPager2. Because the class is abstract, callers obtain instances only
 * through the static inflate and bind factories. Those factories call ViewDataBinding's
 * inflateInternal or bind with the photo_teach_fragment_navigation_layout id. The overloads
 * lacking a component fetch DataBindingUtil's default component and delegate, so the inflation
 * logic lives in the two deprecated overloads.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.garmedex.common.utils.tablayout.CustomTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PhotoTeachFragmentNavigationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final SmartRefreshLayout errorLayout;

  /**
   * Declared as a plain View rather than a specific widget type.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final ImageView rankEmptyImg;

  /**
   * A ConstraintLayout taken from the layout, held separately from getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected PhotoTeachFragmentNavigationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyText, SmartRefreshLayout errorLayout, View loading,
      ImageView rankEmptyImg, ConstraintLayout rootView, CustomTabLayout tabLayout,
      ViewPager2 viewPager) {
    // Gives the root and the component to ViewDataBinding before the seven view fields are filled,
    // each from its matching argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.errorLayout = errorLayout;
    this.loading = loading;
    this.rankEmptyImg = rankEmptyImg;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PhotoTeachFragmentNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoTeachFragmentNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true places the inflated layout inside root; false lets root only supply layout
    // params.
    return ViewDataBinding.<PhotoTeachFragmentNavigationLayoutBinding>inflateInternal(inflater, R.layout.photo_teach_fragment_navigation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoTeachFragmentNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoTeachFragmentNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root element receives no layout params
    // from a parent.
    return ViewDataBinding.<PhotoTeachFragmentNavigationLayoutBinding>inflateInternal(inflater, R.layout.photo_teach_fragment_navigation_layout, null, false, component);
  }

  public static PhotoTeachFragmentNavigationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoTeachFragmentNavigationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of photo_teach_fragment_navigation_layout; what
    // ViewDataBinding.bind returns is cast to this type.
    return (PhotoTeachFragmentNavigationLayoutBinding)bind(component, view, R.layout.photo_teach_fragment_navigation_layout);
  }
}
