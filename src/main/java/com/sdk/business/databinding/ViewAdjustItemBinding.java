/*
 * Binds the view_adjust_item resource, a LinearLayout holding a CheckBox and a MarqueeTextView, to
 * typed fields. inflate creates the tree and calls bind. bind looks up icon and then name, and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.MarqueeTextView;
import com.sdk.business.R;

public final class ViewAdjustItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox icon;

  @NonNull
  public final MarqueeTextView name;

  private ViewAdjustItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox icon,
      @NonNull MarqueeTextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdjustItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdjustItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by addView so the item root is what
    // gets bound.
    View root = inflater.inflate(R.layout.view_adjust_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdjustItemBinding bind(@NonNull View rootView) {
    int id;
    // A break skips any later lookup, so when icon is absent the message names icon even if name
    // is absent too.
    missingId: {
      id = R.id.icon;
      CheckBox icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      MarqueeTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The LinearLayout cast requires the tree's root to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ViewAdjustItemBinding((LinearLayout) rootView, icon, name);
    }
    // Builds the error text from the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
