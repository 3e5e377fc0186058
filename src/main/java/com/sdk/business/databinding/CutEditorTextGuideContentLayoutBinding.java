/*
 * Gives typed access to the views of the cut_editor_text_guide_content_layout layout: content and
 * OK cards, a LottieAnimationView, and text views for the guide number and tips. Either inflate
 * overload builds the layout and passes the root to bind. bind finds all five children by ID, in
 * field order, before calling the private constructor. Every field of a returned binding is
 * therefore set, and a missing child is reported through a NullPointerException that carries its
 * resource name.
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

import com.airbnb.lottie.LottieAnimationView;
import com.sdk.business.R;

public final class CutEditorTextGuideContentLayoutBinding implements ViewBinding {
  /**
   * Must be a FrameLayout in the layout; bind casts the root without checking.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final CardView cardGuideOk;

  /**
   * Lottie's animation view, looked up by text_lottie. Its presence is checked like the other
   * views, so the layout must contain it.
   */
  @NonNull
  public final LottieAnimationView textLottie;

  @NonNull
  public final TextView tvGuideNum;

  @NonNull
  public final TextView tvGuideTips;

  private CutEditorTextGuideContentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardContent, @NonNull CardView cardGuideOk,
      @NonNull LottieAnimationView textLottie, @NonNull TextView tvGuideNum,
      @NonNull TextView tvGuideTips) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.cardGuideOk = cardGuideOk;
    this.textLottie = textLottie;
    this.tvGuideNum = tvGuideNum;
    this.tvGuideTips = tvGuideTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutEditorTextGuideContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutEditorTextGuideContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A non-null parent only yields fitting layout params, and the
    // following addView attaches the view when asked, so a null parent with attachToParent true
    // would fail there.
    View root = inflater.inflate(R.layout.cut_editor_text_guide_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutEditorTextGuideContentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    // A null result breaks out with id still set to that lookup's ID. For example, if both cards
    // resolve but text_lottie does not, id is R.id.text_lottie.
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

      id = R.id.text_lottie;
      LottieAnimationView textLottie = rootView.findViewById(id);
      if (textLottie == null) {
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

      // Reached only when all five views were found.
      return new CutEditorTextGuideContentLayoutBinding((FrameLayout) rootView, cardContent,
          cardGuideOk, textLottie, tvGuideNum, tvGuideTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
