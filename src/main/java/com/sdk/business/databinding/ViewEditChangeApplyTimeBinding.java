/*
 * Binds a small panel of one seek bar and two text views, inflated straight into a caller-supplied
 * parent. inflate attaches the content to parent and passes parent to bind, so getRoot returns
 * that parent. bind looks up the three views in order and throws naming the first one it does not
 * find, so an instance exists only when all three are present.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ViewEditChangeApplyTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentText;

  @NonNull
  public final TextView tvStartText;

  private ViewEditChangeApplyTimeBinding(@NonNull View rootView, @NonNull SeekBar seekBar,
      @NonNull TextView tvCurrentText, @NonNull TextView tvStartText) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvCurrentText = tvCurrentText;
    this.tvStartText = tvStartText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditChangeApplyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because the annotation does not prevent null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches to a non-null parent, so no addView follows.
    inflater.inflate(R.layout.view_edit_change_apply_time, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEditChangeApplyTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // For example, if seek_bar is found but tv_current_text is not, the lookup of tv_start_text
    // never runs and the message names tv_current_text.
    missingId: {
      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_current_text;
      TextView tvCurrentText = rootView.findViewById(id);
      if (tvCurrentText == null) {
        break missingId;
      }

      id = R.id.tv_start_text;
      TextView tvStartText = rootView.findViewById(id);
      if (tvStartText == null) {
        break missingId;
      }

      return new ViewEditChangeApplyTimeBinding(rootView, seekBar, tvCurrentText, tvStartText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
