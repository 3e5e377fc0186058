/*
 * Binds the two child views of the ae_dialog_text_edit layout, an EditText and an ImageView under
 * a FrameLayout root, into one immutable object. Both inflate overloads lead into bind, which
 * looks the views up by id and either returns a complete binding or throws.
 */
package com.lanrorex.aevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrorex.aevideo.R;

public final class AeDialogTextEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView finishBtn;

  private AeDialogTextEditBinding(@NonNull FrameLayout rootView, @NonNull EditText editText,
      @NonNull ImageView finishBtn) {
    this.rootView = rootView;
    this.editText = editText;
    this.finishBtn = finishBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AeDialogTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AeDialogTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens next, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.ae_dialog_text_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AeDialogTextEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // edit_text is checked before finish_btn, so when both are absent the exception names
      // edit_text.
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      ImageView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new AeDialogTextEditBinding((FrameLayout) rootView, editText, finishBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, for example ending in
    // id/finish_btn when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
