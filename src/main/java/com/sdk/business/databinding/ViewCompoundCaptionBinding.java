/*
 * Gives typed access to the compound caption panel's confirm icon, list, tips text and divider
 * line. The two-argument inflate places the layout's views into the caller's container, and bind
 * then searches that same container. If any of the four ids is not found, bind throws an exception
 * naming the first missing one.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ViewCompoundCaptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View vLine;

  private ViewCompoundCaptionBinding(@NonNull View rootView, @NonNull ImageView ivConfirm,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTips, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.recyclerView = recyclerView;
    this.tvTips = tvTips;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompoundCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are added directly to parent, which then acts as the binding's root. A
    // null parent is rejected before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so its return value is not needed. bind works
    // on parent, not on a separate root.
    inflater.inflate(R.layout.view_compound_caption, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCompoundCaptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_confirm, recyclerView, tv_tips, v_line. id keeps the current one
    // so a failure can be reported by resource name.
    missingId: {
      id = R.id.iv_confirm;
      ImageView ivConfirm = (ImageView) rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any view type can act as the root as long as all
      // four children are found under it.
      return new ViewCompoundCaptionBinding(rootView, ivConfirm, recyclerView, tvTips, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
