/*
 * Wraps the views of the live_photo_fragment_layout resource in typed fields: a RecyclerView,
 * three TextViews, a TabLayout, a ViewPager2, a ConstraintLayout, and two fields, tag and tag1,
 * typed only as View. All fields are final and set in the constructor. Callers obtain instances
 * through the static inflate and bind methods. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.google.android.material.tabs.TabLayout;

public abstract class LivePhotoFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView carList;

  @NonNull
  public final TextView comeTv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView giftTv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View tag;

  @NonNull
  public final View tag1;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ViewPager2 vpMessage;

  /**
   * After the base constructor, each argument is stored in the field of the same name. Because tag
   * and tag1 hold plain View references, code that needs a specific widget type must cast them.
   */
  protected LivePhotoFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView carList, TextView comeTv, TextView dayTv, TextView giftTv,
      TabLayout tabLayout, View tag, View tag1, ConstraintLayout topLayout,
      ViewPager2 vpMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carList = carList;
    this.comeTv = comeTv;
    this.dayTv = dayTv;
    this.giftTv = giftTv;
    this.tabLayout = tabLayout;
    this.tag = tag;
    this.tag1 = tag1;
    this.topLayout = topLayout;
    this.vpMessage = vpMessage;
  }

  @NonNull
  public static LivePhotoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the only overload with a parent that reaches inflateInternal, so the three-argument
   * form ends up here.
   */
  @Deprecated
  @NonNull
  public static LivePhotoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivePhotoFragmentLayoutBinding>inflateInternal(inflater, R.layout.live_photo_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LivePhotoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivePhotoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout's root is returned detached.
    return ViewDataBinding.<LivePhotoFragmentLayoutBinding>inflateInternal(inflater, R.layout.live_photo_fragment_layout, null, false, component);
  }

  public static LivePhotoFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivePhotoFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, which expects view to come from this layout.
    return (LivePhotoFragmentLayoutBinding)bind(component, view, R.layout.live_photo_fragment_layout);
  }
}
