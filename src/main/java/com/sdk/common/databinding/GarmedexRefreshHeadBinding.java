/*
 * inflate builds the garmedex_refresh_head tree detached and passes it to bind. bind finds the
 * rotate_img image view and the txt text view by id and builds the holder only when both exist.
 */
package com.sdk.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

/**
 * Typed access to the views of garmedex_refresh_head, whose root is a ConstraintLayout.
 */
public final class GarmedexRefreshHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rotateImg;

  @NonNull
  public final TextView txt;

  private GarmedexRefreshHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rotateImg, @NonNull TextView txt) {
    this.rootView = rootView;
    this.rotateImg = rotateImg;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarmedexRefreshHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarmedexRefreshHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout params without attaching; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.garmedex_refresh_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarmedexRefreshHeadBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error message.
    int id;
    // rotate_img is checked before txt, so it is the one reported when both are missing.
    missingId: {
      id = R.id.rotate_img;
      ImageView rotateImg = rootView.findViewById(id);
      if (rotateImg == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      // Both children were found; a root other than a ConstraintLayout fails this cast.
      return new GarmedexRefreshHeadBinding((ConstraintLayout) rootView, rotateImg, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package:id/entry name, for example one ending in id/txt if the
    // text view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
