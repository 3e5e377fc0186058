/*
 * Binds the dialog_delete_draft layout: a RelativeLayout root, also kept as itemMain, with title,
 * cancel and delete TextViews. bind finds the three texts by id and returns a binding only if all
 * exist, throwing with the first absent id otherwise. inflate loads the layout and calls bind.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class DialogDeleteDraftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemMain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  private DialogDeleteDraftBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemMain, @NonNull TextView tvCancel, @NonNull TextView tvDelete,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemMain = itemMain;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; no parent is given for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater does not attach; the addView below does when attachToParent is
    // true, and it then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_delete_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteDraftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemMain is the root itself, not a lookup, so the root must be a RelativeLayout or this
      // cast throws ClassCastException.
      RelativeLayout itemMain = (RelativeLayout) rootView;

      // Each id is stored before its search; if tv_cancel is present but tv_delete is absent, the
      // message names tv_delete and tv_title is skipped.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDeleteDraftBinding((RelativeLayout) rootView, itemMain, tvCancel, tvDelete,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
