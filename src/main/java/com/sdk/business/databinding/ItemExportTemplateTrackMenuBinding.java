/*
 * Wraps a layout whose root is itself one TextView, so the same view is returned by getRoot and
 * exposed as tvTrackName. Both inflate overloads build that view from the
 * item_export_template_track_menu layout and pass it to bind, which checks only for null and
 * casts.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemExportTemplateTrackMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTrackName;

  private ItemExportTemplateTrackMenuBinding(@NonNull TextView rootView,
      @NonNull TextView tvTrackName) {
    this.rootView = rootView;
    this.tvTrackName = tvTrackName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExportTemplateTrackMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportTemplateTrackMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater size the root for that parent
    // without adding it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_export_template_track_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportTemplateTrackMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as tvTrackName, so a root that is not a TextView fails here with a
    // ClassCastException.
    TextView tvTrackName = (TextView) rootView;

    return new ItemExportTemplateTrackMenuBinding((TextView) rootView, tvTrackName);
  }
}
