/*
 * Turns the fragment_effect_filter layout into a ConstraintLayout root holding four children: an
 * ImageView, a TabLayout, a TextView and a ViewPager2. The inflate methods build the view tree and
 * pass its root to bind. bind looks up each child by id in turn and either returns a complete
 * binding or throws naming the first id it could not find. The TabLayout and ViewPager2 are only
 * exposed here, and any wiring between them happens outside this class.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;

public final class FragmentEffectFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUnselected;

  @NonNull
  public final TabLayout tabCategory;

  @NonNull
  public final TextView tvNotNetworkTips;

  @NonNull
  public final ViewPager2 vFilter;

  /**
   * Private, so a binding exists only once bind has found all four children.
   */
  private FragmentEffectFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUnselected, @NonNull TabLayout tabCategory,
      @NonNull TextView tvNotNetworkTips, @NonNull ViewPager2 vFilter) {
    this.rootView = rootView;
    this.ivUnselected = ivUnselected;
    this.tabCategory = tabCategory;
    this.tvNotNetworkTips = tvNotNetworkTips;
    this.vFilter = vFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving the caller to place the root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on, because attaching during inflation would make inflate
    // return parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_effect_filter, parent, false);
    // Attaching by hand needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // Checks run ivUnselected, tabCategory, tv_not_network_tips, then vFilter; a break on, say,
    // tabCategory leaves id at R.id.tabCategory and skips the other two lookups.
    missingId: {
      id = R.id.ivUnselected;
      ImageView ivUnselected = rootView.findViewById(id);
      if (ivUnselected == null) {
        break missingId;
      }

      id = R.id.tabCategory;
      TabLayout tabCategory = rootView.findViewById(id);
      if (tabCategory == null) {
        break missingId;
      }

      id = R.id.tv_not_network_tips;
      TextView tvNotNetworkTips = rootView.findViewById(id);
      if (tvNotNetworkTips == null) {
        break missingId;
      }

      id = R.id.vFilter;
      ViewPager2 vFilter = rootView.findViewById(id);
      if (vFilter == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the layout's root, or it throws ClassCastException.
      return new FragmentEffectFilterBinding((ConstraintLayout) rootView, ivUnselected, tabCategory,
          tvNotNetworkTips, vFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
