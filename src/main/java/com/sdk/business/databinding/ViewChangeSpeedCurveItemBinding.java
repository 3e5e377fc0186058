/*
 * Wraps one item of the speed-curve list: a FrameLayout root holding a selection background, an
 * icon, a name label and a content row. inflate builds a detached root and can optionally add it
 * to a parent. Then bind, or a direct call to bind on an existing item view, resolves each child
 * by id. If any child is missing, bind throws, naming the first absent id.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ViewChangeSpeedCurveItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSelectBg;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rlContent;

  private ViewChangeSpeedCurveItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSelectBg, @NonNull ImageView icon, @NonNull TextView name,
      @NonNull LinearLayout rlContent) {
    this.rootView = rootView;
    this.flSelectBg = flSelectBg;
    this.icon = icon;
    this.name = name;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeSpeedCurveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. A list adapter or other
    // caller must provide them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangeSpeedCurveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params, and the view is added by hand
    // below. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.view_change_speed_curve_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeSpeedCurveItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fl_select_bg, icon, name, rl_content. The first null breaks out of
    // the block with id still pointing at that view.
    missingId: {
      id = R.id.fl_select_bg;
      FrameLayout flSelectBg = (FrameLayout) rootView.findViewById(id);
      if (flSelectBg == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_content;
      LinearLayout rlContent = (LinearLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Binding any other view type fails here with
      // ClassCastException even when all four children were found.
      return new ViewChangeSpeedCurveItemBinding((FrameLayout) rootView, flSelectBg, icon, name,
          rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
