/*
 * Binds a drawer popup layout: a PopupDrawerLayout root, exposed again as drawerLayout, with a
 * FrameLayout content container inside it. bind first finds the content container by id and only
 * then casts the root. A missing container therefore throws a NullPointerException naming its id
 * before the root's type is checked.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.base.third.pop.widget.PopupDrawerLayout;
import com.sdk.business.R;

public final class XPopDrawerPopupViewBinding implements ViewBinding {
  @NonNull
  private final PopupDrawerLayout rootView;

  /**
   * Found by id inside the root; it is not the root itself.
   */
  @NonNull
  public final FrameLayout drawerContentContainer;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final PopupDrawerLayout drawerLayout;

  private XPopDrawerPopupViewBinding(@NonNull PopupDrawerLayout rootView,
      @NonNull FrameLayout drawerContentContainer, @NonNull PopupDrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.drawerContentContainer = drawerContentContainer;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public PopupDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XPopDrawerPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XPopDrawerPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.x_pop_drawer_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XPopDrawerPopupViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The only lookup is drawerContentContainer, so any break leaves id set to that resource.
    missingId: {
      id = R.id.drawerContentContainer;
      FrameLayout drawerContentContainer = rootView.findViewById(id);
      if (drawerContentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a PopupDrawerLayout. This is reached only
      // after the container lookup succeeded.
      PopupDrawerLayout drawerLayout = (PopupDrawerLayout) rootView;

      return new XPopDrawerPopupViewBinding((PopupDrawerLayout) rootView, drawerContentContainer,
          drawerLayout);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
