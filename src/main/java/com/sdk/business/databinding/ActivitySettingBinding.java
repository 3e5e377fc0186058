/*
 * Binds the views of the activity_setting layout to typed fields, so callers do not have to look
 * each one up. The inflate overloads inflate that layout and pass its root to bind; a caller that
 * already has the inflated root can call bind directly. bind looks up thirteen required ids in a
 * fixed order and builds an instance only when every one is found. Because of that, each public
 * field is non-null once an object exists. The layout root must be a RelativeLayout, because bind
 * casts it to that type and getRoot returns it under that type.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that bind received, typed
   * as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbRatio1080;

  @NonNull
  public final RadioButton rbRatio720;

  @NonNull
  public final RadioGroup rgRatio;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSettingResolution;

  @NonNull
  public final TextView tvUserAgreements;

  @NonNull
  public final TextView tvVersionCodeValue;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The body only stores the arguments.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RadioButton rbRatio1080, @NonNull RadioButton rbRatio720,
      @NonNull RadioGroup rgRatio, @NonNull TextView tvFeedBack, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvSettingResolution, @NonNull TextView tvUserAgreements,
      @NonNull TextView tvVersionCodeValue, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLine3, @NonNull View vLine4) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rbRatio1080 = rbRatio1080;
    this.rbRatio720 = rbRatio720;
    this.rgRatio = rgRatio;
    this.tvFeedBack = tvFeedBack;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSettingResolution = tvSettingResolution;
    this.tvUserAgreements = tvUserAgreements;
    this.tvVersionCodeValue = tvVersionCodeValue;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is
   * attached to nothing. The caller decides where getRoot() goes.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The parent only supplies layout
    // params, and the inflater returns the layout's own root rather than the parent, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block to the single error path below, and id
    // still holds the id that failed. Reaching the return means all thirteen lookups succeeded.
    missingId: {
      id = R.id.iv_back;
      // findViewById searches rootView and its descendants. Assigning the result to a typed local
      // throws ClassCastException if the view under that id has some other type.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb_ratio_1080;
      RadioButton rbRatio1080 = rootView.findViewById(id);
      if (rbRatio1080 == null) {
        break missingId;
      }

      id = R.id.rb_ratio_720;
      RadioButton rbRatio720 = rootView.findViewById(id);
      if (rbRatio720 == null) {
        break missingId;
      }

      id = R.id.rg_ratio;
      RadioGroup rgRatio = rootView.findViewById(id);
      if (rgRatio == null) {
        break missingId;
      }

      id = R.id.tv_feed_back;
      TextView tvFeedBack = rootView.findViewById(id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_setting_resolution;
      TextView tvSettingResolution = rootView.findViewById(id);
      if (tvSettingResolution == null) {
        break missingId;
      }

      id = R.id.tv_user_agreements;
      TextView tvUserAgreements = rootView.findViewById(id);
      if (tvUserAgreements == null) {
        break missingId;
      }

      id = R.id.tv_version_code_value;
      TextView tvVersionCodeValue = rootView.findViewById(id);
      if (tvVersionCodeValue == null) {
        break missingId;
      }

      // The four vLine entries are typed as plain View, so only their presence is checked, not
      // their class.
      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line4;
      View vLine4 = rootView.findViewById(id);
      if (vLine4 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a RelativeLayout, even when
      // every child id was found.
      return new ActivitySettingBinding((RelativeLayout) rootView, ivBack, rbRatio1080, rbRatio720,
          rgRatio, tvFeedBack, tvPrivacyPolicy, tvSettingResolution, tvUserAgreements,
          tvVersionCodeValue, vLine1, vLine2, vLine3, vLine4);
    }
    // Only the first missing id is reported. For example, if iv_back is found but rb_ratio_1080 is
    // not, id equals R.id.rb_ratio_1080 here. getResourceName then gives a name of the form
    // package:id/rb_ratio_1080 for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
