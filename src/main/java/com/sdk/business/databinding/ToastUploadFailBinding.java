/*
 * Binds the upload-failure toast layout: a LinearLayout root and the TextView tv_toast_fail.
 * Either inflate method builds the tree and calls bind. bind throws a NullPointerException naming
 * the id if that TextView is absent.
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

public final class ToastUploadFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToastFail;

  private ToastUploadFailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToastFail) {
    this.rootView = rootView;
    this.tvToastFail = tvToastFail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastUploadFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without parent layout params, so the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastUploadFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here with addView rather than by inflate, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.toast_upload_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastUploadFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single lookup, so a failure can only report tv_toast_fail.
      id = R.id.tv_toast_fail;
      TextView tvToastFail = rootView.findViewById(id);
      if (tvToastFail == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the TextView
      // was found.
      return new ToastUploadFailBinding((LinearLayout) rootView, tvToastFail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
