/*
 * Binds the view_menu_effect_item layout, whose FrameLayout root holds two ImageViews and a
 * TextView. inflate creates the layout and passes its root to bind, which finds the three children
 * by ID and throws if any is absent, so a constructed binding has no null fields.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ViewMenuEffectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivSelectBg;

  @NonNull
  public final TextView name;

  private ViewMenuEffectItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView ivSelectBg, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivSelectBg = ivSelectBg;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuEffectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuEffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned view is the item's own root; the parent, if
    // any, supplies only layout params. With attachToParent true, the root is added afterwards,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_menu_effect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuEffectItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if iv_select_bg is missing, icon is found and the
    // exception names iv_select_bg.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_select_bg;
      ImageView ivSelectBg = rootView.findViewById(id);
      if (ivSelectBg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ViewMenuEffectItemBinding((FrameLayout) rootView, icon, ivSelectBg, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
