/*
 * Binds the item_template layout: a RelativeLayout root with cover and portrait images and four
 * text views for description, template name, used count and user name. The inflate overloads
 * create the layout and pass its root to bind. bind finds each child by ID in a fixed order and
 * returns the binding. If any of the six is absent, it throws a NullPointerException naming the
 * first missing ID instead.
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

public final class ItemTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvUsedNum;

  @NonNull
  public final TextView tvUserName;

  private ItemTemplateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivPortrait, @NonNull TextView tvDescription,
      @NonNull TextView tvTemplateName, @NonNull TextView tvUsedNum,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPortrait = ivPortrait;
    this.tvDescription = tvDescription;
    this.tvTemplateName = tvTemplateName;
    this.tvUsedNum = tvUsedNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent, so the root is created detached and
    // without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create matching LayoutParams; attaching happens
    // below, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is reassigned before every lookup, and a break keeps its last value, which is the ID
    // whose view came back null.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = rootView.findViewById(id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = rootView.findViewById(id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_used_num;
      TextView tvUsedNum = rootView.findViewById(id);
      if (tvUsedNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other type throws ClassCastException
      // here, after all six children were found.
      return new ItemTemplateBinding((RelativeLayout) rootView, ivCover, ivPortrait, tvDescription,
          tvTemplateName, tvUsedNum, tvUserName);
    }
    // Reports the missing view by resource name, which a maintainer can match to the layout file,
    // not by its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
