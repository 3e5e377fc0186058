/*
 * Binds the my_compound_caption_edit_view resource into eight required views: an EditText, two
 * ImageViews, a LinearLayout, two plain Views, a MYMultiColorView and a RecyclerView. Unlike the
 * other bindings, inflate needs a parent, inflates straight into it and then binds the parent
 * itself. The root is therefore the ViewGroup the caller supplied, not a view from the layout.
 * bind searches under that root and returns an instance only if every id resolves.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.MYMultiColorView;
import com.sdk.business.R;

public final class MyCompoundCaptionEditViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it may be any caller-supplied view rather than a fixed layout
   * root; bind performs no cast on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etCaptionInput;

  @NonNull
  public final ImageView ivCancel1;

  @NonNull
  public final ImageView ivConfirm1;

  @NonNull
  public final LinearLayout llFontAndColorContainer;

  @NonNull
  public final View menuDivide;

  @NonNull
  public final View menuDivideBottom;

  @NonNull
  public final MYMultiColorView multiColorView;

  @NonNull
  public final RecyclerView rvFontList;

  private MyCompoundCaptionEditViewBinding(@NonNull View rootView, @NonNull EditText etCaptionInput,
      @NonNull ImageView ivCancel1, @NonNull ImageView ivConfirm1,
      @NonNull LinearLayout llFontAndColorContainer, @NonNull View menuDivide,
      @NonNull View menuDivideBottom, @NonNull MYMultiColorView multiColorView,
      @NonNull RecyclerView rvFontList) {
    this.rootView = rootView;
    this.etCaptionInput = etCaptionInput;
    this.ivCancel1 = ivCancel1;
    this.ivConfirm1 = ivConfirm1;
    this.llFontAndColorContainer = llFontAndColorContainer;
    this.menuDivide = menuDivide;
    this.menuDivideBottom = menuDivideBottom;
    this.multiColorView = multiColorView;
    this.rvFontList = rvFontList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCompoundCaptionEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite @NonNull, so a null parent fails with the message "parent" before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent and returns parent, so the
    // return value is not needed and there is no separate addView step.
    inflater.inflate(R.layout.my_compound_caption_edit_view, parent);
    // Binding parent means getRoot returns the caller's ViewGroup, and the id searches cover
    // everything under it, not only the newly inflated content.
    return bind(parent);
  }

  @NonNull
  public static MyCompoundCaptionEditViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_caption_input;
      EditText etCaptionInput = rootView.findViewById(id);
      if (etCaptionInput == null) {
        break missingId;
      }

      id = R.id.iv_cancel1;
      ImageView ivCancel1 = rootView.findViewById(id);
      if (ivCancel1 == null) {
        break missingId;
      }

      id = R.id.iv_confirm1;
      ImageView ivConfirm1 = rootView.findViewById(id);
      if (ivConfirm1 == null) {
        break missingId;
      }

      id = R.id.ll_font_and_color_container;
      LinearLayout llFontAndColorContainer = rootView.findViewById(id);
      if (llFontAndColorContainer == null) {
        break missingId;
      }

      id = R.id.menu_divide;
      View menuDivide = rootView.findViewById(id);
      if (menuDivide == null) {
        break missingId;
      }

      id = R.id.menu_divide_bottom;
      View menuDivideBottom = rootView.findViewById(id);
      if (menuDivideBottom == null) {
        break missingId;
      }

      id = R.id.multi_color_view;
      MYMultiColorView multiColorView = rootView.findViewById(id);
      if (multiColorView == null) {
        break missingId;
      }

      id = R.id.rv_font_list;
      RecyclerView rvFontList = rootView.findViewById(id);
      if (rvFontList == null) {
        break missingId;
      }

      return new MyCompoundCaptionEditViewBinding(rootView, etCaptionInput, ivCancel1, ivConfirm1,
          llFontAndColorContainer, menuDivide, menuDivideBottom, multiColorView, rvFontList);
    }
    // For example, with et_caption_input present but iv_cancel1 absent, the message ends with
    // ":id/iv_cancel1", and later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
