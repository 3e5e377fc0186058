/*
 * Binds the view_canvas_blur resource, whose views are inflated directly into a required parent.
 * The parent then serves as the binding's root. bind looks up two ImageViews, a RecyclerView, a
 * TextView and a plain View in a fixed order. It stops with a NullPointerException naming the
 * first ID not found.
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

public final class ViewCanvasBlurBinding implements ViewBinding {
  /**
   * Kept as a plain View because it is whatever parent or view was passed in, not a fixed layout
   * type.
   */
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

  /**
   * Typed as View, so any view class carrying v_bottom_line satisfies the lookup.
   */
  @NonNull
  public final View vBottomLine;

  private ViewCanvasBlurBinding(@NonNull View rootView, @NonNull ImageView ivApplyAll,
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
  public static ViewCanvasBlurBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard, because the layout's views can only be inflated into an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload adds the inflated views to parent, so binding runs on parent. A same-ID view
    // already inside parent may be matched first.
    inflater.inflate(R.layout.view_canvas_blur, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCanvasBlurBinding bind(@NonNull View rootView) {
    int id;
    // Every break skips the remaining lookups, so only the first absent ID is reported.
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

      // No cast is applied; rootView is stored exactly as given.
      return new ViewCanvasBlurBinding(rootView, ivApplyAll, ivConfirm, recyclerView, tvApplyAll,
          vBottomLine);
    }
    // Looks up the resource name of the failing ID to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
