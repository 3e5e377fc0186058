/*
 * Both inflate methods end in bind, which requires rotate_img and txt to be present. If either is
 * absent, bind throws and names the first id it could not find, in that lookup order.
 */
package com.sdk.business.databinding;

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
 * Binding for garmedex_refresh_head: a ConstraintLayout root with the rotating image and a text
 * label.
 */
public final class GarmedexRefreshHeadBinding implements ViewBinding {
  /**
   * The root stays private, is reachable only through getRoot, and is the same view that was
   * passed to bind.
   */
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
    // The parent is used only for layout params. When attachToParent is true, the following
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.garmedex_refresh_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarmedexRefreshHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rotate_img is checked before txt. If both are absent, the message names rotate_img, because
    // the first break happens there.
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

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new GarmedexRefreshHeadBinding((ConstraintLayout) rootView, rotateImg, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
