/*
 * Binds the item_export_template_clip_header layout, a RelativeLayout root with one required text
 * view. inflate produces the root and bind either wraps it with that view or throws naming the
 * missing id.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemExportTemplateClipHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTrackName;

  private ItemExportTemplateClipHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTrackName) {
    this.rootView = rootView;
    this.tvTrackName = tvTrackName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExportTemplateClipHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportTemplateClipHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_export_template_clip_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportTemplateClipHeaderBinding bind(@NonNull View rootView) {
    // With a single required view, the lookup and its failure are handled inline rather than
    // through a labeled block. The message names tv_track_name.
    int id = R.id.tv_track_name;
    TextView tvTrackName = rootView.findViewById(id);
    if (tvTrackName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ItemExportTemplateClipHeaderBinding((RelativeLayout) rootView, tvTrackName);
  }
}
