/*
 * Holds the views of fragment_college_host_layout: the root ConstraintLayout, a Group, a shadow
 * ImageView, a loading view, two LinearLayouts, a CustomTabLayout with its companion, and a
 * ViewPager2. Instances come from the inflate overloads, which inflate the layout, or from bind,
 * which wraps an existing root. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones. FragmentCollegeHostLayoutBindingImpl supplies the views
 * through the protected constructor, passing the layout root as clBox.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.garmedex.common.utils.tablayout.CustomTabLayout;
import com.garmedex.common.utils.tablayout.CustomTabLayoutCompanion;

public abstract class FragmentCollegeHostLayoutBinding extends ViewDataBinding {
  /**
   * The layout's root view, since the implementing class passes bindings slot 0 here.
   */
  @NonNull
  public final ConstraintLayout clBox;

  /**
   * A ConstraintLayout Group, so changing its visibility applies at once to every view it
   * references.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final ImageView ivShadow;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final LinearLayout scanImg;

  @NonNull
  public final LinearLayout searchCourse;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final CustomTabLayoutCompanion tabLayoutCompanion;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each argument is stored in the field of the same name, so the caller's argument order must
   * match this parameter list exactly.
   */
  protected FragmentCollegeHostLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBox, Group content, ImageView ivShadow, View loading,
      LinearLayout scanImg, LinearLayout searchCourse, CustomTabLayout tabLayout,
      CustomTabLayoutCompanion tabLayoutCompanion, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBox = clBox;
    this.content = content;
    this.ivShadow = ivShadow;
    this.loading = loading;
    this.scanImg = scanImg;
    this.searchCourse = searchCourse;
    this.tabLayout = tabLayout;
    this.tabLayoutCompanion = tabLayoutCompanion;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentCollegeHostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollegeHostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollegeHostLayoutBinding>inflateInternal(inflater, R.layout.fragment_college_host_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollegeHostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollegeHostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentCollegeHostLayoutBinding>inflateInternal(inflater, R.layout.fragment_college_host_layout, null, false, component);
  }

  public static FragmentCollegeHostLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollegeHostLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for the root view of fragment_college_host_layout.
    return (FragmentCollegeHostLayoutBinding)bind(component, view, R.layout.fragment_college_host_layout);
  }
}
