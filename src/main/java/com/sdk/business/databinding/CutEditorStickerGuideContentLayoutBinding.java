/*
 * Gives typed access to the views of the cut_editor_sticker_guide_content_layout layout: a content
 * card, an OK card, and text views for the guide number and tips. The inflate overloads create the
 * layout and hand its root to bind, which looks up each child by ID and builds the instance only
 * if every lookup succeeds. A missing child ends binding with a NullPointerException naming its
 * resource.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class CutEditorStickerGuideContentLayoutBinding implements ViewBinding {
  /**
   * bind casts the incoming root to FrameLayout, so the layout must use one as its top element.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final CardView cardGuideOk;

  @NonNull
  public final TextView tvGuideNum;

  @NonNull
  public final TextView tvGuideTips;

  private CutEditorStickerGuideContentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardContent, @NonNull CardView cardGuideOk, @NonNull TextView tvGuideNum,
      @NonNull TextView tvGuideTips) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.cardGuideOk = cardGuideOk;
    this.tvGuideNum = tvGuideNum;
    this.tvGuideTips = tvGuideTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutEditorStickerGuideContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller adds getRoot() to its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutEditorStickerGuideContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and parent only provides layout params. Attachment
    // is left to addView, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cut_editor_sticker_guide_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutEditorStickerGuideContentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the absent view. If
    // card_content is missing, no later lookups run and card_content is the one reported.
    missingId: {
      id = R.id.card_content;
      CardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.card_guide_ok;
      CardView cardGuideOk = rootView.findViewById(id);
      if (cardGuideOk == null) {
        break missingId;
      }

      id = R.id.tv_guide_num;
      TextView tvGuideNum = rootView.findViewById(id);
      if (tvGuideNum == null) {
        break missingId;
      }

      id = R.id.tv_guide_tips;
      TextView tvGuideTips = rootView.findViewById(id);
      if (tvGuideTips == null) {
        break missingId;
      }

      return new CutEditorStickerGuideContentLayoutBinding((FrameLayout) rootView, cardContent,
          cardGuideOk, tvGuideNum, tvGuideTips);
    }
    // The numeric ID is converted to its full resource name to build the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
