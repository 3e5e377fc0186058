/*
 * Binds the view_ratio layout, whose root is a RelativeLayout, to six child RelativeLayouts
 * exposed as public final fields: rl11, rl169, rl34, rl43, rl916 and rlOriginal. The inflate
 * overloads build the tree and pass it to bind. Bind resolves the ids in a fixed order, then
 * either casts the root and calls the private constructor or throws a NullPointerException naming
 * the first missing id. Callers read the six fields and use getRoot to place the tree.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ViewRatioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rl11;

  @NonNull
  public final RelativeLayout rl169;

  @NonNull
  public final RelativeLayout rl34;

  @NonNull
  public final RelativeLayout rl43;

  @NonNull
  public final RelativeLayout rl916;

  @NonNull
  public final RelativeLayout rlOriginal;

  /**
   * Private; bind is the only caller and has already ensured each of the six children is non-null.
   */
  private ViewRatioBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rl11,
      @NonNull RelativeLayout rl169, @NonNull RelativeLayout rl34, @NonNull RelativeLayout rl43,
      @NonNull RelativeLayout rl916, @NonNull RelativeLayout rlOriginal) {
    this.rootView = rootView;
    this.rl11 = rl11;
    this.rl169 = rl169;
    this.rl34 = rl34;
    this.rl43 = rl43;
    this.rl916 = rl916;
    this.rlOriginal = rlOriginal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, layout attributes on the root element are not turned into LayoutParams
   * until the view is added somewhere.
   */
  @NonNull
  public static ViewRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent; attaching, when
    // asked for, is done by hand so that bind still gets the root.
    View root = inflater.inflate(R.layout.view_ratio, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException before bind
    // is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if rl_3_4 is absent, the first two lookups succeed, id becomes R.id.rl_3_4, the
    // break runs, and rl_4_3, rl_9_16 and rl_original are not searched.
    missingId: {
      id = R.id.rl_1_1;
      RelativeLayout rl11 = rootView.findViewById(id);
      if (rl11 == null) {
        break missingId;
      }

      id = R.id.rl_16_9;
      RelativeLayout rl169 = rootView.findViewById(id);
      if (rl169 == null) {
        break missingId;
      }

      id = R.id.rl_3_4;
      RelativeLayout rl34 = rootView.findViewById(id);
      if (rl34 == null) {
        break missingId;
      }

      id = R.id.rl_4_3;
      RelativeLayout rl43 = rootView.findViewById(id);
      if (rl43 == null) {
        break missingId;
      }

      id = R.id.rl_9_16;
      RelativeLayout rl916 = rootView.findViewById(id);
      if (rl916 == null) {
        break missingId;
      }

      id = R.id.rl_original;
      RelativeLayout rlOriginal = rootView.findViewById(id);
      if (rlOriginal == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed.
      return new ViewRatioBinding((RelativeLayout) rootView, rl11, rl169, rl34, rl43, rl916,
          rlOriginal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
