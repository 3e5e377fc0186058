/*
 * Holds typed references to the dialog_video_recerse layout: a LinearLayout root, a
 * CompileProgress view under cut_compile_progress, and two text views under tv_cancel and
 * tv_progress. inflate creates the tree and hands it to bind. bind looks up each child in that
 * order and throws with the resource name of the first one absent.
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

import com.pelnedex.business.view.CompileProgress;
import com.sdk.business.R;

public final class DialogVideoRecerseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the CompileProgress class, so the view under cut_compile_progress must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CompileProgress cutCompileProgress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvProgress;

  private DialogVideoRecerseBinding(@NonNull LinearLayout rootView,
      @NonNull CompileProgress cutCompileProgress, @NonNull TextView tvCancel,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.cutCompileProgress = cutCompileProgress;
    this.tvCancel = tvCancel;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoRecerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoRecerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching, if requested, happens once below.
    View root = inflater.inflate(R.layout.dialog_video_recerse, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoRecerseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // If this lookup fails, the message names cut_compile_progress even when the other two views
      // are also missing.
      id = R.id.cut_compile_progress;
      CompileProgress cutCompileProgress = rootView.findViewById(id);
      if (cutCompileProgress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new DialogVideoRecerseBinding((LinearLayout) rootView, cutCompileProgress, tvCancel,
          tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
