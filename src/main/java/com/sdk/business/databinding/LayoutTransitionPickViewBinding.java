/*
 * Binds the views of the transition pick layout, a LinearLayout root with an ImageView, a View, a
 * TabLayout and a ViewPager2 found by ID. Callers either inflate a new root, optionally added to a
 * parent, or call bind on an existing one. Either way the four views are looked up in order and
 * the first missing one ends the call with an exception.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;

public final class LayoutTransitionPickViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final View menuDivide;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpTransition;

  private LayoutTransitionPickViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConfirm, @NonNull View menuDivide, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 vpTransition) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.menuDivide = menuDivide;
    this.tabLayout = tabLayout;
    this.vpTransition = vpTransition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransitionPickViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not applied as LayoutParams and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransitionPickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams suited to parent without attaching it;
    // a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_transition_pick_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransitionPickViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.menu_divide;
      View menuDivide = rootView.findViewById(id);
      if (menuDivide == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_transition;
      ViewPager2 vpTransition = rootView.findViewById(id);
      if (vpTransition == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutTransitionPickViewBinding((LinearLayout) rootView, ivConfirm, menuDivide,
          tabLayout, vpTransition);
    }
    // The resource name replaces the bare integer ID so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
