/*
 * Gives typed access to the 22 required child views of the activity_aft_simple_caption layout,
 * held alongside its ConstraintLayout root. The inflate overloads create the view tree and pass it
 * to bind. bind checks each child by ID in the order the fields are declared and stops at the
 * first one missing, throwing with that ID's resource name. An instance therefore exists only when
 * every listed view was found, and its final fields never change afterwards.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.NoDrawSequenceView;
import com.sdk.business.R;

public final class ActivityAftSimpleCaptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlayControl;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flSelect;

  @NonNull
  public final FrameLayout flTimeLinePlay;

  /**
   * leftHandle, rightHandle, nextCover, preCover, shadeLeft, shadeRight and viewSplitLine are held
   * as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View leftHandle;

  @NonNull
  public final LinearLayout liBottom;

  @NonNull
  public final LinearLayout liDuration;

  @NonNull
  public final LinearLayout liSpan;

  @NonNull
  public final NoDrawSequenceView multiThumbnailSequenceView;

  @NonNull
  public final View nextCover;

  @NonNull
  public final View preCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View rightHandle;

  @NonNull
  public final View shadeLeft;

  @NonNull
  public final View shadeRight;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDurationCurrent;

  @NonNull
  public final TextView tvDurationTotal;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final View viewSplitLine;

  /**
   * Private, so bind is the only way to build an instance; it stores the references without
   * checking them and relies on bind having rejected nulls.
   */
  private ActivityAftSimpleCaptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPlayControl, @NonNull ConstraintLayout cl, @NonNull FrameLayout fl,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flSelect,
      @NonNull FrameLayout flTimeLinePlay, @NonNull View leftHandle, @NonNull LinearLayout liBottom,
      @NonNull LinearLayout liDuration, @NonNull LinearLayout liSpan,
      @NonNull NoDrawSequenceView multiThumbnailSequenceView, @NonNull View nextCover,
      @NonNull View preCover, @NonNull RecyclerView recyclerView, @NonNull View rightHandle,
      @NonNull View shadeLeft, @NonNull View shadeRight, @NonNull TextView tvConfirm,
      @NonNull TextView tvDurationCurrent, @NonNull TextView tvDurationTotal,
      @NonNull TextView tvReset, @NonNull View viewSplitLine) {
    this.rootView = rootView;
    this.btnPlayControl = btnPlayControl;
    this.cl = cl;
    this.fl = fl;
    this.flBottom = flBottom;
    this.flSelect = flSelect;
    this.flTimeLinePlay = flTimeLinePlay;
    this.leftHandle = leftHandle;
    this.liBottom = liBottom;
    this.liDuration = liDuration;
    this.liSpan = liSpan;
    this.multiThumbnailSequenceView = multiThumbnailSequenceView;
    this.nextCover = nextCover;
    this.preCover = preCover;
    this.recyclerView = recyclerView;
    this.rightHandle = rightHandle;
    this.shadeLeft = shadeLeft;
    this.shadeRight = shadeRight;
    this.tvConfirm = tvConfirm;
    this.tvDurationCurrent = tvDurationCurrent;
    this.tvDurationTotal = tvDurationTotal;
    this.tvReset = tvReset;
    this.viewSplitLine = viewSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityAftSimpleCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAftSimpleCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent only shapes layout params, and the
    // addView below attaches, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_aft_simple_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAftSimpleCaptionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, when a null result breaks out of this block,
    // it still names the failing view; if only view_split_line were absent, all 21 earlier lookups
    // succeed and the message names view_split_line.
    missingId: {
      id = R.id.btn_play_control;
      ImageView btnPlayControl = rootView.findViewById(id);
      if (btnPlayControl == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      // IDs mix snake_case and camelCase while the fields are camelCase: fl_bottom is stored as
      // flBottom, so search for both spellings when matching layout and code.
      id = R.id.fl_bottom;
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_select;
      FrameLayout flSelect = rootView.findViewById(id);
      if (flSelect == null) {
        break missingId;
      }

      id = R.id.flTimeLinePlay;
      FrameLayout flTimeLinePlay = rootView.findViewById(id);
      if (flTimeLinePlay == null) {
        break missingId;
      }

      id = R.id.leftHandle;
      View leftHandle = rootView.findViewById(id);
      if (leftHandle == null) {
        break missingId;
      }

      id = R.id.li_bottom;
      LinearLayout liBottom = rootView.findViewById(id);
      if (liBottom == null) {
        break missingId;
      }

      id = R.id.liDuration;
      LinearLayout liDuration = rootView.findViewById(id);
      if (liDuration == null) {
        break missingId;
      }

      id = R.id.liSpan;
      LinearLayout liSpan = rootView.findViewById(id);
      if (liSpan == null) {
        break missingId;
      }

      id = R.id.multiThumbnailSequenceView;
      // The result is assigned to a NoDrawSequenceView variable, so a view of another class
      // carrying this ID fails here with ClassCastException rather than the missing-view error;
      // the same holds for every typed lookup.
      NoDrawSequenceView multiThumbnailSequenceView = rootView.findViewById(id);
      if (multiThumbnailSequenceView == null) {
        break missingId;
      }

      id = R.id.nextCover;
      View nextCover = rootView.findViewById(id);
      if (nextCover == null) {
        break missingId;
      }

      id = R.id.preCover;
      View preCover = rootView.findViewById(id);
      if (preCover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightHandle;
      View rightHandle = rootView.findViewById(id);
      if (rightHandle == null) {
        break missingId;
      }

      id = R.id.shadeLeft;
      View shadeLeft = rootView.findViewById(id);
      if (shadeLeft == null) {
        break missingId;
      }

      id = R.id.shadeRight;
      View shadeRight = rootView.findViewById(id);
      if (shadeRight == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDurationCurrent;
      TextView tvDurationCurrent = rootView.findViewById(id);
      if (tvDurationCurrent == null) {
        break missingId;
      }

      id = R.id.tvDurationTotal;
      TextView tvDurationTotal = rootView.findViewById(id);
      if (tvDurationTotal == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.view_split_line;
      View viewSplitLine = rootView.findViewById(id);
      if (viewSplitLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; seven are plain View, four
      // FrameLayout and four TextView, so swapping two of the same type compiles and silently
      // mislabels fields. The cast of the root runs only after all 22 lookups succeed.
      return new ActivityAftSimpleCaptionBinding((ConstraintLayout) rootView, btnPlayControl, cl, fl,
          flBottom, flSelect, flTimeLinePlay, leftHandle, liBottom, liDuration, liSpan,
          multiThumbnailSequenceView, nextCover, preCover, recyclerView, rightHandle, shadeLeft,
          shadeRight, tvConfirm, tvDurationCurrent, tvDurationTotal, tvReset, viewSplitLine);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
