/*
 * Binds the dialog_compound_caption_edit layout, a ConstraintLayout root with a finish TextView
 * and a RecyclerView; bind finds both by id, and inflate routes the inflated root through bind.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class DialogCompoundCaptionEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView finishBtn;

  /**
   * bind only captures this view and sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvCompText;

  private DialogCompoundCaptionEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView finishBtn, @NonNull RecyclerView rvCompText) {
    this.rootView = rootView;
    this.finishBtn = finishBtn;
    this.rvCompText = rvCompText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompoundCaptionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompoundCaptionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by the addView below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_compound_caption_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompoundCaptionEditBinding bind(@NonNull View rootView) {
    int id;
    // With just two lookups, a break reports finish_btn if it is absent and rvCompText otherwise;
    // the id variable carries that choice to the error path.
    missingId: {
      id = R.id.finish_btn;
      TextView finishBtn = rootView.findViewById(id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.rvCompText;
      RecyclerView rvCompText = rootView.findViewById(id);
      if (rvCompText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found.
      return new DialogCompoundCaptionEditBinding((ConstraintLayout) rootView, finishBtn,
          rvCompText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
