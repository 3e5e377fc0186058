/*
 * Binds the item_debug_log layout, whose LinearLayout root holds three required TextViews. Either
 * inflate overload inflates the layout and hands the root to bind, which resolves every child or
 * throws. Callers then read the public final fields directly.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemDebugLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApi;

  @NonNull
  public final TextView tvParams;

  @NonNull
  public final TextView tvResponse;

  private ItemDebugLogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvApi,
      @NonNull TextView tvParams, @NonNull TextView tvResponse) {
    this.rootView = rootView;
    this.tvApi = tvApi;
    this.tvParams = tvParams;
    this.tvResponse = tvResponse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container, and the caller must add
    // it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build fitting layout params, while attachment stays
    // under the attachToParent flag. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_debug_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugLogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Worked case: suppose tv_params is absent. id is R.id.tv_params when the block exits,
    // tv_response is never searched, and the exception text ends with the resource name for
    // tv_params.
    missingId: {
      id = R.id.tv_api;
      TextView tvApi = rootView.findViewById(id);
      if (tvApi == null) {
        break missingId;
      }

      id = R.id.tv_params;
      TextView tvParams = rootView.findViewById(id);
      if (tvParams == null) {
        break missingId;
      }

      id = R.id.tv_response;
      TextView tvResponse = rootView.findViewById(id);
      if (tvResponse == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException after all three lookups pass.
      return new ItemDebugLogBinding((LinearLayout) rootView, tvApi, tvParams, tvResponse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
