/*
 * Binds the my_fragment_caption_style layout: a divider, a font list, a TabLayout, three font
 * toggle texts and a view pager under a ScrollView root. inflate builds the tree and passes its
 * root to bind. bind looks up the seven children one by one and stops at the first id it cannot
 * find, throwing an exception with that id's name. When all are found, bind returns them with the
 * root. The CustomViewPager here is imported from com.galrarel.meishe.base.view.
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

/**
 * Binding for my_fragment_caption_style with seven required views. Its CustomViewPager is the
 * com.galrarel.meishe.base.view class, unlike MyFragmentCaptionStyle2Binding's.
 */
public final class MyFragmentCaptionStyleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so any view class under menu_divide binds without a ClassCastException.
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

  /**
   * Must be com.galrarel.meishe.base.view.CustomViewPager or a subclass. A com.sdk.common pager
   * under this id would fail the cast in bind.
   */
  @NonNull
  public final CustomViewPager viewPager;

  private MyFragmentCaptionStyleBinding(@NonNull ScrollView rootView, @NonNull View menuDivide,
      @NonNull RecyclerView rvFontList, @NonNull TabLayout tabLayout,
      @NonNull TextView tvFontBold, @NonNull TextView tvFontItalics, @NonNull TextView tvFontShadow,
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
  public static MyFragmentCaptionStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentCaptionStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that a non-null parent only lends layout params. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_fragment_caption_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentCaptionStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. For example, if rv_font_list is absent, the exception names
      // rv_font_list and the remaining five lookups never happen.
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

      // tab_layout is the same id name that MyFragmentCaptionStyle2Binding looks up.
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

      // viewPager is checked last, so it is reported only when the first six lookups all succeed.
      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The ScrollView cast runs only once all seven children are found.
      return new MyFragmentCaptionStyleBinding((ScrollView) rootView, menuDivide, rvFontList,
          tabLayout, tvFontBold, tvFontItalics, tvFontShadow, viewPager);
    }
    // The message uses the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
