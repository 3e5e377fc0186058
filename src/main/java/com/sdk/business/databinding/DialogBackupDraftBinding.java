/*
 * Binds the dialog_backup_draft layout to typed view fields. inflate loads the layout and passes
 * its root to bind, which looks up each required child by id and builds an instance only once all
 * of them are found. The root RelativeLayout serves both as getRoot's value and as itemMain. The
 * first missing child stops binding with an exception naming its id.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class DialogBackupDraftBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind stores this same object in itemMain as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemMain;

  @NonNull
  public final RadioButton rbCloudBackup;

  @NonNull
  public final RadioButton rbLocalBackup;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCloudBackup;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLocalBackup;

  @NonNull
  public final TextView tvTitle;

  private DialogBackupDraftBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemMain, @NonNull RadioButton rbCloudBackup,
      @NonNull RadioButton rbLocalBackup, @NonNull TextView tvCancel,
      @NonNull TextView tvCloudBackup, @NonNull TextView tvConfirm,
      @NonNull TextView tvLocalBackup, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemMain = itemMain;
    this.rbCloudBackup = rbCloudBackup;
    this.rbLocalBackup = rbLocalBackup;
    this.tvCancel = tvCancel;
    this.tvCloudBackup = tvCloudBackup;
    this.tvConfirm = tvConfirm;
    this.tvLocalBackup = tvLocalBackup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackupDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackupDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params;
    // when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_backup_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackupDraftBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves id on the first absent view; if
    // rb_cloud_backup is found but rb_local_backup is not, the message names rb_local_backup and
    // the remaining lookups are skipped.
    missingId: {
      // The root doubles as itemMain, so it must be a RelativeLayout or this cast throws
      // ClassCastException.
      RelativeLayout itemMain = (RelativeLayout) rootView;

      id = R.id.rb_cloud_backup;
      RadioButton rbCloudBackup = rootView.findViewById(id);
      if (rbCloudBackup == null) {
        break missingId;
      }

      id = R.id.rb_local_backup;
      RadioButton rbLocalBackup = rootView.findViewById(id);
      if (rbLocalBackup == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cloud_backup;
      TextView tvCloudBackup = rootView.findViewById(id);
      if (tvCloudBackup == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_local_backup;
      TextView tvLocalBackup = rootView.findViewById(id);
      if (tvLocalBackup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBackupDraftBinding((RelativeLayout) rootView, itemMain, rbCloudBackup,
          rbLocalBackup, tvCancel, tvCloudBackup, tvConfirm, tvLocalBackup, tvTitle);
    }
    // Reached only through a break; getResourceName turns the stored int id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
