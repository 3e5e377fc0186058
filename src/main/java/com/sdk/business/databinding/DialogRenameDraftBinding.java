/*
 * Gives typed access to the dialog_rename_draft layout: a RelativeLayout root holding a confirm
 * Button, an EditText for the draft name, a cancel ImageView and a hint TextView. inflate builds
 * the tree and passes it to bind. bind finds each child by id and throws on the first one absent;
 * otherwise it builds the binding through the private constructor.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

/**
 * Holds references only; no listeners or text are set here, so callers wire behaviour onto these
 * fields after they get the binding.
 */
public final class DialogRenameDraftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etDraftName;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvHint;

  private DialogRenameDraftBinding(@NonNull RelativeLayout rootView, @NonNull Button btConfirm,
      @NonNull EditText etDraftName, @NonNull ImageView ivCancel, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etDraftName = etDraftName;
    this.ivCancel = ivCancel;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching happens in the next step when asked for.
    View root = inflater.inflate(R.layout.dialog_rename_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameDraftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // The id variable tracks the current lookup, so after a break it still names the view that
      // was missing.
      id = R.id.bt_confirm;
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_draft_name;
      EditText etDraftName = rootView.findViewById(id);
      if (etDraftName == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The unchecked cast assumes a RelativeLayout root; any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new DialogRenameDraftBinding((RelativeLayout) rootView, btConfirm, etDraftName,
          ivCancel, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
