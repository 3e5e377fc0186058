/*
 * Gives typed access to the template media layout: a RecyclerView for the media list and a
 * TextView for the empty state, under a FrameLayout root. inflate builds
 * R.layout.fragment_template_media and passes it to bind. bind returns a binding only when both
 * ids resolve, and otherwise throws a NullPointerException naming the first missing one.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class FragmentTemplateMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMediaList;

  @NonNull
  public final TextView tvNothing;

  private FragmentTemplateMediaBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvMediaList, @NonNull TextView tvNothing) {
    this.rootView = rootView;
    this.rvMediaList = rvMediaList;
    this.tvNothing = tvNothing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done below, so parent only shapes layout params; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_template_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateMediaBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its resource name.
    int id;
    missingId: {
      // rv_media_list is checked before tv_nothing, so a layout missing both reports rv_media_list
      // only.
      id = R.id.rv_media_list;
      RecyclerView rvMediaList = rootView.findViewById(id);
      if (rvMediaList == null) {
        break missingId;
      }

      id = R.id.tv_nothing;
      TextView tvNothing = rootView.findViewById(id);
      if (tvNothing == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed, so a root of another type fails
      // with ClassCastException rather than the missing-view exception.
      return new FragmentTemplateMediaBinding((FrameLayout) rootView, rvMediaList, tvNothing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name that getResourceName returns for the id saved
    // before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
