/*
 * Binds the three views of layout base_item_view_speed_layout, two TextViews and an ImageView,
 * under a root that must be a LinearLayout. inflate builds a new root, adds it to the parent only
 * when asked, and passes it to bind. bind finds each id in a fixed order, throws naming the first
 * absent one, and otherwise casts the root and builds the binding.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class BaseItemViewSpeedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baseItemViewSpeedText;

  @NonNull
  public final TextView baseItemViewTimeText;

  @NonNull
  public final ImageView imageSpeed;

  private BaseItemViewSpeedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baseItemViewSpeedText, @NonNull TextView baseItemViewTimeText,
      @NonNull ImageView imageSpeed) {
    this.rootView = rootView;
    this.baseItemViewSpeedText = baseItemViewSpeedText;
    this.baseItemViewTimeText = baseItemViewTimeText;
    this.imageSpeed = imageSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemViewSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached, and its layout attributes get no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemViewSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams fit it. Because attach is false, the root is added
    // below only when attachToParent is true, and a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.base_item_view_speed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemViewSpeedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checking base_item_view_speed_text first means that if it and image_speed are both absent,
    // the message names only base_item_view_speed_text.
    missingId: {
      id = R.id.base_item_view_speed_text;
      TextView baseItemViewSpeedText = rootView.findViewById(id);
      if (baseItemViewSpeedText == null) {
        break missingId;
      }

      id = R.id.base_item_view_time_text;
      TextView baseItemViewTimeText = rootView.findViewById(id);
      if (baseItemViewTimeText == null) {
        break missingId;
      }

      id = R.id.image_speed;
      ImageView imageSpeed = rootView.findViewById(id);
      if (imageSpeed == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and any other root type throws ClassCastException
      // here.
      return new BaseItemViewSpeedLayoutBinding((LinearLayout) rootView, baseItemViewSpeedText,
          baseItemViewTimeText, imageSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
