/*
 * Binds the views of the aft_record_view layout to typed final fields. inflate builds the tree
 * from that layout, and bind looks up six child views by id, including an AudioActionView and a
 * plain View, and uses the root LinearLayout itself as llBottomMenu. The binding is built only
 * when every lookup succeeds.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.audio.AudioActionView;
import com.sdk.business.R;

public final class AftRecordViewBinding implements ViewBinding {
  /**
   * Same LinearLayout as llBottomMenu, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final AudioActionView ivRecord;

  @NonNull
  public final ImageView ivRecordOk;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTips;

  /**
   * Kept as the base View class, so bind does no cast for it and only a missing id fails.
   */
  @NonNull
  public final View viewBottomLine;

  private AftRecordViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull AudioActionView ivRecord,
      @NonNull ImageView ivRecordOk, @NonNull LinearLayout llBottomMenu,
      @NonNull TextView tvRecordTime, @NonNull TextView tvRecordTips,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivRecord = ivRecord;
    this.ivRecordOk = ivRecordOk;
    this.llBottomMenu = llBottomMenu;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTips = tvRecordTips;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached here, so both paths reach
    // bind the same way.
    View root = inflater.inflate(R.layout.aft_record_view, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftRecordViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // id is set before each search, so the exception names the first absent view in the order
    // cl_bottom, iv_record, iv_record_ok, tv_record_time, tv_record_tips, view_bottom_line.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = (ConstraintLayout) rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_record;
      AudioActionView ivRecord = (AudioActionView) rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_record_ok;
      ImageView ivRecordOk = (ImageView) rootView.findViewById(id);
      if (ivRecordOk == null) {
        break missingId;
      }

      // Assigned from the root without an id, so it sits between lookups without changing which id
      // a later break reports. A non-LinearLayout root throws ClassCastException here.
      LinearLayout llBottomMenu = (LinearLayout) rootView;

      id = R.id.tv_record_time;
      TextView tvRecordTime = (TextView) rootView.findViewById(id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_record_tips;
      TextView tvRecordTips = (TextView) rootView.findViewById(id);
      if (tvRecordTips == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // No cast here, so a view of any class under this id is accepted.
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new AftRecordViewBinding((LinearLayout) rootView, clBottom, ivRecord, ivRecordOk,
          llBottomMenu, tvRecordTime, tvRecordTips, viewBottomLine);
    }
    // The numeric id is resolved to its resource name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
