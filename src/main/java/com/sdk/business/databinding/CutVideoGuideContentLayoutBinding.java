/*
 * Gives typed access to the cut_video_guide_content_layout views: two card views, a Lottie
 * animation and two text views under a FrameLayout root. The inflate methods load the layout and
 * always pass the root to bind, which looks up the five children by ID in order. If any is
 * missing, bind throws a NullPointerException carrying the resource name of that child, and
 * nothing is constructed.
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

public final class CutVideoGuideContentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final CardView cardGuideOk;

  /**
   * Type comes from the Lottie library; a view of another class under lottie_guide makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieGuide;

  @NonNull
  public final TextView tvGuideNum;

  @NonNull
  public final TextView tvGuideTips;

  private CutVideoGuideContentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardContent, @NonNull CardView cardGuideOk,
      @NonNull LottieAnimationView lottieGuide, @NonNull TextView tvGuideNum,
      @NonNull TextView tvGuideTips) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.cardGuideOk = cardGuideOk;
    this.lottieGuide = lottieGuide;
    this.tvGuideNum = tvGuideNum;
    this.tvGuideTips = tvGuideTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutVideoGuideContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params; the view is added to it separately
   * and only when attachToParent is true.
   */
  @NonNull
  public static CutVideoGuideContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cut_video_guide_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutVideoGuideContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each stores its ID first, so the reported ID is always the
    // earliest one absent from the hierarchy.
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

      id = R.id.lottie_guide;
      LottieAnimationView lottieGuide = rootView.findViewById(id);
      if (lottieGuide == null) {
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

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new CutVideoGuideContentLayoutBinding((FrameLayout) rootView, cardContent, cardGuideOk,
          lottieGuide, tvGuideNum, tvGuideTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
