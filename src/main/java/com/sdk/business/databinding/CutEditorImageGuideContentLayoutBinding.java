/*
 * Gives typed access to the views of the cut_editor_image_guide_content_layout layout: a content
 * card, an OK card and two text views for the guide number and tips. inflate creates the layout
 * and bind resolves the four children by ID before building the instance, so all fields are
 * non-null once construction succeeds. If any of them is missing, a NullPointerException naming it
 * is thrown instead.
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

public final class CutEditorImageGuideContentLayoutBinding implements ViewBinding {
  /**
   * The root must be a FrameLayout, since bind casts the passed view to that type.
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

  private CutEditorImageGuideContentLayoutBinding(@NonNull FrameLayout rootView,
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
  public static CutEditorImageGuideContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The resulting view has no parent
    // layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutEditorImageGuideContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent, when non-null, only shapes the layout params.
    // The addView below attaches the view, and it would throw on a null parent if attachToParent
    // were true.
    View root = inflater.inflate(R.layout.cut_editor_image_guide_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutEditorImageGuideContentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    // On the first null lookup, control leaves this block with id naming that view. For example,
    // if tv_guide_num is absent after both cards were found, the message reports tv_guide_num.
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

      // Runs only after all four views were found.
      return new CutEditorImageGuideContentLayoutBinding((FrameLayout) rootView, cardContent,
          cardGuideOk, tvGuideNum, tvGuideTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
