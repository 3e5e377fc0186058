/*
 * Binds the view_sticker_effect_item layout, whose root is a RelativeLayout, to five children: two
 * ImageViews, a TextView and two RelativeLayouts. The inflate overloads build the view and pass it
 * to bind. Bind looks up icon, iv_select_bg, name, rl_content and rl_more in that order, then
 * either builds the instance or throws a NullPointerException with the resource name of the first
 * missing id. The object only holds these references; visibility or selection changes on them are
 * made by callers.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ViewStickerEffectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivSelectBg;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlMore;

  /**
   * Private; bind calls it only once every lookup has succeeded.
   */
  private ViewStickerEffectItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView ivSelectBg, @NonNull TextView name, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlMore) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivSelectBg = ivSelectBg;
    this.name = name;
    this.rlContent = rlContent;
    this.rlMore = rlMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickerEffectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because false is always passed to the inflater, the returned view is the layout root; parent,
   * if given, only supplies LayoutParams unless attachToParent asks for addView.
   */
  @NonNull
  public static ViewStickerEffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sticker_effect_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView, and the
    // view is added before bind, so a later bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerEffectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if rl_content is absent, the first three lookups succeed, id becomes
    // R.id.rl_content, and rl_more is never searched.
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

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five children are found.
      return new ViewStickerEffectItemBinding((RelativeLayout) rootView, icon, ivSelectBg, name,
          rlContent, rlMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
