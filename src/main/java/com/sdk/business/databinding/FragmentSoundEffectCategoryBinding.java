/*
 * Gives typed access to the sound-effect category layout: a TabLayout, a divider View and a
 * ViewPager2 under a ConstraintLayout root. inflate builds R.layout.fragment_sound_effect_category
 * and hands it to bind. bind returns a binding only when all three ids resolve, and otherwise
 * throws a NullPointerException naming the first one that is absent.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;

public final class FragmentSoundEffectCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabMenu;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager2 vSound;

  private FragmentSoundEffectCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabMenu, @NonNull View vLine, @NonNull ViewPager2 vSound) {
    this.rootView = rootView;
    this.tabMenu = tabMenu;
    this.vLine = vLine;
    this.vSound = vSound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundEffectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundEffectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; if attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_sound_effect_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundEffectCategoryBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its resource name.
    int id;
    missingId: {
      // id is stored before each lookup so the throw below reports exactly the view that failed;
      // tab_menu is checked first, so if both tab_menu and vSound are absent, only tab_menu is
      // named.
      id = R.id.tab_menu;
      TabLayout tabMenu = rootView.findViewById(id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vSound;
      ViewPager2 vSound = rootView.findViewById(id);
      if (vSound == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a non-ConstraintLayout root that
      // holds all three ids fails with ClassCastException rather than the missing-view exception.
      return new FragmentSoundEffectCategoryBinding((ConstraintLayout) rootView, tabMenu, vLine,
          vSound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
