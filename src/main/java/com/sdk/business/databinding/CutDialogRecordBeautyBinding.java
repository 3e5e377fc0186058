/*
 * Gives typed access to the views of the cut_dialog_record_beauty layout: a close icon, a frame,
 * the isOpenBeauty icon, the li_menu radio group with its mo_pi button, a seek bar and a progress
 * label. Both inflate overloads build the layout and pass its root to bind. bind finds every child
 * by ID and only then calls the private constructor, so each field of a returned instance refers
 * to a real view. If any child is absent, binding stops with a NullPointerException.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class CutDialogRecordBeautyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so the layout's top
   * element must be one or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView isOpenBeauty;

  @NonNull
  public final RadioGroup liMenu;

  @NonNull
  public final RadioButton moPi;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvProgress;

  private CutDialogRecordBeautyBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout fl, @NonNull ImageView isOpenBeauty, @NonNull RadioGroup liMenu,
      @NonNull RadioButton moPi, @NonNull SeekBar seekBar, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.close = close;
    this.fl = fl;
    this.isOpenBeauty = isOpenBeauty;
    this.liMenu = liMenu;
    this.moPi = moPi;
    this.seekBar = seekBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutDialogRecordBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutDialogRecordBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lets the inflater build matching layout params, because
    // attachment is always false here. The addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cut_dialog_record_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutDialogRecordBeautyBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks out with id still holding the ID just tried. For example, if close is
    // found but fl is not, id is R.id.fl and the error names fl.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.isOpenBeauty;
      ImageView isOpenBeauty = rootView.findViewById(id);
      if (isOpenBeauty == null) {
        break missingId;
      }

      id = R.id.li_menu;
      RadioGroup liMenu = rootView.findViewById(id);
      if (liMenu == null) {
        break missingId;
      }

      id = R.id.mo_pi;
      RadioButton moPi = rootView.findViewById(id);
      if (moPi == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new CutDialogRecordBeautyBinding((LinearLayout) rootView, close, fl, isOpenBeauty,
          liMenu, moPi, seekBar, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
