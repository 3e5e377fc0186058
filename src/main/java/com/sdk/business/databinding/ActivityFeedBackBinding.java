/*
 * Binds the activity_feed_back layout into a RelativeLayout root and eight typed child views, all
 * final and non-null. inflate builds the tree, optionally adds it to a parent, and passes the root
 * to bind. bind looks up each id in turn and throws with the first missing one's resource name.
 * Otherwise it constructs the binding from everything it found.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContactWay;

  @NonNull
  public final EditText etFeedBackContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectedPicture;

  @NonNull
  public final TextView tvContactWay;

  @NonNull
  public final TextView tvFeedBackDesc;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vFeedBackContentBg;

  /**
   * Private, so instances only come from bind, after all eight views passed their null checks.
   */
  private ActivityFeedBackBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContactWay,
      @NonNull EditText etFeedBackContent, @NonNull ImageView ivBack,
      @NonNull ImageView ivSelectedPicture, @NonNull TextView tvContactWay,
      @NonNull TextView tvFeedBackDesc, @NonNull TextView tvSubmit,
      @NonNull View vFeedBackContentBg) {
    this.rootView = rootView;
    this.etContactWay = etContactWay;
    this.etFeedBackContent = etFeedBackContent;
    this.ivBack = ivBack;
    this.ivSelectedPicture = ivSelectedPicture;
    this.tvContactWay = tvContactWay;
    this.tvFeedBackDesc = tvFeedBackDesc;
    this.tvSubmit = tvSubmit;
    this.vFeedBackContentBg = vFeedBackContentBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false: the root is inflated detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root itself comes back for bind. A parent, if
    // given, only contributes layout params here.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // Because id is overwritten before each lookup, a break leaves it naming the missing view. If
    // et_contact_way is found but et_feed_back_content is not, the exception names
    // et_feed_back_content and the six later ids go unchecked.
    missingId: {
      id = R.id.et_contact_way;
      // findViewById looks in rootView and all descendants. A view with this id that is not an
      // EditText throws ClassCastException at this assignment.
      EditText etContactWay = rootView.findViewById(id);
      if (etContactWay == null) {
        break missingId;
      }

      id = R.id.et_feed_back_content;
      EditText etFeedBackContent = rootView.findViewById(id);
      if (etFeedBackContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_selected_picture;
      ImageView ivSelectedPicture = rootView.findViewById(id);
      if (ivSelectedPicture == null) {
        break missingId;
      }

      id = R.id.tv_contact_way;
      TextView tvContactWay = rootView.findViewById(id);
      if (tvContactWay == null) {
        break missingId;
      }

      id = R.id.tv_feed_back_desc;
      TextView tvFeedBackDesc = rootView.findViewById(id);
      if (tvFeedBackDesc == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_feed_back_content_bg;
      View vFeedBackContentBg = rootView.findViewById(id);
      if (vFeedBackContentBg == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityFeedBackBinding((RelativeLayout) rootView, etContactWay, etFeedBackContent,
          ivBack, ivSelectedPicture, tvContactWay, tvFeedBackDesc, tvSubmit, vFeedBackContentBg);
    }
    // Only a break reaches here. getResourceName supplies the readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
