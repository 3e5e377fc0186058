/*
 * Holds typed references to the root and four children of dialog_music_bgm: two FrameLayouts, a
 * TabLayout and a ViewPager2. Each inflate overload hands its freshly inflated root to bind. bind
 * looks up every child by id in declaration order and throws with the resource name of the first
 * one it cannot find.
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

public final class DialogMusicBgmBinding implements ViewBinding {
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

  private DialogMusicBgmBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flHot,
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
  public static DialogMusicBgmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicBgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by hand below so it never happens
    // twice.
    View root = inflater.inflate(R.layout.dialog_music_bgm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicBgmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it holding the id that failed.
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

      // The root is cast without a check, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here even when all four children exist.
      return new DialogMusicBgmBinding((RelativeLayout) rootView, flHot, flUse, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
