/*
 * Holds typed references to the five views of layout aft_view_canvas_style, a button row and a
 * RecyclerView, bound from the parent they are inflated into. inflate attaches the layout's
 * children directly to the caller's parent, then runs bind on that same parent, so getRoot returns
 * the parent. bind resolves the ids in a fixed order and turns the first miss into an exception
 * naming the resource.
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

public final class AftViewCanvasStyleBinding implements ViewBinding {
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

  private AftViewCanvasStyleBinding(@NonNull View rootView, @NonNull ImageView ivApplyAll,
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
    return rootView;
  }

  @NonNull
  public static AftViewCanvasStyleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent, so this check throws before inflate can
    // run. Inflating attaches to the parent, which means a parent is required here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.aft_view_canvas_style, parent);
    return bind(parent);
  }

  @NonNull
  public static AftViewCanvasStyleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, so when several views are absent, only the first missing one in
    // this order is reported.
    missingId: {
      id = R.id.iv_apply_all;
      ImageView ivApplyAll = rootView.findViewById(id);
      if (ivApplyAll == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_apply_all;
      TextView tvApplyAll = rootView.findViewById(id);
      if (tvApplyAll == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new AftViewCanvasStyleBinding(rootView, ivApplyAll, ivConfirm, recyclerView,
          tvApplyAll, vBottomLine);
    }
    // getResourceName turns the numeric id into its resource name, so the message names a view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
