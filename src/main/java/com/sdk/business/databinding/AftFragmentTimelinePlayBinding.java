/*
 * Binds the views of the aft_fragment_timeline_play layout to typed final fields, so callers reach
 * them without repeated lookups. The inflate overloads build the view tree from that layout and
 * hand it to bind. bind finds eight child views by id, casts each to its declared type and passes
 * them with the root to the private constructor. Every field is final, so a binding stays tied to
 * the one tree it was built from.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.player.view.DrawRect;
import com.meicam.sdk.NvsLiveWindow;
import com.sdk.business.R;

public final class AftFragmentTimelinePlayBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the view it receives to ConstraintLayout, so a layout
   * with another root class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdv;

  @NonNull
  public final DrawRect drawRect;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final LinearLayout liControl;

  @NonNull
  public final NvsLiveWindow liveWindow;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeTotal;

  private AftFragmentTimelinePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdv, @NonNull DrawRect drawRect, @NonNull ImageView ivPause,
      @NonNull LinearLayout liControl, @NonNull NvsLiveWindow liveWindow,
      @NonNull SeekBar seekBar, @NonNull TextView tvTimeCurrent, @NonNull TextView tvTimeTotal) {
    this.rootView = rootView;
    this.cdv = cdv;
    this.drawRect = drawRect;
    this.ivPause = ivPause;
    this.liControl = liControl;
    this.liveWindow = liveWindow;
    this.seekBar = seekBar;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeTotal = tvTimeTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftFragmentTimelinePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftFragmentTimelinePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater even when not attaching, so the root's layout params come
    // from it. Attaching is done separately below, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.aft_fragment_timeline_play, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftFragmentTimelinePlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Each lookup stores its id before searching, so at a break id holds the first view that was
    // not found. Lookups stop there, and later missing views are not reported.
    missingId: {
      id = R.id.cdv;
      CardView cdv = (CardView) rootView.findViewById(id);
      if (cdv == null) {
        break missingId;
      }

      id = R.id.draw_rect;
      DrawRect drawRect = (DrawRect) rootView.findViewById(id);
      if (drawRect == null) {
        break missingId;
      }

      id = R.id.ivPause;
      ImageView ivPause = (ImageView) rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.li_control;
      LinearLayout liControl = (LinearLayout) rootView.findViewById(id);
      if (liControl == null) {
        break missingId;
      }

      id = R.id.liveWindow;
      NvsLiveWindow liveWindow = (NvsLiveWindow) rootView.findViewById(id);
      if (liveWindow == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_time_current;
      TextView tvTimeCurrent = (TextView) rootView.findViewById(id);
      if (tvTimeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = (TextView) rootView.findViewById(id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast happens last, so a missing
      // child is reported before a wrong root class would be.
      return new AftFragmentTimelinePlayBinding((ConstraintLayout) rootView, cdv, drawRect, ivPause,
          liControl, liveWindow, seekBar, tvTimeCurrent, tvTimeTotal);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/seekBar when the seek bar is absent, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
