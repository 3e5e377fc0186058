/*
 * Gives typed access to the two views with ids in the activity_exam_record layout, a RecyclerView
 * and a LanroRexToolBar. It creates the binding either by inflating the layout or by wrapping an
 * existing view. The short inflate and bind overloads pass DataBindingUtil's default component to
 * the deprecated overloads, which call ViewDataBinding.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;

public abstract class ActivityExamRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LanroRexToolBar toolbar;

  /**
   * Views must be supplied in this order so that each lands in the matching field; the super call
   * registers the root and the observed-field count.
   */
  protected ActivityExamRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LanroRexToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityExamRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExamRecordBinding>inflateInternal(inflater, R.layout.activity_exam_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must then place getRoot() in a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExamRecordBinding>inflateInternal(inflater, R.layout.activity_exam_record, null, false, component);
  }

  public static ActivityExamRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_exam_record hierarchy, since the
    // runtime picks the binding class from that layout id.
    return (ActivityExamRecordBinding)bind(component, view, R.layout.activity_exam_record);
  }
}
