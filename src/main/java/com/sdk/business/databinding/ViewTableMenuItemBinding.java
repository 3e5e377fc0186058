/*
 * Inflates or binds the table menu item layout and exposes its icon and selection-background image
 * views as typed fields. Both inflate overloads lead into bind. bind looks up each child by id in
 * a fixed order, then either returns a binding holding the root and both views or throws with the
 * name of the first id it could not find.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ViewTableMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView menuSelectBg;

  private ViewTableMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuIcon, @NonNull ImageView menuSelectBg) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuSelectBg = menuSelectBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied, and the returned root stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent while
    // leaving attachment to the next step. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_table_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableMenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that was
    // missing. For example, a layout lacking menu_select_bg breaks at the second check with id set
    // to that resource.
    missingId: {
      id = R.id.menu_icon;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_select_bg;
      ImageView menuSelectBg = rootView.findViewById(id);
      if (menuSelectBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewTableMenuItemBinding((ConstraintLayout) rootView, menuIcon, menuSelectBg);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the layout
    // id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
