/*
 * Binds the keyframe-curve panel, inflated directly into a caller-supplied parent. inflate
 * attaches the layout's content to parent and passes parent to bind, so the binding's root is that
 * parent rather than a new view. bind resolves four required views: a bezier view, a confirm
 * image, a text view and a bottom line. It throws naming the first absent one before any binding
 * is built.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.material.NvBezierFrameView;
import com.sdk.business.R;

public final class ViewEditChangeKeyFrameCurveBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NvBezierFrameView bezierView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final TextView text;

  @NonNull
  public final View vBottomLine;

  private ViewEditChangeKeyFrameCurveBinding(@NonNull View rootView,
      @NonNull NvBezierFrameView bezierView, @NonNull ImageView ivConfirm, @NonNull TextView text,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.bezierView = bezierView;
    this.ivConfirm = ivConfirm;
    this.text = text;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditChangeKeyFrameCurveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against null because @NonNull is only an annotation. A null parent would otherwise
    // get past inflate and fail inside bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching happens inside this call because parent is non-null.
    inflater.inflate(R.layout.view_edit_change_key_frame_curve, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEditChangeKeyFrameCurveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // Checks run in field order, and a break carries the last tried id to the throw below.
    missingId: {
      id = R.id.bezier_view;
      NvBezierFrameView bezierView = rootView.findViewById(id);
      if (bezierView == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Every stored view is non-null here, because each null result broke out above.
      return new ViewEditChangeKeyFrameCurveBinding(rootView, bezierView, ivConfirm, text,
          vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
