/*
 * Binds the title bar layout: a back area with its image, a forward area, centre and right text
 * views, and the root itself. A caller gets a binding either from an inflater through inflate or
 * from an existing view through bind. In both cases bind checks every required child in order and
 * throws with the resource name of the first missing one.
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

public final class ViewTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView backLayoutImageView;

  @NonNull
  public final RelativeLayout forwardLayout;

  /**
   * Same object as rootView: the layout's root serves as the main layout, so no id lookup is made
   * for it.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView textCenter;

  @NonNull
  public final TextView textRight;

  private ViewTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backLayout,
      @NonNull ImageView backLayoutImageView, @NonNull RelativeLayout forwardLayout,
      @NonNull RelativeLayout mainLayout, @NonNull TextView textCenter,
      @NonNull TextView textRight) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.backLayoutImageView = backLayoutImageView;
    this.forwardLayout = forwardLayout;
    this.mainLayout = mainLayout;
    this.textCenter = textCenter;
    this.textRight = textRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root has no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, and a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitlebarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id currently being checked, so the exception names exactly the lookup
    // that failed.
    missingId: {
      id = R.id.backLayout;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.back_layout_imageView;
      ImageView backLayoutImageView = rootView.findViewById(id);
      if (backLayoutImageView == null) {
        break missingId;
      }

      id = R.id.forwardLayout;
      RelativeLayout forwardLayout = rootView.findViewById(id);
      if (forwardLayout == null) {
        break missingId;
      }

      // Taken from the root by cast instead of findViewById. If the root is not a RelativeLayout,
      // this throws ClassCastException here, before text_center and text_right are checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.text_center;
      TextView textCenter = rootView.findViewById(id);
      if (textCenter == null) {
        break missingId;
      }

      id = R.id.text_right;
      TextView textRight = rootView.findViewById(id);
      if (textRight == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. rootView and mainLayout end up as the same
      // instance.
      return new ViewTitlebarBinding((RelativeLayout) rootView, backLayout, backLayoutImageView,
          forwardLayout, mainLayout, textCenter, textRight);
    }
    // Resolves the last assigned id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
