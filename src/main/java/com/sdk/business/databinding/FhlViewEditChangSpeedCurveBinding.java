/*
 * Binds the fhl_view_edit_chang_speed_curve layout into an existing container, which serves as the
 * root: inflate adds the layout's views to parent, and bind then searches parent. bind resolves
 * eleven children by id, among them the NvBezierSpeedView, the point image and mask, the curve
 * name, the from and to time labels, and the reset and confirm controls. It returns a binding only
 * when all are found. The lookups run in the order the fields are declared, so when several are
 * absent the exception names the earliest in that order. No cast is applied to the root, so any
 * View whose subtree holds these ids can be bound.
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

public final class FhlViewEditChangSpeedCurveBinding implements ViewBinding {
  /**
   * Holds parent when built through inflate, so getRoot returns the container, not a view from
   * this layout.
   */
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

  private FhlViewEditChangSpeedCurveBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivPoint, @NonNull NvBezierSpeedView speedView,
      @NonNull TextView tvCurveName, @NonNull TextView tvFromTime, @NonNull TextView tvPoint,
      @NonNull TextView tvReset, @NonNull TextView tvToTime, @NonNull View vBottomLine,
      @NonNull View vPointMask) {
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
  public static FhlViewEditChangSpeedCurveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime; this throws a NullPointerException
    // with the message parent before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches because parent is non-null, so the layout's views become children of parent and are
    // found when bind searches it.
    inflater.inflate(R.layout.fhl_view_edit_chang_speed_curve, parent);
    return bind(parent);
  }

  @NonNull
  public static FhlViewEditChangSpeedCurveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // Reached only after all eleven lookups have returned non-null views.
      return new FhlViewEditChangSpeedCurveBinding(rootView, ivArrow, ivConfirm, ivPoint, speedView,
          tvCurveName, tvFromTime, tvPoint, tvReset, tvToTime, vBottomLine, vPointMask);
    }
    // Uses the id last assigned in the block, which is the first one whose lookup failed; for
    // example, a layout without v_point_mask passes ten checks and then reports that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
