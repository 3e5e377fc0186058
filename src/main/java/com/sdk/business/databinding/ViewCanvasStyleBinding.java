/*
 * Binds the canvas style panel's views, including a RecyclerView, to typed fields. inflate adds
 * the layout's children to the given container and then hands that same container to bind. bind
 * looks up each required id in a fixed order and throws with the resource name of the first one
 * that is not found. A finished binding always holds non-null references to all five views.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ViewCanvasStyleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivApplyAll;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvApplyAll;

  @NonNull
  public final View vBottomLine;

  private ViewCanvasStyleBinding(@NonNull View rootView, @NonNull ImageView ivApplyAll,
      @NonNull ImageView ivConfirm, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvApplyAll, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ivApplyAll = ivApplyAll;
    this.ivConfirm = ivConfirm;
    this.recyclerView = recyclerView;
    this.tvApplyAll = tvApplyAll;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the view bind searched, which is the supplied parent when the binding was made
    // through inflate.
    return rootView;
  }

  @NonNull
  public static ViewCanvasStyleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is needed because the inflater adds the layout's views into it and bind reads
    // them back from it. Without a parent there would be no view to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_canvas_style, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCanvasStyleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that the code after the block can turn the failing id
    // into a readable resource name such as its type and entry.
    missingId: {
      id = R.id.iv_apply_all;
      ImageView ivApplyAll = (ImageView) rootView.findViewById(id);
      if (ivApplyAll == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = (ImageView) rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The cast assumes the view with this id is a RecyclerView. A view of another type throws
      // ClassCastException instead of the missing-view error.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_apply_all;
      TextView tvApplyAll = (TextView) rootView.findViewById(id);
      if (tvApplyAll == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new ViewCanvasStyleBinding(rootView, ivApplyAll, ivConfirm, recyclerView, tvApplyAll,
          vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
