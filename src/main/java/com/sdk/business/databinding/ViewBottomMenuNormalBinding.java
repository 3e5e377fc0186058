/*
 * Binds the view_bottom_menu_normal resource, a ConstraintLayout root with a CheckBox and a
 * TextView, to typed fields. inflate builds the tree and passes it to bind. bind resolves
 * menu_icon and then menu_name, throwing a NullPointerException naming the first one absent.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ViewBottomMenuNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox menuIcon;

  @NonNull
  public final TextView menuName;

  private ViewBottomMenuNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox menuIcon, @NonNull TextView menuName) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomMenuNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomMenuNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; addView attaches the root when requested.
    View root = inflater.inflate(R.layout.view_bottom_menu_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomMenuNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_icon;
      // The menu_icon ID must belong to a CheckBox in this layout; a view of another type throws
      // ClassCastException on assignment.
      CheckBox menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = rootView.findViewById(id);
      if (menuName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires a ConstraintLayout root.
      return new ViewBottomMenuNormalBinding((ConstraintLayout) rootView, menuIcon, menuName);
    }
    // Converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
