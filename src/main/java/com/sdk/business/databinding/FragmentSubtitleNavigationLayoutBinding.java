/*
 * Binds a layout whose root is itself a ViewPager. The pager is exposed both through getRoot() and
 * through the viewPager field, and both hold the same object. inflate builds
 * R.layout.fragment_subtitle_navigation_layout, and bind wraps the root without any id lookup.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sdk.business.R;

public final class FragmentSubtitleNavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager viewPager;

  private FragmentSubtitleNavigationLayoutBinding(@NonNull ViewPager rootView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubtitleNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubtitleNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; with attachToParent true it must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_subtitle_navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubtitleNavigationLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made, since the root itself is the pager; a null root is rejected above with
    // "rootView", and a root that is not a ViewPager throws ClassCastException here.
    ViewPager viewPager = (ViewPager) rootView;

    return new FragmentSubtitleNavigationLayoutBinding((ViewPager) rootView, viewPager);
  }
}
