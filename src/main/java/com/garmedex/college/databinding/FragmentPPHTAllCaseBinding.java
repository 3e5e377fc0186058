/*
 * Gives typed access to the tab strip, tip text and pager of one layout, so callers use fields
 * instead of finding views by id. Every inflate overload ends in inflateInternal with the same
 * layout resource. Every bind overload wraps a view that was already inflated. Overloads without a
 * component pass the default one from DataBindingUtil.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.college.R;
import com.garmedex.common.utils.tablayout.CustomTabLayout;

public abstract class FragmentPPHTAllCaseBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a binding always points at the
   * views it was built with.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes views a subclass has already located; _localFieldCount is how many observable fields the
   * base class must track.
   */
  protected FragmentPPHTAllCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTabLayout tabLayout, TextView tip1, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tip1 = tip1;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPPHTAllCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; a null root gives the view no parent
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPPHTAllCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPPHTAllCaseBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_all_case, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPPHTAllCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPPHTAllCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the returned root has no parent and the caller must add it.
    return ViewDataBinding.<FragmentPPHTAllCaseBinding>inflateInternal(inflater, R.layout.fragment_p_p_h_t_all_case, null, false, component);
  }

  public static FragmentPPHTAllCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPPHTAllCaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout, since the lookup is by its
    // layout id.
    return (FragmentPPHTAllCaseBinding)bind(component, view, R.layout.fragment_p_p_h_t_all_case);
  }
}
