/*
 * Inflates the frgment_caption_setting layout, rooted at a RelativeLayout, and resolves a
 * LinearLayout, a RecyclerView and three TextViews into final fields. inflate feeds the new root
 * to bind, which searches the five ids in order. It constructs the binding when all are present,
 * and otherwise throws naming the first id that could not be found.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class FrgmentCaptionSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvConfirm;

  private FrgmentCaptionSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomView, @NonNull RecyclerView recycler,
      @NonNull TextView tvCancel, @NonNull TextView tvCaption, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.llBottomView = llBottomView;
    this.recycler = recycler;
    this.tvCancel = tvCancel;
    this.tvCaption = tvCaption;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgmentCaptionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgmentCaptionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. attachToParent true adds it to parent afterward, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.frgment_caption_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgmentCaptionSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides the error. With ll_bottom_view present but recycler absent, id holds
    // R.id.recycler at the break, so the message names recycler even if the TextViews are also
    // missing.
    missingId: {
      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = rootView.findViewById(id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs last, after all five views are found, and throws
      // ClassCastException if the root is another view type.
      return new FrgmentCaptionSettingBinding((RelativeLayout) rootView, llBottomView, recycler,
          tvCancel, tvCaption, tvConfirm);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
