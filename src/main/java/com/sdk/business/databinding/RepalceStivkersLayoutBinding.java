/*
 * Binds the repalce_stivkers_layout layout: a ConstraintLayout root with two nested bindings, for
 * a progress view and an empty view, plus its own controls and a scrolling list. inflate builds
 * the root, optionally adds it to a parent, and passes it to bind. bind finds each included view
 * by id and wraps it in its own binding class before going on to the plain views. The first id not
 * found ends the lookup with its resource name.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class RepalceStivkersLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named ProgressBar but holds a nested binding, not a widget; it reaches the
   * included views through that binding.
   */
  @NonNull
  public final CommonMyProgressLoadingBinding ProgressBar;

  @NonNull
  public final EmptyViewBinding emptyLayout;

  @NonNull
  public final LinearLayout ivClose;

  @NonNull
  public final LinearLayout ivConfirm;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout textList;

  @NonNull
  public final ConstraintLayout topView;

  private RepalceStivkersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonMyProgressLoadingBinding ProgressBar, @NonNull EmptyViewBinding emptyLayout,
      @NonNull LinearLayout ivClose, @NonNull LinearLayout ivConfirm, @NonNull ScrollView scrollView,
      @NonNull LinearLayout textList, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.emptyLayout = emptyLayout;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.scrollView = scrollView;
    this.textList = textList;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepalceStivkersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved until the root is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepalceStivkersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below attaches the root only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.repalce_stivkers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepalceStivkersLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ProgressBar;
      // The included root is first found as a plain View, so its absence is reported under the
      // ProgressBar id before the nested bind runs.
      View ProgressBar = rootView.findViewById(id);
      if (ProgressBar == null) {
        break missingId;
      }
      // The nested binding is built at once from the found view, so any failure it raises comes
      // before the later ids are checked.
      CommonMyProgressLoadingBinding binding_ProgressBar = CommonMyProgressLoadingBinding.bind(ProgressBar);

      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // As with ProgressBar, empty_layout is found as a View and then handed to the nested
      // binding's bind.
      EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

      id = R.id.iv_close;
      LinearLayout ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      LinearLayout ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_list;
      LinearLayout textList = rootView.findViewById(id);
      if (textList == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // Both nested bindings are stored, not their root views, and the ConstraintLayout cast runs
      // only after all seven lookups have succeeded.
      return new RepalceStivkersLayoutBinding((ConstraintLayout) rootView, binding_ProgressBar,
          binding_emptyLayout, ivClose, ivConfirm, scrollView, textList, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
