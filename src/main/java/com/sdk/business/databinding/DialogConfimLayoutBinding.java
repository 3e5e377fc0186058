/*
 * Binds the dialog_confim_layout layout: a RelativeLayout root holding agree and not-used button
 * texts, a bottom LinearLayout, a divider View, a statement text and a tips text. inflate loads
 * the layout and hands its root to bind, which looks up the six children in a fixed order. bind
 * returns a binding only when every child is present; otherwise it throws, naming the first absent
 * id.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class DialogConfimLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * A plain View, so any view class with the line id binds here.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView notUsedButton;

  @NonNull
  public final TextView statementContent;

  @NonNull
  public final TextView tvTips;

  private DialogConfimLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agreeButton, @NonNull LinearLayout bottomLayout, @NonNull View line,
      @NonNull TextView notUsedButton, @NonNull TextView statementContent,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.bottomLayout = bottomLayout;
    this.line = line;
    this.notUsedButton = notUsedButton;
    this.statementContent = statementContent;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, yielding a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater; the addView step that follows requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confim_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfimLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so the block exits with the failing id; if agreeButton and
    // bottomLayout are found but line is not, the exception names line and the last three lookups
    // never run.
    missingId: {
      id = R.id.agreeButton;
      TextView agreeButton = rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.notUsedButton;
      TextView notUsedButton = rootView.findViewById(id);
      if (notUsedButton == null) {
        break missingId;
      }

      id = R.id.statementContent;
      TextView statementContent = rootView.findViewById(id);
      if (statementContent == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed.
      return new DialogConfimLayoutBinding((RelativeLayout) rootView, agreeButton, bottomLayout,
          line, notUsedButton, statementContent, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
