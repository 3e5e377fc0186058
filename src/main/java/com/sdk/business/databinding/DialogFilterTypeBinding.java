/*
 * Binds the filter type dialog layout, whose root is a LinearLayout. It exposes a close icon, a
 * confirm container, a RecyclerView, three text views and a plain View as final fields. Control
 * runs from either inflate overload into bind. bind resolves all seven children by id and then
 * calls the private constructor, or throws with the name of the first id it did not find.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class DialogFilterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout liConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  /**
   * Typed as plain View, so a caller must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View view;

  /**
   * Private, so each instance comes through bind with all seven lookups already checked for
   * non-null.
   */
  private DialogFilterTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout liConfirm, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCount, @NonNull TextView tvReset, @NonNull TextView tvSure,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.liConfirm = liConfirm;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated LinearLayout rather than parent, so bind always sees the
    // layout root even when attaching is requested.
    View root = inflater.inflate(R.layout.dialog_filter_type, parent, false);
    // A null parent together with attachToParent set to true fails at addView, so callers that
    // attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order is ivClose, li_confirm, recyclerView, tv_count, tvReset, tv_sure, view. For example,
    // with tv_count and view both absent, the loop stops at tv_count, and the message names only
    // that id.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.li_confirm;
      LinearLayout liConfirm = rootView.findViewById(id);
      if (liConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root element of the layout must be a LinearLayout for this cast to succeed.
      return new DialogFilterTypeBinding((LinearLayout) rootView, ivClose, liConfirm, recyclerView,
          tvCount, tvReset, tvSure, view);
    }
    // Reports the missing view by resource name, taken from the id left set when the block broke
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
