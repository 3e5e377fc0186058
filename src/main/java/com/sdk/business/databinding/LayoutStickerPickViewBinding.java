/*
 * Binds the views of the sticker pick layout, whose LinearLayout root holds an ImageView, a View,
 * a TabLayout and a ViewPager2 found by ID. Both inflate overloads create the layout, optionally
 * add it to a parent, and pass the new root to bind, which finds the four required views in field
 * order and fails on the first one that is missing.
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

public final class LayoutStickerPickViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final View menuDivide;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpSticker;

  private LayoutStickerPickViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConfirm, @NonNull View menuDivide, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 vpSticker) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.menuDivide = menuDivide;
    this.tabLayout = tabLayout;
    this.vpSticker = vpSticker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickerPickViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes from XML are not
    // turned into LayoutParams by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStickerPickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply matching
    // LayoutParams, while adding the view is left to the step below; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_sticker_pick_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickerPickViewBinding bind(@NonNull View rootView) {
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

      id = R.id.vp_sticker;
      ViewPager2 vpSticker = rootView.findViewById(id);
      if (vpSticker == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; binding any other root view throws
      // ClassCastException even after all four lookups succeed.
      return new LayoutStickerPickViewBinding((LinearLayout) rootView, ivConfirm, menuDivide,
          tabLayout, vpSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
