/*
 * Binds the fragment_compound_caption layout: a LinearLayout root holding a content RecyclerView
 * and a LabelRecyclerView. Both inflate overloads inflate detached, optionally attach and then
 * call bind. bind resolves rv_content first and rv_label second, and throws naming the first one
 * missing.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.LabelRecyclerView;
import com.sdk.business.R;

public final class FragmentCompoundCaptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LabelRecyclerView rvLabel;

  private FragmentCompoundCaptionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull LabelRecyclerView rvLabel) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.rvLabel = rvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompoundCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompoundCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. When
    // attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.fragment_compound_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompoundCaptionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the most recent lookup, so if rv_content is found but rv_label is not, the
    // exception names rv_label; if both are missing, only rv_content is reported.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_label;
      LabelRecyclerView rvLabel = rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      // Reached only when both lists were found; a root other than a LinearLayout throws a
      // ClassCastException on this cast.
      return new FragmentCompoundCaptionBinding((LinearLayout) rootView, rvContent, rvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
