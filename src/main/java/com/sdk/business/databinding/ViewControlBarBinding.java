/*
 * Binds the control bar layout, whose RelativeLayout root contains a single required ImageView.
 * inflate builds the root detached and attaches it only on request, then bind looks up the one
 * child and throws, naming its id, if it is absent.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ViewControlBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView palyBtn;

  private ViewControlBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView palyBtn) {
    this.rootView = rootView;
    this.palyBtn = palyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControlBarBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the bar itself. When attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.view_control_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControlBarBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any missing-view error here always names paly_btn.
    missingId: {
      id = R.id.paly_btn;
      ImageView palyBtn = (ImageView) rootView.findViewById(id);
      if (palyBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type throws ClassCastException after the
      // button has been found.
      return new ViewControlBarBinding((RelativeLayout) rootView, palyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
