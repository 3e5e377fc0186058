/*
 * Holds typed references to the views of the video cover editing layout so callers can reach them
 * without repeated lookups. A caller gets an instance from one of the inflate methods, which
 * inflate the layout resource and hand the new root to bind, or calls bind directly on a view tree
 * that already exists. bind looks up each child by id in a fixed order and builds the instance
 * only when all of them are found; otherwise it throws, naming the first absent id. The instance
 * keeps no other state, and getRoot returns the same view that was passed to bind.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.sdk.business.R;

/**
 * Every field is final and set once in the private constructor, so a binding always reflects the
 * tree it was bound to; to point at a different tree, call bind again and use the new instance.
 */
public final class ActivityVideoCoverEditLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as the public rootView field, because bind
   * passes the one root view for both.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final FrameLayout buttonUtilsLayout;

  @NonNull
  public final RelativeLayout cancelAdd;

  @NonNull
  public final RelativeLayout cancelImg;

  @NonNull
  public final ImageView cancelImgView;

  @NonNull
  public final FrameLayout captionFragment;

  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final RelativeLayout closeImg;

  @NonNull
  public final RelativeLayout combinedSubtitles;

  @NonNull
  public final FrameLayout compoundCaptionFragment;

  @NonNull
  public final ConstraintLayout compoundCaptionFragmentGroup;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final RelativeLayout editPreviewViewForCover;

  @NonNull
  public final EditText etCaptionInput;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RelativeLayout flImg;

  /**
   * A ConstraintLayout Group holds no children of its own but applies its visibility and elevation
   * to the views it references, so changing its visibility changes all of them together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final HorizontalScrollView horizontalScollView;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final ImageFilterView image2;

  @NonNull
  public final View indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout liBottom;

  @NonNull
  public final ImageView line;

  @NonNull
  public final NvsMultiThumbnailSequenceView multiThumbnailSequenceView;

  @NonNull
  public final ConstraintLayout rlSelectBottom;

  /**
   * Not looked up by id like the other fields: bind fills it with the root passed in, cast to
   * RelativeLayout, so it is the root itself rather than a child.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout subtitles;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout textTabLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCoverEdit;

  @NonNull
  public final TextView tvCoverText;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTips;

  /**
   * Private so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores them.
   */
  private ActivityVideoCoverEditLayoutBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout bottomLayout, @NonNull FrameLayout buttonUtilsLayout,
      @NonNull RelativeLayout cancelAdd, @NonNull RelativeLayout cancelImg,
      @NonNull ImageView cancelImgView, @NonNull FrameLayout captionFragment,
      @NonNull RelativeLayout close, @NonNull RelativeLayout closeImg,
      @NonNull RelativeLayout combinedSubtitles, @NonNull FrameLayout compoundCaptionFragment,
      @NonNull ConstraintLayout compoundCaptionFragmentGroup, @NonNull CardView cvCover,
      @NonNull RelativeLayout editPreviewViewForCover, @NonNull EditText etCaptionInput,
      @NonNull FrameLayout flContainer, @NonNull RelativeLayout flImg, @NonNull Group group,
      @NonNull HorizontalScrollView horizontalScollView, @NonNull ImageFilterView image,
      @NonNull ImageFilterView image2, @NonNull View indicator, @NonNull ImageView ivBack,
      @NonNull LinearLayout liBottom, @NonNull ImageView line,
      @NonNull NvsMultiThumbnailSequenceView multiThumbnailSequenceView,
      @NonNull ConstraintLayout rlSelectBottom, @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout subtitles, @NonNull TabLayout tabLayout,
      @NonNull TabLayout textTabLayout, @NonNull RelativeLayout toolbar, @NonNull TextView tvCoverEdit,
      @NonNull TextView tvCoverText, @NonNull TextView tvReset, @NonNull TextView tvSave,
      @NonNull TextView tvTips) {
    // The parameters are positional and many share a type, such as the eleven RelativeLayouts, so
    // swapping two arguments in bind's call would still compile but wire the wrong views to the
    // fields.
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.buttonUtilsLayout = buttonUtilsLayout;
    this.cancelAdd = cancelAdd;
    this.cancelImg = cancelImg;
    this.cancelImgView = cancelImgView;
    this.captionFragment = captionFragment;
    this.close = close;
    this.closeImg = closeImg;
    this.combinedSubtitles = combinedSubtitles;
    this.compoundCaptionFragment = compoundCaptionFragment;
    this.compoundCaptionFragmentGroup = compoundCaptionFragmentGroup;
    this.cvCover = cvCover;
    this.editPreviewViewForCover = editPreviewViewForCover;
    this.etCaptionInput = etCaptionInput;
    this.flContainer = flContainer;
    this.flImg = flImg;
    this.group = group;
    this.horizontalScollView = horizontalScollView;
    this.image = image;
    this.image2 = image2;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.liBottom = liBottom;
    this.line = line;
    this.multiThumbnailSequenceView = multiThumbnailSequenceView;
    this.rlSelectBottom = rlSelectBottom;
    this.rootView = rootView;
    this.subtitles = subtitles;
    this.tabLayout = tabLayout;
    this.textTabLayout = textTabLayout;
    this.toolbar = toolbar;
    this.tvCoverEdit = tvCoverEdit;
    this.tvCoverText = tvCoverText;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
    this.tvTips = tvTips;
  }

  /**
   * After either inflate method this is the freshly inflated layout root, not the parent it may
   * have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against any container and the
   * view is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityVideoCoverEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCoverEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root receives layout params built by that parent, but attaching
    // is left to the step below; with attach set to true, LayoutInflater would return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_video_cover_edit_layout, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the listed order and stop at the first null, so only that id is reported even
   * when several views are absent. A view found under an expected id but of a different class
   * fails with ClassCastException at its assignment instead of reaching the exception below.
   */
  @NonNull
  public static ActivityVideoCoverEditLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // The labeled block acts as a forward jump: its only normal exit is the return at its end, so
    // leaving the block always means a lookup failed.
    missingId: {
      id = R.id.bottom_layout;
      // findViewById checks rootView itself and then its descendants, returning the first match
      // for the id.
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button_utils_layout;
      FrameLayout buttonUtilsLayout = rootView.findViewById(id);
      if (buttonUtilsLayout == null) {
        break missingId;
      }

      id = R.id.cancel_add;
      RelativeLayout cancelAdd = rootView.findViewById(id);
      if (cancelAdd == null) {
        break missingId;
      }

      id = R.id.cancel_img;
      RelativeLayout cancelImg = rootView.findViewById(id);
      if (cancelImg == null) {
        break missingId;
      }

      id = R.id.cancel_img_view;
      ImageView cancelImgView = rootView.findViewById(id);
      if (cancelImgView == null) {
        break missingId;
      }

      id = R.id.caption_fragment;
      FrameLayout captionFragment = rootView.findViewById(id);
      if (captionFragment == null) {
        break missingId;
      }

      id = R.id.close;
      RelativeLayout close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_img;
      RelativeLayout closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.combined_subtitles;
      RelativeLayout combinedSubtitles = rootView.findViewById(id);
      if (combinedSubtitles == null) {
        break missingId;
      }

      id = R.id.compound_caption_fragment;
      FrameLayout compoundCaptionFragment = rootView.findViewById(id);
      if (compoundCaptionFragment == null) {
        break missingId;
      }

      id = R.id.compound_caption_fragment_group;
      ConstraintLayout compoundCaptionFragmentGroup = rootView.findViewById(id);
      if (compoundCaptionFragmentGroup == null) {
        break missingId;
      }

      id = R.id.cvCover;
      CardView cvCover = rootView.findViewById(id);
      if (cvCover == null) {
        break missingId;
      }

      id = R.id.edit_preview_view_for_cover;
      RelativeLayout editPreviewViewForCover = rootView.findViewById(id);
      if (editPreviewViewForCover == null) {
        break missingId;
      }

      id = R.id.et_caption_input;
      EditText etCaptionInput = rootView.findViewById(id);
      if (etCaptionInput == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_img;
      RelativeLayout flImg = rootView.findViewById(id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.horizontalScollView;
      HorizontalScrollView horizontalScollView = rootView.findViewById(id);
      if (horizontalScollView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageFilterView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageFilterView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.li_bottom;
      LinearLayout liBottom = rootView.findViewById(id);
      if (liBottom == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.multiThumbnailSequenceView;
      NvsMultiThumbnailSequenceView multiThumbnailSequenceView = rootView.findViewById(id);
      if (multiThumbnailSequenceView == null) {
        break missingId;
      }

      id = R.id.rlSelectBottom;
      ConstraintLayout rlSelectBottom = rootView.findViewById(id);
      if (rlSelectBottom == null) {
        break missingId;
      }

      // The root is cast here, ahead of the remaining lookups, so a root that is not a
      // RelativeLayout throws ClassCastException at this point even if every later child exists.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.subtitles;
      RelativeLayout subtitles = rootView.findViewById(id);
      if (subtitles == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_tab_layout;
      TabLayout textTabLayout = rootView.findViewById(id);
      if (textTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cover_edit;
      TextView tvCoverEdit = rootView.findViewById(id);
      if (tvCoverEdit == null) {
        break missingId;
      }

      id = R.id.tv_cover_text;
      TextView tvCoverText = rootView.findViewById(id);
      if (tvCoverText == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast again for the private root field; both casts act on the same object, so
      // root and rootView end up identical.
      return new ActivityVideoCoverEditLayoutBinding((RelativeLayout) rootView, bottomLayout,
          buttonUtilsLayout, cancelAdd, cancelImg, cancelImgView, captionFragment, close, closeImg,
          combinedSubtitles, compoundCaptionFragment, compoundCaptionFragmentGroup, cvCover,
          editPreviewViewForCover, etCaptionInput, flContainer, flImg, group, horizontalScollView,
          image, image2, indicator, ivBack, liBottom, line, multiThumbnailSequenceView,
          rlSelectBottom, rootView1, subtitles, tabLayout, textTabLayout, toolbar, tvCoverEdit,
          tvCoverText, tvReset, tvSave, tvTips);
    }
    // getResourceName turns the integer id into its readable package:id/name form; for example, a
    // layout lacking tvSave is reported by that name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with an unset field,
    // which keeps the NonNull annotations true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
