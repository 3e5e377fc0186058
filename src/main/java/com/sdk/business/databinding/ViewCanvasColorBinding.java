/*
 * Gives typed access to the five child views of the canvas color panel, so callers can use fields
 * instead of repeated findViewById calls. The two-argument inflate adds the layout's views
 * straight into a container the caller supplies. bind then searches that container for each
 * required child and fails at once, naming the resource, if any child is missing. Every field is
 * set once in the private constructor, so a binding exists only when all five views were found.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.MYMultiColorView;
import com.sdk.business.R;

public final class ViewCanvasColorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivApplyAll;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final MYMultiColorView multiColorView;

  @NonNull
  public final TextView tvApplyAll;

  @NonNull
  public final View vBottomLine;

  private ViewCanvasColorBinding(@NonNull View rootView, @NonNull ImageView ivApplyAll,
      @NonNull ImageView ivConfirm, @NonNull MYMultiColorView multiColorView,
      @NonNull TextView tvApplyAll, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ivApplyAll = ivApplyAll;
    this.ivConfirm = ivConfirm;
    this.multiColorView = multiColorView;
    this.tvApplyAll = tvApplyAll;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever view bind searched. When the binding comes from inflate, that is the
    // caller's container and not a view created by this layout.
    return rootView;
  }

  @NonNull
  public static ViewCanvasColorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the new views to parent, and bind then searches parent
    // itself. A null parent is therefore rejected before any inflation work starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_canvas_color, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCanvasColorBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block into a single error path. Because id
    // always holds the last id tried, the exception names the first missing view in this lookup
    // order.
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

      id = R.id.multi_color_view;
      MYMultiColorView multiColorView = (MYMultiColorView) rootView.findViewById(id);
      if (multiColorView == null) {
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

      return new ViewCanvasColorBinding(rootView, ivApplyAll, ivConfirm, multiColorView, tvApplyAll,
          vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
