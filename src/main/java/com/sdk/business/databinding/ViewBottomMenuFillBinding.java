/*
 * Binds the view_bottom_menu_fill resource, a ConstraintLayout root with two ImageViews and a
 * TextView, to typed fields. inflate builds the tree and hands it to bind. bind resolves
 * menu_icon, menu_name and menu_select_bg in that order. It returns a binding only when all three
 * exist, and otherwise throws naming the first one missing.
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

public final class ViewBottomMenuFillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final ImageView menuSelectBg;

  private ViewBottomMenuFillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuIcon, @NonNull TextView menuName, @NonNull ImageView menuSelectBg) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
    this.menuSelectBg = menuSelectBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomMenuFillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomMenuFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attachment happens through addView so the ConstraintLayout
    // root is returned.
    View root = inflater.inflate(R.layout.view_bottom_menu_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomMenuFillBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out at once with id still holding that lookup's ID.
    missingId: {
      id = R.id.menu_icon;
      // findViewById casts to the target type, so a menu_icon view that is not an ImageView throws
      // ClassCastException here.
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = rootView.findViewById(id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.menu_select_bg;
      ImageView menuSelectBg = rootView.findViewById(id);
      if (menuSelectBg == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires the tree's root to be of that type.
      return new ViewBottomMenuFillBinding((ConstraintLayout) rootView, menuIcon, menuName,
          menuSelectBg);
    }
    // Resolves the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
