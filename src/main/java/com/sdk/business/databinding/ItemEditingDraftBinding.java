/*
 * Binds the item_editing_draft layout, a RelativeLayout root with three image views and five text
 * views, all required. inflate produces the root and passes it to bind. bind searches for each
 * child by id in a fixed order and stops at the first one missing. Only a complete set reaches the
 * private constructor, so every public field of a returned binding is non-null.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemEditingDraftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDraftManager;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final TextView tvDraftDuration;

  @NonNull
  public final TextView tvDraftName;

  @NonNull
  public final TextView tvDraftSize;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private, so bind is the only way to build an instance. The nine arguments arrive in the same
   * order the lookups run.
   */
  private ItemEditingDraftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivDraftManager, @NonNull ImageView ivSelectState,
      @NonNull TextView tvDraftDuration, @NonNull TextView tvDraftName,
      @NonNull TextView tvDraftSize, @NonNull TextView tvUpdateTime, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDraftManager = ivDraftManager;
    this.ivSelectState = ivSelectState;
    this.tvDraftDuration = tvDraftDuration;
    this.tvDraftName = tvDraftName;
    this.tvDraftSize = tvDraftSize;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditingDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent. The root then carries no container-specific layout
    // params and is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditingDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment is done by addView below only when
    // requested. A true attachToParent with a null parent is not supported.
    View root = inflater.inflate(R.layout.item_editing_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditingDraftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run from iv_cover through tv_upload. Example: if both iv_select_state and tv_upload
    // are missing, the block exits at iv_select_state, and the remaining five ids are never
    // searched.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_draft_manager;
      ImageView ivDraftManager = rootView.findViewById(id);
      if (ivDraftManager == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      ImageView ivSelectState = rootView.findViewById(id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.tv_draft_duration;
      // Each local's declared type is the cast applied to the generic findViewById result. A
      // layout element of a different class under this id throws ClassCastException instead of
      // reaching the null check.
      TextView tvDraftDuration = rootView.findViewById(id);
      if (tvDraftDuration == null) {
        break missingId;
      }

      id = R.id.tv_draft_name;
      TextView tvDraftName = rootView.findViewById(id);
      if (tvDraftName == null) {
        break missingId;
      }

      id = R.id.tv_draft_size;
      TextView tvDraftSize = rootView.findViewById(id);
      if (tvDraftSize == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemEditingDraftBinding((RelativeLayout) rootView, ivCover, ivDraftManager,
          ivSelectState, tvDraftDuration, tvDraftName, tvDraftSize, tvUpdateTime, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
