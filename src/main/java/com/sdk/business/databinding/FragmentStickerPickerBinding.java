/*
 * Gives typed access to the sticker picker layout: a content RecyclerView and a LabelRecyclerView
 * under a LinearLayout root. inflate builds R.layout.fragment_sticker_picker and hands it to bind.
 * bind resolves both lists by id and returns a binding only if both are found. Otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.LabelRecyclerView;
import com.sdk.business.R;

public final class FragmentStickerPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LabelRecyclerView rvLabel;

  private FragmentStickerPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull LabelRecyclerView rvLabel) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.rvLabel = rvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done below, so parent only supplies layout params; if
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sticker_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerPickerBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its resource name.
    int id;
    missingId: {
      // rv_content is checked before rv_label, so a layout missing both reports rv_content; a view
      // under rv_label that is not a LabelRecyclerView fails at the assignment with
      // ClassCastException, not here.
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_label;
      LabelRecyclerView rvLabel = rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type is caught only after both lists
      // are found.
      return new FragmentStickerPickerBinding((LinearLayout) rootView, rvContent, rvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
