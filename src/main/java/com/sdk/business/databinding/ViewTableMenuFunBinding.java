/*
 * Binds the view_table_menu_fun layout, whose root is a ConstraintLayout, to two children:
 * menuIcon, an ImageView, and menuTittle, a TextView. Both inflate overloads end in bind. Bind
 * finds menu_icon and then menu_tittle, throwing a NullPointerException that names the first
 * absent id; otherwise it casts the root and builds the instance.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ViewTableMenuFunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuTittle;

  /**
   * Private; only bind constructs instances, after both lookups succeed.
   */
  private ViewTableMenuFunBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView menuIcon,
      @NonNull TextView menuTittle) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuTittle = menuTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableMenuFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is never attached by the inflater, so bind receives the layout root; when
   * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ViewTableMenuFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_table_menu_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableMenuFunBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If menu_icon is absent, the break runs at the first lookup, and the message reports
    // menu_icon even when menu_tittle is also absent.
    missingId: {
      id = R.id.menu_icon;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_tittle;
      TextView menuTittle = rootView.findViewById(id);
      if (menuTittle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after both lookups, so a wrong root type throws
      // ClassCastException.
      return new ViewTableMenuFunBinding((ConstraintLayout) rootView, menuIcon, menuTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
