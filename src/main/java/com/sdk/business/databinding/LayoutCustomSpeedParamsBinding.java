/*
 * Binds the layout_custom_speed_params views into a parent that the caller supplies, instead of
 * giving them a root of their own. inflate adds the layout's content straight into parent and then
 * runs bind on parent. The binding's root is therefore the caller's view, and the five fields
 * point at views inside it. There is no overload without a parent, and bind accepts any View as
 * its root with no cast.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class LayoutCustomSpeedParamsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout data;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final LinearLayout viewMask;

  @NonNull
  public final View viewShadow;

  private LayoutCustomSpeedParamsBinding(@NonNull View rootView, @NonNull LinearLayout data,
      @NonNull TextView tvSpeed, @NonNull View viewBackground, @NonNull LinearLayout viewMask,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.data = data;
    this.tvSpeed = tvSpeed;
    this.viewBackground = viewBackground;
    this.viewMask = viewMask;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomSpeedParamsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected explicitly with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to the non-null parent, so the new
    // views end up inside parent.
    inflater.inflate(R.layout.layout_custom_speed_params, parent);
    // bind searches all of parent's subtree; if parent already holds views with any of these ids,
    // findViewById may return one of those instead of a newly inflated view.
    return bind(parent);
  }

  @NonNull
  public static LayoutCustomSpeedParamsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.data;
      LinearLayout data = rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_mask;
      LinearLayout viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // No cast is needed, because rootView is stored as the plain View it was given.
      return new LayoutCustomSpeedParamsBinding(rootView, data, tvSpeed, viewBackground, viewMask,
          viewShadow);
    }
    // The message names the first of data, tv_speed, view_background, view_mask and view_shadow,
    // in that order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
