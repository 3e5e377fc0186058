/*
 * Binds the speed-curve editing panel, which is inflated directly into a caller-supplied parent.
 * inflate attaches the layout's content to parent and hands parent to bind, so getRoot returns
 * that parent, not a view created here. bind looks up eleven required children in a fixed order
 * and either builds the binding or throws naming the first ID not found. The private constructor
 * is reachable only through bind, so each public field is non-null once an instance exists.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.material.NvBezierSpeedView;
import com.sdk.business.R;

public final class ViewEditChangSpeedCurveBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final NvBezierSpeedView speedView;

  @NonNull
  public final TextView tvCurveName;

  @NonNull
  public final TextView tvFromTime;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvToTime;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vPointMask;

  private ViewEditChangSpeedCurveBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivPoint,
      @NonNull NvBezierSpeedView speedView, @NonNull TextView tvCurveName,
      @NonNull TextView tvFromTime, @NonNull TextView tvPoint, @NonNull TextView tvReset,
      @NonNull TextView tvToTime, @NonNull View vBottomLine, @NonNull View vPointMask) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivConfirm = ivConfirm;
    this.ivPoint = ivPoint;
    this.speedView = speedView;
    this.tvCurveName = tvCurveName;
    this.tvFromTime = tvFromTime;
    this.tvPoint = tvPoint;
    this.tvReset = tvReset;
    this.tvToTime = tvToTime;
    this.vBottomLine = vBottomLine;
    this.vPointMask = vPointMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditChangSpeedCurveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is only a hint. Without this check, inflate would accept the null
    // and bind would then fail on a null root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the content, so the views end up as descendants of
    // parent.
    inflater.inflate(R.layout.view_edit_chang_speed_curve, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEditChangSpeedCurveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // Lookups run in field order, and when several views are missing only the first in this order
    // is reported. For example, with both tv_point and tv_reset absent, the message names
    // tv_point.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.speed_view;
      NvBezierSpeedView speedView = rootView.findViewById(id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.tv_curve_name;
      TextView tvCurveName = rootView.findViewById(id);
      if (tvCurveName == null) {
        break missingId;
      }

      id = R.id.tv_from_time;
      TextView tvFromTime = rootView.findViewById(id);
      if (tvFromTime == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_to_time;
      TextView tvToTime = rootView.findViewById(id);
      if (tvToTime == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_point_mask;
      View vPointMask = rootView.findViewById(id);
      if (vPointMask == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root stored is the view passed in, so
      // after inflate it is the parent.
      return new ViewEditChangSpeedCurveBinding(rootView, ivArrow, ivConfirm, ivPoint, speedView,
          tvCurveName, tvFromTime, tvPoint, tvReset, tvToTime, vBottomLine, vPointMask);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into the full
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
