/*
 * Holds typed references to the views of the activity_simple_voice layout, so callers use fields
 * instead of looking views up by ID. Either inflate overload builds the layout and passes its root
 * to bind. bind looks up all eleven child views and builds the holder only if each one is found. A
 * missing view stops it with an exception that names that view's resource.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ActivitySimpleVoiceBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is typed ConstraintLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flTimeLinePlay;

  @NonNull
  public final ImageView ivBGM;

  @NonNull
  public final LinearLayout liBGM;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvBGM;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReset;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null, so each
   * public field is set once and is never null.
   */
  private ActivitySimpleVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fl,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flTimeLinePlay, @NonNull ImageView ivBGM,
      @NonNull LinearLayout liBGM, @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBar,
      @NonNull TextView tvBGM, @NonNull TextView tvConfirm, @NonNull TextView tvProgress,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.fl = fl;
    this.flBottom = flBottom;
    this.flTimeLinePlay = flTimeLinePlay;
    this.ivBGM = ivBGM;
    this.liBGM = liBGM;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.tvBGM = tvBGM;
    this.tvConfirm = tvConfirm;
    this.tvProgress = tvProgress;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout root's own layout parameters are not resolved against any
   * container and the view is attached nowhere.
   */
  @NonNull
  public static ActivitySimpleVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout parameters that fit it. Attaching is always
    // left false here and done by hand below, so attachToParent true needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_simple_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in field order and the first missing one ends the block, so later views
    // are never looked up. If no view has R.id.ivBGM, the break jumps to the throw with id still
    // holding R.id.ivBGM.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      // The resource ID is fl_bottom while the field is flBottom, so renaming one does not rename
      // the other.
      id = R.id.fl_bottom;
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.flTimeLinePlay;
      FrameLayout flTimeLinePlay = rootView.findViewById(id);
      if (flTimeLinePlay == null) {
        break missingId;
      }

      id = R.id.ivBGM;
      ImageView ivBGM = rootView.findViewById(id);
      if (ivBGM == null) {
        break missingId;
      }

      id = R.id.liBGM;
      LinearLayout liBGM = rootView.findViewById(id);
      if (liBGM == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvBGM;
      TextView tvBGM = rootView.findViewById(id);
      if (tvBGM == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // As with fl_bottom, the ID tv_progress differs in spelling from the field tvProgress.
      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout. A root of another class fails here with a
      // ClassCastException, not with the missing-view error.
      return new ActivitySimpleVoiceBinding((ConstraintLayout) rootView, fl, flBottom,
          flTimeLinePlay, ivBGM, liBGM, recyclerView, seekBar, tvBGM, tvConfirm, tvProgress,
          tvReset);
    }
    // Turns the int ID into its full package:id/name form, so a missing ivBGM gives a message
    // ending in id/ivBGM.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
