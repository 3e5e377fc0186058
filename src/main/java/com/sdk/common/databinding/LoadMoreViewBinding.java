/*
 * Binds the load_more_view layout: four LinearLayouts, a ProgressBar and a TextView under a
 * ConstraintLayout root. bind finds each of the six children by ID in turn and returns a holder of
 * final fields only when all are present. The inflate overloads build the tree first and end in
 * the same bind call. LoadMoreViewPaddingBottom52Binding uses the same ID set with a different
 * layout resource.
 */
package com.sdk.common.databinding;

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

public final class LoadMoreViewBinding implements ViewBinding {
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

  private LoadMoreViewBinding(@NonNull ConstraintLayout rootView,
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
  public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params, since no container is
    // given to the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; a true value is honoured by the addView
    // below instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.load_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreViewBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so any break leaves id on the missing view. With
    // loading_error absent, loading_complete and loading_end are found first and the message names
    // loading_error.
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

      // Reached only when all six lookups succeed; the cast requires the bound view to be a
      // ConstraintLayout.
      return new LoadMoreViewBinding((ConstraintLayout) rootView, loadingComplete, loadingEnd,
          loadingError, loadingLayout, loadingProgress, loadingText);
    }
    // getResourceName yields the package:type/entry form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
