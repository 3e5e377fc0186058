/*
 * Binds the cut_layout_edit_bottom_view layout: a button, an edit field and an input-count label,
 * with the root LinearLayout itself also exposed as cutEditorDialogParent. inflate builds the tree
 * and passes its root to bind. bind checks the looked-up children and fills the private
 * constructor.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class CutLayoutEditBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cutEditorDialogBtn;

  @NonNull
  public final EditText cutEditorDialogEdit;

  @NonNull
  public final LinearLayout cutEditorDialogParent;

  @NonNull
  public final TextView inputNum;

  /**
   * Private, so instances come only from bind with every reference non-null.
   */
  private CutLayoutEditBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button cutEditorDialogBtn, @NonNull EditText cutEditorDialogEdit,
      @NonNull LinearLayout cutEditorDialogParent, @NonNull TextView inputNum) {
    this.rootView = rootView;
    this.cutEditorDialogBtn = cutEditorDialogBtn;
    this.cutEditorDialogEdit = cutEditorDialogEdit;
    this.cutEditorDialogParent = cutEditorDialogParent;
    this.inputNum = inputNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutLayoutEditBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached, without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutLayoutEditBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cut_layout_edit_bottom_view, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutLayoutEditBottomViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID.
    int id;
    // id always holds the ID being searched, so a break reports the first missing view in this
    // order.
    missingId: {
      id = R.id.cut_editor_dialog_btn;
      Button cutEditorDialogBtn = rootView.findViewById(id);
      if (cutEditorDialogBtn == null) {
        break missingId;
      }

      id = R.id.cut_editor_dialog_edit;
      EditText cutEditorDialogEdit = rootView.findViewById(id);
      if (cutEditorDialogEdit == null) {
        break missingId;
      }

      // The root itself fills this field, with no lookup or null check, so cutEditorDialogParent
      // and getRoot() return the same object. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout cutEditorDialogParent = (LinearLayout) rootView;

      id = R.id.input_num;
      TextView inputNum = rootView.findViewById(id);
      if (inputNum == null) {
        break missingId;
      }

      return new CutLayoutEditBottomViewBinding((LinearLayout) rootView, cutEditorDialogBtn,
          cutEditorDialogEdit, cutEditorDialogParent, inputNum);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
