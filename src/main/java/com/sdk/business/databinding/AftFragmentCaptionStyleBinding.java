/*
 * Inflates the main caption style layout, whose ScrollView root holds a TabLayout, a
 * CustomViewPager, divider views and TextViews for font bold, italics, shadow and the apply-to-all
 * actions, and exposes each as a public final field. The inflate overloads create the tree and
 * pass it to bind. bind can also be called directly on an existing tree with the same ids. All ten
 * children must resolve, in declaration order, before the private constructor is reached, and the
 * first missing one aborts binding with a NullPointerException.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;
import com.sdk.common.CustomViewPager;

public final class AftFragmentCaptionStyleBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type is narrowed from View to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast. The same holds for
   * vLine1.
   */
  @NonNull
  public final View menuDivide;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvApplyLocalToAllCaption;

  @NonNull
  public final TextView tvApplyStyleToAllAiCaption;

  @NonNull
  public final TextView tvApplyStyleToAllCaption;

  @NonNull
  public final TextView tvFontBold;

  @NonNull
  public final TextView tvFontItalics;

  @NonNull
  public final TextView tvFontShadow;

  @NonNull
  public final View vLine1;

  @NonNull
  public final CustomViewPager viewPager;

  private AftFragmentCaptionStyleBinding(@NonNull ScrollView rootView, @NonNull View menuDivide,
      @NonNull TabLayout tabLayout, @NonNull TextView tvApplyLocalToAllCaption,
      @NonNull TextView tvApplyStyleToAllAiCaption, @NonNull TextView tvApplyStyleToAllCaption,
      @NonNull TextView tvFontBold, @NonNull TextView tvFontItalics, @NonNull TextView tvFontShadow,
      @NonNull View vLine1, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.menuDivide = menuDivide;
    this.tabLayout = tabLayout;
    this.tvApplyLocalToAllCaption = tvApplyLocalToAllCaption;
    this.tvApplyStyleToAllAiCaption = tvApplyStyleToAllAiCaption;
    this.tvApplyStyleToAllCaption = tvApplyStyleToAllCaption;
    this.tvFontBold = tvFontBold;
    this.tvFontItalics = tvFontItalics;
    this.tvFontShadow = tvFontShadow;
    this.vLine1 = vLine1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AftFragmentCaptionStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive LayoutParams, so the root's layout attributes
    // that depend on a parent are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftFragmentCaptionStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the inflated root rather than
    // the parent, which bind needs so it can cast the root to ScrollView.
    View root = inflater.inflate(R.layout.aft_fragment_caption_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftFragmentCaptionStyleBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress. So when, say, tv_font_italics is missing, the
    // labeled break skips the constructor and the message reports tv_font_italics rather than a
    // later id.
    missingId: {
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

      id = R.id.tv_apply_local_to_all_caption;
      TextView tvApplyLocalToAllCaption = rootView.findViewById(id);
      if (tvApplyLocalToAllCaption == null) {
        break missingId;
      }

      id = R.id.tv_apply_style_to_all_ai_caption;
      TextView tvApplyStyleToAllAiCaption = rootView.findViewById(id);
      if (tvApplyStyleToAllAiCaption == null) {
        break missingId;
      }

      id = R.id.tv_apply_style_to_all_caption;
      TextView tvApplyStyleToAllCaption = rootView.findViewById(id);
      if (tvApplyStyleToAllCaption == null) {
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

      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new AftFragmentCaptionStyleBinding((ScrollView) rootView, menuDivide, tabLayout,
          tvApplyLocalToAllCaption, tvApplyStyleToAllAiCaption, tvApplyStyleToAllCaption, tvFontBold,
          tvFontItalics, tvFontShadow, vLine1, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
