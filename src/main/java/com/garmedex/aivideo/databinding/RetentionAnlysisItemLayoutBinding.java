/*
 * Holds typed references to the views of the retention_anlysis_item_layout resource, including a
 * CustomFlowLayout and a HeadView, and offers static factories to inflate that layout or wrap an
 * existing view. The inflate and bind overloads without a component look up the default one from
 * DataBindingUtil and forward to the deprecated overloads, which hand the layout resource to
 * ViewDataBinding. A concrete subclass fills the fields through the protected constructor.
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

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.CustomFlowLayout;
import com.garmedex.common.widget.HeadView;

public abstract class RetentionAnlysisItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView isFans;

  @NonNull
  public final ImageView isRecord;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final CustomFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final HeadView userHead;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View viewLine;

  /**
   * Assigns each view once to a final field; _localFieldCount tells the base class how many
   * observable fields it watches.
   */
  protected RetentionAnlysisItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView isFans, ImageView isRecord, ConstraintLayout itemLayout,
      TextView locationTv, CustomFlowLayout tagFlowLayout, TextView tvDate, TextView tvDesc,
      HeadView userHead, TextView userName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isFans = isFans;
    this.isRecord = isRecord;
    this.itemLayout = itemLayout;
    this.locationTv = locationTv;
    this.tagFlowLayout = tagFlowLayout;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.userHead = userHead;
    this.userName = userName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static RetentionAnlysisItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RetentionAnlysisItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the returned binding's root is already added to root; when it is
    // false, root only lends layout parameters.
    return ViewDataBinding.<RetentionAnlysisItemLayoutBinding>inflateInternal(inflater, R.layout.retention_anlysis_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RetentionAnlysisItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RetentionAnlysisItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root view has no layout parameters until the caller adds
    // it to a container.
    return ViewDataBinding.<RetentionAnlysisItemLayoutBinding>inflateInternal(inflater, R.layout.retention_anlysis_item_layout, null, false, component);
  }

  public static RetentionAnlysisItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RetentionAnlysisItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the cast turns the base result of ViewDataBinding.bind
    // into this type.
    return (RetentionAnlysisItemLayoutBinding)bind(component, view, R.layout.retention_anlysis_item_layout);
  }
}
