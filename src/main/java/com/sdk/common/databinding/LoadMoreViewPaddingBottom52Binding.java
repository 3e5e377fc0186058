/*
 * Binds the load_more_view_padding_bottom_52 layout to six typed child views under a
 * ConstraintLayout root: four LinearLayouts, a ProgressBar and a TextView. The IDs, field names
 * and lookup order match LoadMoreViewBinding, so code using either binding reads the same fields;
 * only the inflated layout resource differs. Creation goes through bind, which refuses to return a
 * binding with a missing child.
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

public final class LoadMoreViewPaddingBottom52Binding implements ViewBinding {
  /**
   * Returned by getRoot; the children below are the views that findViewById on this view resolves.
   */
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
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreViewPaddingBottom52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the addView call after
    // inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.load_more_view_padding_bottom_52, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreViewPaddingBottom52Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every failed lookup: a break skips the return and the
    // remaining checks, leaving id on the missing view. If only loading_text is absent, five views
    // are found before the throw.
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

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new LoadMoreViewPaddingBottom52Binding((ConstraintLayout) rootView, loadingComplete,
          loadingEnd, loadingError, loadingLayout, loadingProgress, loadingText);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
