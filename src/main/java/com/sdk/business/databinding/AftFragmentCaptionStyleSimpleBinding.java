/*
 * Inflates the simple caption style layout and exposes its ScrollView root, TabLayout,
 * CustomViewPager, divider view and the font and apply-to-all TextViews as typed fields. It has
 * the same members as the full caption style binding except for the vLine1 view, and the lookup
 * order matches. inflate builds the tree and hands it to bind, which either returns a binding with
 * all nine children present or throws.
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

public final class AftFragmentCaptionStyleSimpleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Held as a plain View, so the layout may use any view class for this id.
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

  /**
   * Typed as CustomViewPager, so a layout that puts another class under the viewPager id fails
   * with ClassCastException during bind rather than returning null.
   */
  @NonNull
  public final CustomViewPager viewPager;

  private AftFragmentCaptionStyleSimpleBinding(@NonNull ScrollView rootView,
      @NonNull View menuDivide, @NonNull TabLayout tabLayout,
      @NonNull TextView tvApplyLocalToAllCaption, @NonNull TextView tvApplyStyleToAllAiCaption,
      @NonNull TextView tvApplyStyleToAllCaption, @NonNull TextView tvFontBold,
      @NonNull TextView tvFontItalics, @NonNull TextView tvFontShadow,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.menuDivide = menuDivide;
    this.tabLayout = tabLayout;
    this.tvApplyLocalToAllCaption = tvApplyLocalToAllCaption;
    this.tvApplyStyleToAllAiCaption = tvApplyStyleToAllAiCaption;
    this.tvApplyStyleToAllCaption = tvApplyStyleToAllCaption;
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
  public static AftFragmentCaptionStyleSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftFragmentCaptionStyleSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated ScrollView. The explicit addView
    // below then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.aft_fragment_caption_style_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftFragmentCaptionStyleSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so the break leaves id on the first missing child.
    // If tab_layout is absent, the remaining seven lookups are skipped and tab_layout is named.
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

      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new AftFragmentCaptionStyleSimpleBinding((ScrollView) rootView, menuDivide, tabLayout,
          tvApplyLocalToAllCaption, tvApplyStyleToAllAiCaption, tvApplyStyleToAllCaption, tvFontBold,
          tvFontItalics, tvFontShadow, viewPager);
    }
    // The resource name, not the raw int, goes into the message so the failure can be matched to
    // the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
