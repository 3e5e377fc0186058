/*
 * Binds the caption_apply_to_all layout: inflation produces a view tree, bind looks up the
 * ll_apply_to_all LinearLayout inside it, and the resulting object holds that child plus the
 * RelativeLayout root. Both inflate overloads funnel into bind, so the required-view check runs on
 * every path.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class CaptionApplyToAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llApplyToAll;

  private CaptionApplyToAllBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llApplyToAll) {
    this.rootView = rootView;
    this.llApplyToAll = llApplyToAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionApplyToAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionApplyToAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view; attaching is done by hand below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.caption_apply_to_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionApplyToAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_apply_to_all;
      LinearLayout llApplyToAll = rootView.findViewById(id);
      if (llApplyToAll == null) {
        break missingId;
      }

      return new CaptionApplyToAllBinding((RelativeLayout) rootView, llApplyToAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
