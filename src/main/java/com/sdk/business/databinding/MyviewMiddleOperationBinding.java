/*
 * Keeps typed references to the four image views and the text view of the myview_middle_operation
 * layout. inflate adds the layout's views straight into a caller-supplied parent, and that parent
 * then acts as the binding's root. bind finds each child by id in a fixed order and stops at the
 * first one not found. The constructor is private, so an instance is only made by inflate or bind.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class MyviewMiddleOperationBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate or the view passed to bind, not a view made from the
   * layout, so it can also hold children other than these five.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivOperationCancel;

  @NonNull
  public final ImageView ivOperationPlay;

  @NonNull
  public final ImageView ivOperationRecover;

  @NonNull
  public final ImageView ivOperationZoom;

  @NonNull
  public final TextView tvOperateTime;

  private MyviewMiddleOperationBinding(@NonNull View rootView,
      @NonNull ImageView ivOperationCancel, @NonNull ImageView ivOperationPlay,
      @NonNull ImageView ivOperationRecover, @NonNull ImageView ivOperationZoom,
      @NonNull TextView tvOperateTime) {
    this.rootView = rootView;
    this.ivOperationCancel = ivOperationCancel;
    this.ivOperationPlay = ivOperationPlay;
    this.ivOperationRecover = ivOperationRecover;
    this.ivOperationZoom = ivOperationZoom;
    this.tvOperateTime = tvOperateTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyviewMiddleOperationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this test throws an exception named "parent" before
    // the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent, so
    // there is no separate view to bind and parent is searched instead.
    inflater.inflate(R.layout.myview_middle_operation, parent);
    return bind(parent);
  }

  @NonNull
  public static MyviewMiddleOperationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on any break it still holds the id that failed. If
    // iv_operation_play is absent, the zoom, recover and time lookups are skipped and the message
    // gives iv_operation_play's resource name.
    missingId: {
      id = R.id.iv_operation_cancel;
      ImageView ivOperationCancel = rootView.findViewById(id);
      if (ivOperationCancel == null) {
        break missingId;
      }

      id = R.id.iv_operation_play;
      ImageView ivOperationPlay = rootView.findViewById(id);
      if (ivOperationPlay == null) {
        break missingId;
      }

      id = R.id.iv_operation_recover;
      ImageView ivOperationRecover = rootView.findViewById(id);
      if (ivOperationRecover == null) {
        break missingId;
      }

      id = R.id.iv_operation_zoom;
      ImageView ivOperationZoom = rootView.findViewById(id);
      if (ivOperationZoom == null) {
        break missingId;
      }

      id = R.id.tv_operate_time;
      TextView tvOperateTime = rootView.findViewById(id);
      if (tvOperateTime == null) {
        break missingId;
      }

      return new MyviewMiddleOperationBinding(rootView, ivOperationCancel, ivOperationPlay,
          ivOperationRecover, ivOperationZoom, tvOperateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
