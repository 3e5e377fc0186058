/*
 * Binds the layout_effect_picker_view tree under a LinearLayout root: confirm and delete images, a
 * divider view, a TabLayout and a ViewPager2. inflate builds the tree and hands its root to bind.
 * bind resolves the five ids in declaration order and constructs the instance only when each is
 * present. A missing id ends binding with a NullPointerException that names it, so callers never
 * receive a binding with null fields.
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

public final class LayoutEffectPickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final View menuDivide;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpEffect;

  private LayoutEffectPickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivDelete, @NonNull View menuDivide,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 vpEffect) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.ivDelete = ivDelete;
    this.menuDivide = menuDivide;
    this.tabLayout = tabLayout;
    this.vpEffect = vpEffect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEffectPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tree is detached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEffectPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, which bind casts to LinearLayout; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_effect_picker_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEffectPickerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.menu_divide;
      // Declared as a plain View, so any view type with the menu_divide id satisfies the lookup.
      View menuDivide = rootView.findViewById(id);
      if (menuDivide == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_effect;
      ViewPager2 vpEffect = rootView.findViewById(id);
      if (vpEffect == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException after
      // all five lookups pass.
      return new LayoutEffectPickerViewBinding((LinearLayout) rootView, ivConfirm, ivDelete,
          menuDivide, tabLayout, vpEffect);
    }
    // For example, if iv_delete and vp_effect are both missing, the loop stops at iv_delete, so
    // that is the id named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
