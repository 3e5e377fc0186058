/*
 * Wraps the fragment_cover_text_style layout, a ScrollView whose content holds a divider, a
 * RecyclerView font list, a TabLayout, three TextViews and a CustomViewPager. Each inflate
 * overload inflates the layout and hands its root to bind. bind checks seven ids in a fixed order
 * and returns a binding only when all seven are non-null. Callers then reach the widgets through
 * the public final fields, which never change after construction.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.base.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;

public final class FragmentCoverTextStyleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed only as View, so any widget with the menu_divide id meets the lookup.
   */
  @NonNull
  public final View menuDivide;

  @NonNull
  public final RecyclerView rvFontList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFontBold;

  @NonNull
  public final TextView tvFontItalics;

  @NonNull
  public final TextView tvFontShadow;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Private; bind passes the seven children in the same order as the fields, after checking each
   * for null.
   */
  private FragmentCoverTextStyleBinding(@NonNull ScrollView rootView, @NonNull View menuDivide,
      @NonNull RecyclerView rvFontList, @NonNull TabLayout tabLayout, @NonNull TextView tvFontBold,
      @NonNull TextView tvFontItalics, @NonNull TextView tvFontShadow,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.menuDivide = menuDivide;
    this.rvFontList = rvFontList;
    this.tabLayout = tabLayout;
    this.tvFontBold = tvFontBold;
    this.tvFontItalics = tvFontItalics;
    this.tvFontShadow = tvFontShadow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoverTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoverTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens through addView, so the value
    // returned, and passed to bind, is the ScrollView root.
    View root = inflater.inflate(R.layout.fragment_cover_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoverTextStyleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Checks run menu_divide, rv_font_list, tab_layout, tv_font_bold, tv_font_italics,
      // tv_font_shadow, viewPager. For example, if both tab_layout and viewPager are missing, the
      // exception names tab_layout alone.
      id = R.id.menu_divide;
      View menuDivide = rootView.findViewById(id);
      if (menuDivide == null) {
        break missingId;
      }

      id = R.id.rv_font_list;
      RecyclerView rvFontList = rootView.findViewById(id);
      if (rvFontList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_font_bold;
      TextView tvFontBold = rootView.findViewById(id);
      if (tvFontBold == null) {
        break missingId;
      }

      id = R.id.tv_font_italics;
      TextView tvFontItalics = rootView.findViewById(id);
      if (tvFontItalics == null) {
        break missingId;
      }

      id = R.id.tv_font_shadow;
      TextView tvFontShadow = rootView.findViewById(id);
      if (tvFontShadow == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // findViewById's generic return type is inferred from the variable, so a view with this id
      // that is not a CustomViewPager fails with ClassCastException, not the missing-view
      // exception.
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ScrollView; the seven children found above may sit at any depth below
      // it, since findViewById searches the whole subtree.
      return new FragmentCoverTextStyleBinding((ScrollView) rootView, menuDivide, rvFontList,
          tabLayout, tvFontBold, tvFontItalics, tvFontShadow, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
