/*
 * Gives typed access to the three child views of the ae_item_edit_text layout: two TextViews and a
 * nested FrameLayout, under a FrameLayout root. inflate creates the view tree and passes it to
 * bind, which resolves every id before building the binding, so a caller never gets a partly
 * filled instance.
 */
package com.lanrorex.aevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrorex.aevideo.R;

public final class AeItemEditTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both choose and the root are FrameLayouts; choose is a child found by id, while the root is
   * held separately and returned from getRoot.
   */
  @NonNull
  public final FrameLayout choose;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView tips;

  private AeItemEditTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout choose,
      @NonNull TextView textContent, @NonNull TextView tips) {
    this.rootView = rootView;
    this.choose = choose;
    this.textContent = textContent;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AeItemEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AeItemEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout root. A true flag is
    // handled by the addView call after this line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ae_item_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AeItemEditTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.choose;
      FrameLayout choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tips;
      // tips is the last check, so reaching the constructor means choose and text_content were
      // already found.
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new AeItemEditTextBinding((FrameLayout) rootView, choose, textContent, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
