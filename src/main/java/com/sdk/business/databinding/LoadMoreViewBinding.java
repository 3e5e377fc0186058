/*
 * Binds a load-more layout with a ConstraintLayout root holding four LinearLayouts, a ProgressBar
 * and a TextView. Both inflate overloads create a fresh root, add it to parent only when asked,
 * and hand it to bind, which looks up the six views in field order. The returned binding holds
 * every view in a non-null final field, while a layout lacking any of the IDs fails with a
 * NullPointerException naming the first missing one.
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
    // Delegates with no parent, so the root is detached and its XML layout attributes are not
    // applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and honoured through addView, which keeps the value
    // passed to bind the inflated root; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.load_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreViewBinding bind(@NonNull View rootView) {
    int id;
    // Every break targets this label; for example, with loading_complete and loading_end present
    // but loading_error missing, id equals R.id.loading_error when control reaches the throw.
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

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LoadMoreViewBinding((ConstraintLayout) rootView, loadingComplete, loadingEnd,
          loadingError, loadingLayout, loadingProgress, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
