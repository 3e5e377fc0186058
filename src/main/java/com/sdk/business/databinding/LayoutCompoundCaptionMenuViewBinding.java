/*
 * Binds the layout_compound_caption_menu_view tree to typed fields under a LinearLayout root: a
 * confirm image, a divider view, a TabLayout, a tips text view and a ViewPager2. inflate creates
 * the tree and passes its root to bind, which resolves the five ids in a fixed order. The instance
 * is built only when all five are found. Every field is final, so the binding stays tied to the
 * one tree it was built from.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;

public final class LayoutCompoundCaptionMenuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final View menuDivide;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ViewPager2 vpCaption;

  private LayoutCompoundCaptionMenuViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConfirm, @NonNull View menuDivide, @NonNull TabLayout tabLayout,
      @NonNull TextView tvTips, @NonNull ViewPager2 vpCaption) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.menuDivide = menuDivide;
    this.tabLayout = tabLayout;
    this.tvTips = tvTips;
    this.vpCaption = vpCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompoundCaptionMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params are applied, and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompoundCaptionMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root rather than parent, and
    // bind then works on that root.
    View root = inflater.inflate(R.layout.layout_compound_caption_menu_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompoundCaptionMenuViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.menu_divide;
      // Declared as a plain View, so any view type carrying menu_divide passes the lookup.
      View menuDivide = rootView.findViewById(id);
      if (menuDivide == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.vp_caption;
      ViewPager2 vpCaption = rootView.findViewById(id);
      if (vpCaption == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutCompoundCaptionMenuViewBinding((LinearLayout) rootView, ivConfirm,
          menuDivide, tabLayout, tvTips, vpCaption);
    }
    // For example, if only vp_caption is missing, id still holds R.id.vp_caption here, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
