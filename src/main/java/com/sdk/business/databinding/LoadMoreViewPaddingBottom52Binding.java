/*
 * Binds a layout with the same six view IDs and view types as LoadMoreViewBinding but from a
 * different layout resource, again with a ConstraintLayout root. inflate builds that resource,
 * optionally adds the root to a parent and calls bind. bind checks each required ID in field order
 * and builds the binding only when all six are found; otherwise it throws naming the first missing
 * ID.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class LoadMoreViewPaddingBottom52Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout loadingComplete;

  @NonNull
  public final LinearLayout loadingEnd;

  @NonNull
  public final LinearLayout loadingError;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  private LoadMoreViewPaddingBottom52Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout loadingComplete, @NonNull LinearLayout loadingEnd,
      @NonNull LinearLayout loadingError, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.loadingComplete = loadingComplete;
    this.loadingEnd = loadingEnd;
    this.loadingError = loadingError;
    this.loadingLayout = loadingLayout;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreViewPaddingBottom52Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreViewPaddingBottom52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the new ConstraintLayout; addView below attaches
    // it only when attachToParent is true and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.load_more_view_padding_bottom_52, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreViewPaddingBottom52Binding bind(@NonNull View rootView) {
    // Holds the ID currently being searched for, so the error path after the labeled block can
    // report exactly which lookup failed.
    int id;
    missingId: {
      id = R.id.loading_complete;
      LinearLayout loadingComplete = rootView.findViewById(id);
      if (loadingComplete == null) {
        break missingId;
      }

      id = R.id.loading_end;
      LinearLayout loadingEnd = rootView.findViewById(id);
      if (loadingEnd == null) {
        break missingId;
      }

      id = R.id.loading_error;
      LinearLayout loadingError = rootView.findViewById(id);
      if (loadingError == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      // Reached only after all six lookups are non-null; the cast then demands a ConstraintLayout
      // root.
      return new LoadMoreViewPaddingBottom52Binding((ConstraintLayout) rootView, loadingComplete,
          loadingEnd, loadingError, loadingLayout, loadingProgress, loadingText);
    }
    // Resolves the integer ID to its package:type/entry resource name, such as one ending in
    // id/loading_text, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
