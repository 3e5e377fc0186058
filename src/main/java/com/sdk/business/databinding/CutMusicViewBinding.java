/*
 * Binds the views of the cut_music_view layout. These include the left and right handle images and
 * time labels, the indicator and base-line views, the follow-time labels and their containers.
 * inflate builds the tree and passes its root to bind. bind finds each child by ID and calls the
 * private constructor. mainLayout is not looked up: it is the root view itself, so it and
 * getRoot() refer to the same object.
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

public final class CutMusicViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot, narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomTimeLayout;

  @NonNull
  public final RelativeLayout handleLayout;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final ImageView leftHandle;

  @NonNull
  public final TextView leftTime;

  /**
   * Holds the same object as rootView, set in bind from the root rather than found by ID.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout realFollowTime;

  @NonNull
  public final ImageView rightHandle;

  @NonNull
  public final TextView rightTime;

  @NonNull
  public final TextView selectMusicTime;

  @NonNull
  public final TextView tvFollowLeft;

  @NonNull
  public final TextView tvFollowRight;

  @NonNull
  public final TextView tvMusicTimeFollow;

  @NonNull
  public final View viewBaseLine;

  @NonNull
  public final View viewBaseLineTop;

  /**
   * Private, so every instance is built by bind after each looked-up view passed its null check.
   */
  private CutMusicViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomTimeLayout, @NonNull RelativeLayout handleLayout,
      @NonNull View indicatorView, @NonNull ImageView leftHandle, @NonNull TextView leftTime,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout realFollowTime,
      @NonNull ImageView rightHandle, @NonNull TextView rightTime,
      @NonNull TextView selectMusicTime, @NonNull TextView tvFollowLeft,
      @NonNull TextView tvFollowRight, @NonNull TextView tvMusicTimeFollow,
      @NonNull View viewBaseLine, @NonNull View viewBaseLineTop) {
    this.rootView = rootView;
    this.bottomTimeLayout = bottomTimeLayout;
    this.handleLayout = handleLayout;
    this.indicatorView = indicatorView;
    this.leftHandle = leftHandle;
    this.leftTime = leftTime;
    this.mainLayout = mainLayout;
    this.realFollowTime = realFollowTime;
    this.rightHandle = rightHandle;
    this.rightTime = rightTime;
    this.selectMusicTime = selectMusicTime;
    this.tvFollowLeft = tvFollowLeft;
    this.tvFollowRight = tvFollowRight;
    this.tvMusicTimeFollow = tvMusicTimeFollow;
    this.viewBaseLine = viewBaseLine;
    this.viewBaseLineTop = viewBaseLineTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutMusicViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutMusicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attaching is deferred so bind gets the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.cut_music_view, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutMusicViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID.
    int id;
    // id is set before each search, so a break leaves the first missing ID. If both leftHandle and
    // rightHandle are absent, only leftHandle is reported, because it is checked first.
    missingId: {
      id = R.id.bottom_time_layout;
      RelativeLayout bottomTimeLayout = rootView.findViewById(id);
      if (bottomTimeLayout == null) {
        break missingId;
      }

      id = R.id.handle_layout;
      RelativeLayout handleLayout = rootView.findViewById(id);
      if (handleLayout == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      View indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.leftHandle;
      ImageView leftHandle = rootView.findViewById(id);
      if (leftHandle == null) {
        break missingId;
      }

      id = R.id.leftTime;
      TextView leftTime = rootView.findViewById(id);
      if (leftTime == null) {
        break missingId;
      }

      // Cast from the root with no null check. A root that is not a RelativeLayout throws
      // ClassCastException here, not the missing-view exception, even though id still holds the
      // previous lookup's value.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.real_follow_time;
      RelativeLayout realFollowTime = rootView.findViewById(id);
      if (realFollowTime == null) {
        break missingId;
      }

      id = R.id.rightHandle;
      ImageView rightHandle = rootView.findViewById(id);
      if (rightHandle == null) {
        break missingId;
      }

      id = R.id.rightTime;
      TextView rightTime = rootView.findViewById(id);
      if (rightTime == null) {
        break missingId;
      }

      id = R.id.select_music_time;
      TextView selectMusicTime = rootView.findViewById(id);
      if (selectMusicTime == null) {
        break missingId;
      }

      id = R.id.tv_follow_left;
      TextView tvFollowLeft = rootView.findViewById(id);
      if (tvFollowLeft == null) {
        break missingId;
      }

      id = R.id.tv_follow_right;
      TextView tvFollowRight = rootView.findViewById(id);
      if (tvFollowRight == null) {
        break missingId;
      }

      id = R.id.tv_music_time_follow;
      TextView tvMusicTimeFollow = rootView.findViewById(id);
      if (tvMusicTimeFollow == null) {
        break missingId;
      }

      id = R.id.view_base_line;
      View viewBaseLine = rootView.findViewById(id);
      if (viewBaseLine == null) {
        break missingId;
      }

      id = R.id.view_base_line_top;
      View viewBaseLineTop = rootView.findViewById(id);
      if (viewBaseLineTop == null) {
        break missingId;
      }

      // The same cast applies again for the rootView field; both end up pointing at one object.
      return new CutMusicViewBinding((RelativeLayout) rootView, bottomTimeLayout, handleLayout,
          indicatorView, leftHandle, leftTime, mainLayout, realFollowTime, rightHandle, rightTime,
          selectMusicTime, tvFollowLeft, tvFollowRight, tvMusicTimeFollow, viewBaseLine,
          viewBaseLineTop);
    }
    // Resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
