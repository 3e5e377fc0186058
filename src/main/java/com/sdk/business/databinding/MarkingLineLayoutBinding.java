/*
 * Binds a layout that adds its views directly into a caller's container, which then acts as the
 * root, and exposes the one RecyclerView it must contain. inflate attaches the layout into the
 * given non-null parent and binds that parent. bind throws, naming the ID, if the RecyclerView is
 * not found.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class MarkingLineLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvEditorMarkline;

  private MarkingLineLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rvEditorMarkline) {
    this.rootView = rootView;
    this.rvEditorMarkline = rvEditorMarkline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkingLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, which is why bind searches parent
    // rather than a returned view.
    inflater.inflate(R.layout.marking_line_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MarkingLineLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_editor_markline;
      RecyclerView rvEditorMarkline = rootView.findViewById(id);
      if (rvEditorMarkline == null) {
        break missingId;
      }

      return new MarkingLineLayoutBinding(rootView, rvEditorMarkline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
