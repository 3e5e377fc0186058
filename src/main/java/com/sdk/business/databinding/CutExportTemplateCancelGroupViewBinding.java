/*
 * Binds the cut_export_template_cancel_group_view layout, whose only exposed view is its
 * LinearLayout root. bind performs no child lookups. Both getRoot and llRootView give back the
 * same object that was passed to bind, so the layout's top element must be a LinearLayout.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class CutExportTemplateCancelGroupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, cast once in bind; no separate child is looked up.
   */
  @NonNull
  public final LinearLayout llRootView;

  private CutExportTemplateCancelGroupViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootView) {
    this.rootView = rootView;
    this.llRootView = llRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutExportTemplateCancelGroupViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutExportTemplateCancelGroupViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; addView attaches afterwards, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cut_export_template_cancel_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutExportTemplateCancelGroupViewBinding bind(@NonNull View rootView) {
    // The only validation bind performs: a null root fails with a NullPointerException whose
    // message is just rootView. A non-LinearLayout root fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast directly rather than found by ID, which is why it always equals getRoot().
    LinearLayout llRootView = (LinearLayout) rootView;

    return new CutExportTemplateCancelGroupViewBinding((LinearLayout) rootView, llRootView);
  }
}
