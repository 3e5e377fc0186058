/*
 * Inflates the include_view_edit_confirm layout, rooted at a FrameLayout, and resolves an
 * ImageView, a TextView and a plain View by id into final fields. inflate passes the root to bind,
 * which searches iv_confirm, tv_content and v_bottom_line in order. It builds the binding or
 * throws naming the first one absent.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class IncludeViewEditConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * Held as a plain View, so any view type with id v_bottom_line satisfies bind.
   */
  @NonNull
  public final View vBottomLine;

  private IncludeViewEditConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivConfirm, @NonNull TextView tvContent, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.tvContent = tvContent;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeViewEditConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeViewEditConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation. Attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_view_edit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeViewEditConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_confirm and tv_content resolve but v_bottom_line does not, id is R.id.v_bottom_line at
    // the break and the message names it.
    missingId: {
      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all three lookups
      // have succeeded.
      return new IncludeViewEditConfirmBinding((FrameLayout) rootView, ivConfirm, tvContent,
          vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
