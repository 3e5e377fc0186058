/*
 * Binds the views of the activity_simple_edit_stickers layout to typed fields. These include a
 * play control image, a NoDrawSequenceView, left and right handle views, shade views, a time span
 * shadow, duration text views and a recycler view. Callers either inflate the layout through an
 * inflate overload or hand an inflated root to bind. bind resolves nineteen required ids in a
 * fixed order and stops at the first one that is absent. An instance therefore exists only when
 * every field holds a non-null view. The root is held and returned as a ConstraintLayout, separate
 * from the inner ConstraintLayout bound under the id cl.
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

public final class ActivitySimpleEditStickersBinding implements ViewBinding {
  /**
   * Private; returned by getRoot. Not the same lookup as the public cl field, which bind finds by
   * its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlayControl;

  /**
   * Found by the id cl with findViewById. This is distinct from rootView, which is the view passed
   * to bind rather than one found by id.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flTimeLinePlay;

  @NonNull
  public final View leftHandle;

  @NonNull
  public final LinearLayout liBottom;

  @NonNull
  public final LinearLayout liDuration;

  @NonNull
  public final LinearLayout liSpan;

  /**
   * Declared as NoDrawSequenceView, so bind accepts the view under this id only if it is of that
   * class or a subclass.
   */
  @NonNull
  public final NoDrawSequenceView multiThumbnailSequenceView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View rightHandle;

  @NonNull
  public final View shadeLeft;

  @NonNull
  public final View shadeRight;

  @NonNull
  public final View timeSpanShadow;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDurationCurrent;

  @NonNull
  public final TextView tvDurationTotal;

  @NonNull
  public final TextView tvReset;

  /**
   * The constructor is private, and bind calls it only after all nineteen lookups return non-null.
   * It therefore performs no checks of its own.
   */
  private ActivitySimpleEditStickersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPlayControl, @NonNull ConstraintLayout cl, @NonNull FrameLayout fl,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flTimeLinePlay, @NonNull View leftHandle,
      @NonNull LinearLayout liBottom, @NonNull LinearLayout liDuration,
      @NonNull LinearLayout liSpan, @NonNull NoDrawSequenceView multiThumbnailSequenceView,
      @NonNull RecyclerView recyclerView, @NonNull View rightHandle, @NonNull View shadeLeft,
      @NonNull View shadeRight, @NonNull View timeSpanShadow, @NonNull TextView tvConfirm,
      @NonNull TextView tvDurationCurrent, @NonNull TextView tvDurationTotal,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.btnPlayControl = btnPlayControl;
    this.cl = cl;
    this.fl = fl;
    this.flBottom = flBottom;
    this.flTimeLinePlay = flTimeLinePlay;
    this.leftHandle = leftHandle;
    this.liBottom = liBottom;
    this.liDuration = liDuration;
    this.liSpan = liSpan;
    this.multiThumbnailSequenceView = multiThumbnailSequenceView;
    this.recyclerView = recyclerView;
    this.rightHandle = rightHandle;
    this.shadeLeft = shadeLeft;
    this.shadeRight = shadeRight;
    this.timeSpanShadow = timeSpanShadow;
    this.tvConfirm = tvConfirm;
    this.tvDurationCurrent = tvDurationCurrent;
    this.tvDurationTotal = tvDurationTotal;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleEditStickersBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards a null parent with attachToParent false, so the view is neither given container
    // layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleEditStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than the parent.
    // Attaching is done separately below, and bind receives the layout root either way.
    View root = inflater.inflate(R.layout.activity_simple_edit_stickers, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so a parent
    // is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleEditStickersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives all nineteen lookups one shared failure exit. id is updated before
    // each lookup, so after a break it names exactly the lookup that failed.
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

      // leftHandle, rightHandle, shadeLeft, shadeRight and timeSpanShadow are typed as plain View,
      // so any view class under these ids is accepted. Only their presence is checked.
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
      // The assignment to NoDrawSequenceView throws ClassCastException if the view found under
      // this id is of another class.
      NoDrawSequenceView multiThumbnailSequenceView = rootView.findViewById(id);
      if (multiThumbnailSequenceView == null) {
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

      id = R.id.timeSpanShadow;
      View timeSpanShadow = rootView.findViewById(id);
      if (timeSpanShadow == null) {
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

      // Casting the root throws ClassCastException when the layout root is not a ConstraintLayout.
      // This happens even though every child was found.
      return new ActivitySimpleEditStickersBinding((ConstraintLayout) rootView, btnPlayControl, cl,
          fl, flBottom, flTimeLinePlay, leftHandle, liBottom, liDuration, liSpan,
          multiThumbnailSequenceView, recyclerView, rightHandle, shadeLeft, shadeRight, timeSpanShadow,
          tvConfirm, tvDurationCurrent, tvDurationTotal, tvReset);
    }
    // Reports only the first missing id. For example, if btn_play_control through liSpan resolve
    // but multiThumbnailSequenceView does not, id holds R.id.multiThumbnailSequenceView. The
    // message then ends with package:id/multiThumbnailSequenceView, and the remaining nine ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
