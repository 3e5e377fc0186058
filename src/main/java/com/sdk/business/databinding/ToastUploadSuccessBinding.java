/*
 * Binds the upload-success toast layout, a LinearLayout root holding the TextView
 * tv_toast_success. The inflate methods create the tree and pass it to bind. bind either returns
 * both references or throws a NullPointerException naming the missing id.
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

public final class ToastUploadSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToastSuccess;

  private ToastUploadSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvToastSuccess) {
    this.rootView = rootView;
    this.tvToastSuccess = tvToastSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastUploadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no container layout params and is left for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastUploadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches. The addView below does, and it needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toast_upload_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastUploadSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a break always reports tv_toast_success.
      id = R.id.tv_toast_success;
      TextView tvToastSuccess = rootView.findViewById(id);
      if (tvToastSuccess == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookup, so a wrong root type shows up as
      // ClassCastException only when the TextView exists.
      return new ToastUploadSuccessBinding((LinearLayout) rootView, tvToastSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
