/*
 * Keeps typed references to the record_view layout's two image views and its start-record text.
 * inflate attaches the layout's views to the given parent and binds against that parent, so the
 * parent is the root. bind finds the three ids in order and throws, naming the resource, at the
 * first one not found.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class RecordViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecordConfirm;

  @NonNull
  public final TextView tvStartRecord;

  private RecordViewBinding(@NonNull View rootView, @NonNull ImageView ivRecord,
      @NonNull ImageView ivRecordConfirm, @NonNull TextView tvStartRecord) {
    this.rootView = rootView;
    this.ivRecord = ivRecord;
    this.ivRecordConfirm = ivRecordConfirm;
    this.tvStartRecord = tvStartRecord;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a named
    // exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root adds the inflated views to parent, which is
    // why parent, not a returned view, goes to bind.
    inflater.inflate(R.layout.record_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RecordViewBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup, so the exception always names the id that failed. For example, if
    // only iv_record_confirm is absent, tv_start_record is skipped and the message names
    // iv_record_confirm.
    missingId: {
      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_record_confirm;
      ImageView ivRecordConfirm = rootView.findViewById(id);
      if (ivRecordConfirm == null) {
        break missingId;
      }

      id = R.id.tv_start_record;
      TextView tvStartRecord = rootView.findViewById(id);
      if (tvStartRecord == null) {
        break missingId;
      }

      return new RecordViewBinding(rootView, ivRecord, ivRecordConfirm, tvStartRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
