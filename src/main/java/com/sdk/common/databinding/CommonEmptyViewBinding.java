/*
 * Binds the common_empty_view layout to typed fields. inflate builds the tree and hands it to
 * bind, which finds the image and tip views by id and throws with the missing id's name if either
 * is absent. The root is returned as a NestedScrollView, and the child fields never change after
 * binding.
 */
package com.sdk.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class CommonEmptyViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivEmptyPic;

  @NonNull
  public final TextView tvTip;

  private CommonEmptyViewBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivEmptyPic, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivEmptyPic = ivEmptyPic;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so parent only supplies layout params. Attaching is done by hand
    // below, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.common_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyViewBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_empty_pic;
      ImageView ivEmptyPic = rootView.findViewById(id);
      if (ivEmptyPic == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails this cast with ClassCastException.
      return new CommonEmptyViewBinding((NestedScrollView) rootView, ivEmptyPic, tvTip);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_tip reports a name ending
    // in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
