/*
 * Binds a layout made of a top seek menu row, a confirm menu area and an MYSeekBarView under a
 * LinearLayout root. inflate builds the view tree and hands it to bind. bind must find all three
 * children by id, checked in order, before it builds the binding; otherwise it throws with the
 * missing id's resource name.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.MYSeekBarView;
import com.sdk.business.R;

public final class WidthConfirmAndSeekViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopSeekMenu;

  @NonNull
  public final RelativeLayout rlWithConfirmMenu;

  @NonNull
  public final MYSeekBarView viewSeekBar;

  private WidthConfirmAndSeekViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTopSeekMenu, @NonNull RelativeLayout rlWithConfirmMenu,
      @NonNull MYSeekBarView viewSeekBar) {
    this.rootView = rootView;
    this.llTopSeekMenu = llTopSeekMenu;
    this.rlWithConfirmMenu = rlWithConfirmMenu;
    this.viewSeekBar = viewSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidthConfirmAndSeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidthConfirmAndSeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment happens next, and a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.width_confirm_and_seek_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidthConfirmAndSeekViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so a break leaves the failing id behind for the message.
    missingId: {
      id = R.id.ll_top_seek_menu;
      LinearLayout llTopSeekMenu = rootView.findViewById(id);
      if (llTopSeekMenu == null) {
        break missingId;
      }

      id = R.id.rl_with_confirm_menu;
      RelativeLayout rlWithConfirmMenu = rootView.findViewById(id);
      if (rlWithConfirmMenu == null) {
        break missingId;
      }

      id = R.id.view_seek_bar;
      // The generic return of findViewById is inferred as MYSeekBarView here. A view with this id
      // but of another class makes the assignment throw ClassCastException instead of being
      // reported as missing.
      MYSeekBarView viewSeekBar = rootView.findViewById(id);
      if (viewSeekBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this happens only after all
      // three lookups pass.
      return new WidthConfirmAndSeekViewBinding((LinearLayout) rootView, llTopSeekMenu,
          rlWithConfirmMenu, viewSeekBar);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
