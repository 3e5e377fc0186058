/*
 * Holds typed references to the five views of layout aft_view_canvas_color and creates them from a
 * parent that the layout is inflated into. inflate adds the layout's views straight into the given
 * parent and then binds against that parent. As a result, getRoot returns the caller's parent, not
 * a new view. bind looks up each view by id in a fixed order and stops at the first one that is
 * absent.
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

public final class AftViewCanvasColorBinding implements ViewBinding {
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

  /**
   * Private, and called only from bind, which passes it only views it has already found and
   * checked for null.
   */
  private AftViewCanvasColorBinding(@NonNull View rootView, @NonNull ImageView ivApplyAll,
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
    return rootView;
  }

  @NonNull
  public static AftViewCanvasColorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at runtime, so this explicit test makes a null parent
    // fail with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.aft_view_canvas_color, parent);
    return bind(parent);
  }

  @NonNull
  public static AftViewCanvasColorBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the id it was
    // searching for. For example, if iv_confirm is absent, id equals R.id.iv_confirm and the
    // exception names that resource.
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

      id = R.id.multi_color_view;
      MYMultiColorView multiColorView = rootView.findViewById(id);
      if (multiColorView == null) {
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

      return new AftViewCanvasColorBinding(rootView, ivApplyAll, ivConfirm, multiColorView,
          tvApplyAll, vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
