/*
 * Binds the compile_view layout: a RelativeLayout root with a cancel button, a CompileProgress
 * widget and two text views, tv_compile_info and tv_compile_progress. Both inflate overloads build
 * the tree and delegate to bind, which looks up the four children in field order and throws
 * NullPointerException naming the first missing id.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.CompileProgress;
import com.sdk.business.R;

public final class CompileViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCompileCancel;

  @NonNull
  public final CompileProgress editCompileProgress;

  @NonNull
  public final TextView tvCompileInfo;

  @NonNull
  public final TextView tvCompileProgress;

  private CompileViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btCompileCancel,
      @NonNull CompileProgress editCompileProgress, @NonNull TextView tvCompileInfo,
      @NonNull TextView tvCompileProgress) {
    this.rootView = rootView;
    this.btCompileCancel = btCompileCancel;
    this.editCompileProgress = editCompileProgress;
    this.tvCompileInfo = tvCompileInfo;
    this.tvCompileProgress = tvCompileProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the root is added here only when
    // requested, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.compile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompileViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_compile_cancel;
      Button btCompileCancel = rootView.findViewById(id);
      if (btCompileCancel == null) {
        break missingId;
      }

      // findViewById is typed by the assignment, so a view with this id but of a different class
      // throws ClassCastException here rather than taking the missing-view path.
      id = R.id.edit_compile_progress;
      CompileProgress editCompileProgress = rootView.findViewById(id);
      if (editCompileProgress == null) {
        break missingId;
      }

      id = R.id.tv_compile_info;
      TextView tvCompileInfo = rootView.findViewById(id);
      if (tvCompileInfo == null) {
        break missingId;
      }

      id = R.id.tv_compile_progress;
      TextView tvCompileProgress = rootView.findViewById(id);
      if (tvCompileProgress == null) {
        break missingId;
      }

      return new CompileViewBinding((RelativeLayout) rootView, btCompileCancel, editCompileProgress,
          tvCompileInfo, tvCompileProgress);
    }
    // Reports the id of the first lookup that returned null, e.g. tv_compile_info if the button
    // and progress widget exist but that text view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
