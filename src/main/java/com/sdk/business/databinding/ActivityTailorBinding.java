/*
 * Holds typed references to the six views of the activity_tailor layout, including a TailorView.
 * Both inflate overloads end in bind. bind finds each view under the given root and builds the
 * holder only when none is missing. Otherwise it throws with the name of the first ID that failed.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.template.view.TailorView;
import com.sdk.business.R;

public final class ActivityTailorBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the passed root to that class; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityTailorBack;

  @NonNull
  public final RelativeLayout activityTailorBottom;

  @NonNull
  public final LinearLayout activityTailorFragmentContainer;

  @NonNull
  public final Button activityTailorSure;

  @NonNull
  public final TextView activityTailorTextLimit;

  @NonNull
  public final TailorView activityTailorView;

  /**
   * Reached only from bind, after all six lookups succeeded, so no field is ever null.
   */
  private ActivityTailorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityTailorBack, @NonNull RelativeLayout activityTailorBottom,
      @NonNull LinearLayout activityTailorFragmentContainer, @NonNull Button activityTailorSure,
      @NonNull TextView activityTailorTextLimit, @NonNull TailorView activityTailorView) {
    this.rootView = rootView;
    this.activityTailorBack = activityTailorBack;
    this.activityTailorBottom = activityTailorBottom;
    this.activityTailorFragmentContainer = activityTailorFragmentContainer;
    this.activityTailorSure = activityTailorSure;
    this.activityTailorTextLimit = activityTailorTextLimit;
    this.activityTailorView = activityTailorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTailorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTailorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, so the parent only shapes
    // the layout parameters. The addView below then attaches the view, which means a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_tailor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTailorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out with id still set to that view's ID, skipping the
    // remaining lookups and the constructor.
    missingId: {
      id = R.id.activity_tailor_back;
      ImageView activityTailorBack = rootView.findViewById(id);
      if (activityTailorBack == null) {
        break missingId;
      }

      id = R.id.activity_tailor_bottom;
      RelativeLayout activityTailorBottom = rootView.findViewById(id);
      if (activityTailorBottom == null) {
        break missingId;
      }

      id = R.id.activity_tailor_fragment_container;
      LinearLayout activityTailorFragmentContainer = rootView.findViewById(id);
      if (activityTailorFragmentContainer == null) {
        break missingId;
      }

      id = R.id.activity_tailor_sure;
      Button activityTailorSure = rootView.findViewById(id);
      if (activityTailorSure == null) {
        break missingId;
      }

      id = R.id.activity_tailor_text_limit;
      TextView activityTailorTextLimit = rootView.findViewById(id);
      if (activityTailorTextLimit == null) {
        break missingId;
      }

      id = R.id.activity_tailor_view;
      // findViewById casts its result to the declared type, so a view with this ID that is not a
      // TailorView throws ClassCastException here instead of reaching the null check.
      TailorView activityTailorView = rootView.findViewById(id);
      if (activityTailorView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before any holder exists.
      return new ActivityTailorBinding((LinearLayout) rootView, activityTailorBack,
          activityTailorBottom, activityTailorFragmentContainer, activityTailorSure,
          activityTailorTextLimit, activityTailorView);
    }
    // For example, if activity_tailor_sure is absent the message names that entry through its full
    // package:id/name resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
