/*
 * Binds the views of the activity_simple_filter layout to typed fields: frame containers for the
 * title and timeline, bottom layouts, a recycler view, two tip text views, and confirm and reset
 * text views. Callers inflate the layout through an inflate overload or pass an existing root to
 * bind. bind looks up nine ids in order and creates the instance only once all of them resolve, so
 * the public fields are never null. The root is exposed as a ConstraintLayout.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ActivitySimpleFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTimeLinePlay;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final LinearLayout liBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tipPre;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  /**
   * The constructor is private, so objects come only from bind, which guarantees that none of the
   * arguments is null.
   */
  private ActivitySimpleFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTimeLinePlay, @NonNull FrameLayout flTitle,
      @NonNull LinearLayout liBottom, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tip, @NonNull TextView tipPre,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.flTimeLinePlay = flTimeLinePlay;
    this.flTitle = flTitle;
    this.liBottom = liBottom;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.tip = tip;
    this.tipPre = tipPre;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToRoot stays false so that the returned
    // view is the layout root passed to bind.
    View root = inflater.inflate(R.layout.activity_simple_filter, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id holding the failing id. Completing all nine
    // lookups returns the instance instead.
    missingId: {
      id = R.id.flTimeLinePlay;
      FrameLayout flTimeLinePlay = rootView.findViewById(id);
      if (flTimeLinePlay == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.li_bottom;
      LinearLayout liBottom = rootView.findViewById(id);
      if (liBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip_pre;
      TextView tipPre = rootView.findViewById(id);
      if (tipPre == null) {
        break missingId;
      }

      // In this layout the confirm view is looked up under the id tv_confirm, while the other
      // layouts here use tvConfirm. Renaming the id in the layout requires changing this lookup.
      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivitySimpleFilterBinding((ConstraintLayout) rootView, flTimeLinePlay, flTitle,
          liBottom, recyclerView, rlBottom, tip, tipPre, tvConfirm, tvReset);
    }
    // For example, if every id up to rl_bottom is found but tip is not, id equals R.id.tip. The
    // exception message then names it as package:id/tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
