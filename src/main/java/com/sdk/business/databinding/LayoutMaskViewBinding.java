/*
 * Binds the layout_mask_view views into a parent that the caller supplies: a confirm image, a
 * RecyclerView, two text views and a bottom line view. inflate puts the layout's content into
 * parent and then binds parent itself. getRoot therefore returns the caller's container, not a
 * view made by this layout. bind resolves the five ids in order and takes any View as its root
 * without a cast.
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

public final class LayoutMaskViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRevert;

  @NonNull
  public final View vBottomLine;

  private LayoutMaskViewBinding(@NonNull View rootView, @NonNull ImageView ivConfirm,
      @NonNull RecyclerView recycleView, @NonNull TextView tvContent, @NonNull TextView tvRevert,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.recycleView = recycleView;
    this.tvContent = tvContent;
    this.tvRevert = tvRevert;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so null is rejected explicitly with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to the non-null parent, so the new views
    // become descendants of parent.
    inflater.inflate(R.layout.layout_mask_view, parent);
    // Binding parent means the lookups search all of its children; a view with one of these ids
    // that was already inside parent may be found instead of a new one.
    return bind(parent);
  }

  @NonNull
  public static LayoutMaskViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_revert;
      TextView tvRevert = rootView.findViewById(id);
      if (tvRevert == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      // rootView is passed on uncast, so any View containing the five ids can serve as the root.
      return new LayoutMaskViewBinding(rootView, ivConfirm, recycleView, tvContent, tvRevert,
          vBottomLine);
    }
    // id is the first of iv_confirm, recycleView, tv_content, tv_revert and v_bottom_line, in that
    // order, that the lookup failed to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
