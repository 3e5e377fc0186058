/*
 * Binds the common_dialog layout: a LinearLayout root with a title and divider line, two tip texts
 * and left and right confirm texts. Callers inflate it through either overload or attach to an
 * existing tree with bind; every path resolves all six children, in the order of the fields, and
 * throws NullPointerException naming the first id that cannot be found.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirmLeft;

  @NonNull
  public final TextView tvConfirmRight;

  @NonNull
  public final TextView tvFirstTip;

  @NonNull
  public final TextView tvSecondTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTitleLine;

  private CommonDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirmLeft,
      @NonNull TextView tvConfirmRight, @NonNull TextView tvFirstTip,
      @NonNull TextView tvSecondTip, @NonNull TextView tvTitle, @NonNull View vTitleLine) {
    this.rootView = rootView;
    this.tvConfirmLeft = tvConfirmLeft;
    this.tvConfirmRight = tvConfirmRight;
    this.tvFirstTip = tvFirstTip;
    this.tvSecondTip = tvSecondTip;
    this.tvTitle = tvTitle;
    this.vTitleLine = vTitleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached dialog body: parent is null and attach is false, so the
    // branch that calls addView is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id before the lookup so that, on a break, the handler below still knows
      // which view was missing; e.g. if only tv_first_tip is absent, both confirm views are found
      // and id holds tv_first_tip at the break.
      id = R.id.tv_confirm_left;
      TextView tvConfirmLeft = rootView.findViewById(id);
      if (tvConfirmLeft == null) {
        break missingId;
      }

      id = R.id.tv_confirm_right;
      TextView tvConfirmRight = rootView.findViewById(id);
      if (tvConfirmRight == null) {
        break missingId;
      }

      id = R.id.tv_first_tip;
      TextView tvFirstTip = rootView.findViewById(id);
      if (tvFirstTip == null) {
        break missingId;
      }

      id = R.id.tv_second_tip;
      TextView tvSecondTip = rootView.findViewById(id);
      if (tvSecondTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      View vTitleLine = rootView.findViewById(id);
      if (vTitleLine == null) {
        break missingId;
      }

      // All six views come from the root's own tree, and the root must be a LinearLayout for this
      // cast to pass.
      return new CommonDialogBinding((LinearLayout) rootView, tvConfirmLeft, tvConfirmRight,
          tvFirstTip, tvSecondTip, tvTitle, vTitleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
