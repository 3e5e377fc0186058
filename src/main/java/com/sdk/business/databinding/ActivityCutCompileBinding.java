/*
 * Holds typed references to the seven required views of the activity_cut_compile layout and its
 * LinearLayout root. The inflate overloads build the tree and pass it to bind. bind looks up each
 * view in turn, breaks out at the first missing id, and throws NullPointerException naming it.
 * Only a complete set reaches the private constructor, so every public field of an instance is
 * non-null.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.CompileProgress;
import com.sdk.business.R;

public final class ActivityCutCompileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two Buttons, cutCompileCancel and cutCompileOk, share a type, so their constructor
   * arguments must not be swapped.
   */
  @NonNull
  public final Button cutCompileCancel;

  @NonNull
  public final ImageView cutCompileClose;

  @NonNull
  public final Button cutCompileOk;

  @NonNull
  public final CompileProgress cutCompileProgress;

  @NonNull
  public final TextView cutCompileProgressText;

  @NonNull
  public final ImageView cutCompileSource;

  @NonNull
  public final TextView cutCompileTip;

  /**
   * Private; bind is the only caller and passes views only after checking each one.
   */
  private ActivityCutCompileBinding(@NonNull LinearLayout rootView,
      @NonNull Button cutCompileCancel, @NonNull ImageView cutCompileClose,
      @NonNull Button cutCompileOk, @NonNull CompileProgress cutCompileProgress,
      @NonNull TextView cutCompileProgressText, @NonNull ImageView cutCompileSource,
      @NonNull TextView cutCompileTip) {
    this.rootView = rootView;
    this.cutCompileCancel = cutCompileCancel;
    this.cutCompileClose = cutCompileClose;
    this.cutCompileOk = cutCompileOk;
    this.cutCompileProgress = cutCompileProgress;
    this.cutCompileProgressText = cutCompileProgressText;
    this.cutCompileSource = cutCompileSource;
    this.cutCompileTip = cutCompileTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutCompileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutCompileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, and attaching is done by
    // addView. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cut_compile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutCompileBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to report its resource name.
    int id;
    // id is set before each lookup, so after a break it names the failed view. If cut_compile_ok
    // is missing, the two earlier lookups have passed, the message names cut_compile_ok, and the
    // last four views go unchecked.
    missingId: {
      id = R.id.cut_compile_cancel;
      Button cutCompileCancel = rootView.findViewById(id);
      if (cutCompileCancel == null) {
        break missingId;
      }

      id = R.id.cut_compile_close;
      ImageView cutCompileClose = rootView.findViewById(id);
      if (cutCompileClose == null) {
        break missingId;
      }

      id = R.id.cut_compile_ok;
      Button cutCompileOk = rootView.findViewById(id);
      if (cutCompileOk == null) {
        break missingId;
      }

      id = R.id.cut_compile_progress;
      // The id must hold a CompileProgress; another class here throws ClassCastException at this
      // assignment.
      CompileProgress cutCompileProgress = rootView.findViewById(id);
      if (cutCompileProgress == null) {
        break missingId;
      }

      id = R.id.cut_compile_progress_text;
      TextView cutCompileProgressText = rootView.findViewById(id);
      if (cutCompileProgressText == null) {
        break missingId;
      }

      id = R.id.cut_compile_source;
      ImageView cutCompileSource = rootView.findViewById(id);
      if (cutCompileSource == null) {
        break missingId;
      }

      id = R.id.cut_compile_tip;
      TextView cutCompileTip = rootView.findViewById(id);
      if (cutCompileTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, which matches the return type of
      // getRoot.
      return new ActivityCutCompileBinding((LinearLayout) rootView, cutCompileCancel, cutCompileClose,
          cutCompileOk, cutCompileProgress, cutCompileProgressText, cutCompileSource, cutCompileTip);
    }
    // Only a break reaches here; the full resource name identifies the missing id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
