/*
 * Binds the views of the activity_simple_adjust layout to typed fields: a seek bar, a radio group
 * inside a horizontal scroll view, a recycler view, frame containers and text views. Callers use
 * an inflate overload or pass an inflated root to bind. bind resolves eleven ids in a fixed order
 * and creates the instance only when all are present, so no public field is ever null afterwards.
 * The root is held and returned as a ConstraintLayout.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ActivitySimpleAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApplyAll;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flTimeLinePlay;

  @NonNull
  public final HorizontalScrollView hscAdjust;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgAdjust;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReset;

  /**
   * The constructor is reachable only from bind, which has checked every view for null, so it just
   * stores the references.
   */
  private ActivitySimpleAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApplyAll, @NonNull FrameLayout fl, @NonNull FrameLayout flBottom,
      @NonNull FrameLayout flTimeLinePlay, @NonNull HorizontalScrollView hscAdjust,
      @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgAdjust, @NonNull SeekBar seekBar,
      @NonNull TextView tvConfirm, @NonNull TextView tvProgress, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.btnApplyAll = btnApplyAll;
    this.fl = fl;
    this.flBottom = flBottom;
    this.flTimeLinePlay = flTimeLinePlay;
    this.hscAdjust = hscAdjust;
    this.recyclerView = recyclerView;
    this.rgAdjust = rgAdjust;
    this.seekBar = seekBar;
    this.tvConfirm = tvConfirm;
    this.tvProgress = tvProgress;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not generated from any container. The caller
    // must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_simple_adjust, parent, false);
    // Attaching requires a non-null parent, since parent.addView would otherwise throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleAdjustBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing id jumps to the code after this block with id set to that id. Only a complete
    // set of eleven views reaches the return.
    missingId: {
      id = R.id.btnApplyAll;
      TextView btnApplyAll = rootView.findViewById(id);
      if (btnApplyAll == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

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

      id = R.id.hsc_adjust;
      // Typed lookups such as this one also throw ClassCastException if the view with that id is
      // not a HorizontalScrollView.
      HorizontalScrollView hscAdjust = rootView.findViewById(id);
      if (hscAdjust == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_adjust;
      RadioGroup rgAdjust = rootView.findViewById(id);
      if (rgAdjust == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivitySimpleAdjustBinding((ConstraintLayout) rootView, btnApplyAll, fl,
          flBottom, flTimeLinePlay, hscAdjust, recyclerView, rgAdjust, seekBar, tvConfirm,
          tvProgress, tvReset);
    }
    // If, for example, btnApplyAll through flTimeLinePlay are found but hsc_adjust is missing, the
    // lookups stop there. The message names hsc_adjust as package:id/hsc_adjust, and later ids are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
