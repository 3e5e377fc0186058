/*
 * Inflates the fragment_transition_picker layout and resolves two descendant views, a RecyclerView
 * and a LabelRecyclerView, into final fields. inflate delegates to bind, which looks up rv_content
 * and then rv_label. It builds the binding only when both are found, and otherwise throws with the
 * resource name of the missing one.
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

public final class FragmentTransitionPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LabelRecyclerView rvLabel;

  private FragmentTransitionPickerBinding(@NonNull LinearLayout rootView,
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
  public static FragmentTransitionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransitionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument overload reaches here with a null parent and false, so the view is
    // inflated without layout params from any parent and is never attached.
    View root = inflater.inflate(R.layout.fragment_transition_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransitionPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rv_content is searched first, so when both views are absent the exception names rv_content.
    // findViewById also matches the root itself if it carries the id.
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

      return new FragmentTransitionPickerBinding((LinearLayout) rootView, rvContent, rvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
