/*
 * Binds the dialog_confim_layout layout: a RelativeLayout root with two button texts, a bottom
 * container, a line view, a statement text and a tips text. inflate builds the tree detached and
 * hands it to bind. bind resolves the six children by id in declaration order and either returns a
 * holder with all fields set or throws naming the first missing id.
 */
package com.sdk.common.databinding;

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
   * Typed as plain View, so only View methods are reachable without a cast.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true, a null parent throws at the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_confim_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfimLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error message.
    int id;
    // Order matters for error reporting: if both agreeButton and tvTips are absent, only
    // agreeButton is named.
    missingId: {
      id = R.id.agreeButton;
      TextView agreeButton = rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      // If the view with this id is not a LinearLayout, the assignment's implied cast throws
      // ClassCastException.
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

      // Every lookup succeeded; a root that is not a RelativeLayout throws ClassCastException
      // here.
      return new DialogConfimLayoutBinding((RelativeLayout) rootView, agreeButton, bottomLayout,
          line, notUsedButton, statementContent, tvTips);
    }
    // Example: a missing statementContent reports a name in package:id/statementContent form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
