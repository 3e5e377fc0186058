/*
 * Binds the dialog_music_bgm_fx layout into a RelativeLayout root plus flHot, flUse, tabLayout and
 * viewPager fields, all final and set once by the private constructor. inflate only produces the
 * root view and delegates to bind. Calling bind on a tree that is already inflated gives the same
 * result without inflating again.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;

public final class DialogMusicBgmFxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flHot;

  @NonNull
  public final FrameLayout flUse;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogMusicBgmFxBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flHot,
      @NonNull FrameLayout flUse, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flHot = flHot;
    this.flUse = flUse;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicBgmFxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicBgmFxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the optional addView below is the only attach step.
    View root = inflater.inflate(R.layout.dialog_music_bgm_fx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicBgmFxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // findViewById searches the root and all of its descendants, so a view anywhere in the tree
      // with this id satisfies the check.
      id = R.id.fl_hot;
      FrameLayout flHot = rootView.findViewById(id);
      if (flHot == null) {
        break missingId;
      }

      id = R.id.fl_use;
      FrameLayout flUse = rootView.findViewById(id);
      if (flUse == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogMusicBgmFxBinding((RelativeLayout) rootView, flHot, flUse, tabLayout,
          viewPager);
    }
    // Reached only after a break, with id naming the first of fl_hot, fl_use, tabLayout and
    // viewPager that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
