/*
 * Binds aft_cut_dialog_mutli_progress: a RelativeLayout root holding a cancel Button, a
 * LinearLayout, a RecyclerView and a title TextView. Instances are created only through bind. bind
 * resolves the four children in the order the fields are declared, and throws with the resource
 * name of the first one it cannot find.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class AftCutDialogMutliProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout llBottomBtn;

  /**
   * bind sets no adapter or layout manager on this RecyclerView, so the caller has to supply them.
   */
  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final TextView tvTitle;

  private AftCutDialogMutliProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull LinearLayout llBottomBtn,
      @NonNull RecyclerView rvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llBottomBtn = llBottomBtn;
    this.rvProgress = rvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftCutDialogMutliProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftCutDialogMutliProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only shapes the layout params, and addView below needs a
    // non-null parent when attaching.
    View root = inflater.inflate(R.layout.aft_cut_dialog_mutli_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftCutDialogMutliProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if btn_cancel and ll_bottom_btn are found but rv_progress is not, id still holds
    // R.id.rv_progress at the break, and the message names rv_progress.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = rootView.findViewById(id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.rv_progress;
      RecyclerView rvProgress = rootView.findViewById(id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AftCutDialogMutliProgressBinding((RelativeLayout) rootView, btnCancel, llBottomBtn,
          rvProgress, tvTitle);
    }
    // Resolves the failed id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
