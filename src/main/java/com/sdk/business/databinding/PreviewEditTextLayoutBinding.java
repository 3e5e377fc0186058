/*
 * Binds the preview_edit_text_layout layout, a ConstraintLayout root that holds an EditText and a
 * TextView used as the finish control. inflate builds the root and optionally adds it to a parent.
 * bind then finds both children in order, and the first one missing ends the lookup with an
 * exception naming its resource.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class PreviewEditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView finishBtn;

  private PreviewEditTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull TextView finishBtn) {
    this.rootView = rootView;
    this.editText = editText;
    this.finishBtn = finishBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes unresolved until the root is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root can be returned and bound even when no parent is given;
    // addView is a separate, optional step.
    View root = inflater.inflate(R.layout.preview_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewEditTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If edit_text is missing, finish_btn is never searched for, and the message names edit_text.
    missingId: {
      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      TextView finishBtn = rootView.findViewById(id);
      if (finishBtn == null) {
        break missingId;
      }

      // The root cast happens last, so it only runs once both children have been found.
      return new PreviewEditTextLayoutBinding((ConstraintLayout) rootView, editText, finishBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
