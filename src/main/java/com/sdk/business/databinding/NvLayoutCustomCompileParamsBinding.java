/*
 * Keeps typed references to the five views of the nv_layout_custom_compile_params layout. Like the
 * other parent-rooted bindings, inflate attaches the layout's views into the given parent and
 * binds against that parent. bind checks the ids in order and reports the first one missing by its
 * resource name.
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

public final class NvLayoutCustomCompileParamsBinding implements ViewBinding {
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

  private NvLayoutCustomCompileParamsBinding(@NonNull View rootView, @NonNull LinearLayout data,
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
  public static NvLayoutCustomCompileParamsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null, so a null parent fails here with a named
    // exception before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent is non-null here, so this call attaches the inflated views to it, and the result is
    // bound through parent.
    inflater.inflate(R.layout.nv_layout_custom_compile_params, parent);
    return bind(parent);
  }

  @NonNull
  public static NvLayoutCustomCompileParamsBinding bind(@NonNull View rootView) {
    int id;
    // viewBackground and viewShadow are read as plain View, so any widget with those ids passes.
    // The LinearLayout and TextView lookups throw ClassCastException on assignment if their id
    // points to a different type.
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

      return new NvLayoutCustomCompileParamsBinding(rootView, data, tvSpeed, viewBackground,
          viewMask, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
