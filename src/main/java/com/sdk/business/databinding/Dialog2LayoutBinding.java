/*
 * Gives typed access to the dialog2_layout views: two button texts, a check box with its label and
 * Group, a content text, a divider and a tip text under a ConstraintLayout root. The inflate
 * methods load the layout and end in bind. bind resolves the eight children by ID in a fixed
 * order. The first missing child stops binding and is named in a NullPointerException.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class Dialog2LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView checkboxContent;

  /**
   * A ConstraintLayout Group, found by ID like any other child.
   */
  @NonNull
  public final Group checkboxLayout;

  @NonNull
  public final TextView dialogContent;

  /**
   * Held as a plain View, so any view class under the line ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView tipTv;

  private Dialog2LayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
      @NonNull CheckBox checkbox, @NonNull TextView checkboxContent, @NonNull Group checkboxLayout,
      @NonNull TextView dialogContent, @NonNull View line, @NonNull TextView sureBtn,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.checkbox = checkbox;
    this.checkboxContent = checkboxContent;
    this.checkboxLayout = checkboxLayout;
    this.dialogContent = dialogContent;
    this.line = line;
    this.sureBtn = sureBtn;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation; the view is then
   * attached with addView only if attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static Dialog2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // With eight lookups in order, id after a break names the first missing one; if
    // checkbox_layout is absent, the first three are found and the message names checkbox_layout.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_content;
      TextView checkboxContent = rootView.findViewById(id);
      if (checkboxContent == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      Group checkboxLayout = rootView.findViewById(id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new Dialog2LayoutBinding((ConstraintLayout) rootView, cancelBtn, checkbox,
          checkboxContent, checkboxLayout, dialogContent, line, sureBtn, tipTv);
    }
    // Turns the numeric ID into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
