/*
 * Binds the view_pip_mix_item layout, whose root is a FrameLayout, to three child views: a
 * FrameLayout, an ImageView and a TextView. Both inflate overloads call bind, which looks up
 * frame_pic, icon and name in that order and throws a NullPointerException naming the first one
 * missing; otherwise it casts the root and builds the instance.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ViewPipMixItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout framePic;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Private; only bind calls it, after confirming all three children exist.
   */
  private ViewPipMixItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout framePic,
      @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.framePic = framePic;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPipMixItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the returned root is the layout's own; a non-null parent is
   * required when attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static ViewPipMixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pip_mix_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPipMixItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if icon is absent, id is R.id.icon when the break runs, so name is never looked up
    // and the message reports icon.
    missingId: {
      id = R.id.frame_pic;
      FrameLayout framePic = rootView.findViewById(id);
      if (framePic == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the three lookups pass, so a wrong root type shows up
      // as ClassCastException.
      return new ViewPipMixItemBinding((FrameLayout) rootView, framePic, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
