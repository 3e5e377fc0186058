/*
 * Binds the confirm_dialog layout to typed fields for a message, negative and positive text views,
 * and two divider views under a FrameLayout root. inflate builds the tree without attaching and
 * passes it to bind. bind resolves each view by id in turn and throws with the resource name of
 * the first id it cannot find.
 */
package com.sdk.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  /**
   * Both dividers are typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewHDivider;

  @NonNull
  public final View viewVDivider;

  private ConfirmDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMessage,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive, @NonNull View viewHDivider,
      @NonNull View viewVDivider) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.viewHDivider = viewHDivider;
    this.viewVDivider = viewVDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the parent's layout params while leaving attachment to the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error message.
    int id;
    // Lookups run in field order, so if several views are missing only the first is reported,
    // tv_message before tv_negative and so on.
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.view_h_divider;
      View viewHDivider = rootView.findViewById(id);
      if (viewHDivider == null) {
        break missingId;
      }

      id = R.id.view_v_divider;
      View viewVDivider = rootView.findViewById(id);
      if (viewVDivider == null) {
        break missingId;
      }

      // Reaching here means all five lookups succeeded; the root must be a FrameLayout or the cast
      // throws.
      return new ConfirmDialogBinding((FrameLayout) rootView, tvMessage, tvNegative, tvPositive,
          viewHDivider, viewVDivider);
    }
    // A missing view_v_divider, for example, yields a name of the package:id/view_v_divider form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
