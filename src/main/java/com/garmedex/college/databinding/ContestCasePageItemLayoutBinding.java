/*
 * Holds references to seven views of contest_case_page_item_layout: two text views, four image
 * views and a ConstraintLayout. Instances are created by inflating the layout or by binding a view
 * that already contains it, always through ViewDataBinding with this layout resource. Overloads
 * without a component argument fill in DataBindingUtil's default and call the deprecated versions
 * that take one.
 */
package com.garmedex.college.databinding;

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

import com.garmedex.college.R;

public abstract class ContestCasePageItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView materialCover;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final ConstraintLayout rootItemLayout;

  @NonNull
  public final ImageView tvHasTakeVideo;

  @NonNull
  public final ImageView tvIsTaking;

  @NonNull
  public final ImageView tvNew;

  /**
   * Four ImageView arguments sit side by side, so swapping two of them still compiles and silently
   * wires the wrong view; keep the order aligned with the field list.
   */
  protected ContestCasePageItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label, ImageView materialCover, TextView materialName,
      ConstraintLayout rootItemLayout, ImageView tvHasTakeVideo, ImageView tvIsTaking,
      ImageView tvNew) {
    // Java requires this call before any field is assigned, so the fields are still null until it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.materialCover = materialCover;
    this.materialName = materialName;
    this.rootItemLayout = rootItemLayout;
    this.tvHasTakeVideo = tvHasTakeVideo;
    this.tvIsTaking = tvIsTaking;
    this.tvNew = tvNew;
  }

  @NonNull
  public static ContestCasePageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContestCasePageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContestCasePageItemLayoutBinding>inflateInternal(inflater, R.layout.contest_case_page_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContestCasePageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContestCasePageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContestCasePageItemLayoutBinding>inflateInternal(inflater, R.layout.contest_case_page_item_layout, null, false, component);
  }

  public static ContestCasePageItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContestCasePageItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource here must match the one used by both inflate paths, or bind and inflate
    // would describe different view trees.
    return (ContestCasePageItemLayoutBinding)bind(component, view, R.layout.contest_case_page_item_layout);
  }
}
