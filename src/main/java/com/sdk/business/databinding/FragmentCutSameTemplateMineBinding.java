/*
 * Wraps the fragment_cut_same_template_mine layout: a FrameLayout root holding a RecyclerView and
 * a TextView. The inflate overloads inflate the layout and feed its root to bind. bind finds both
 * children by id and fails on the first one missing. The resulting binding keeps fixed, non-null
 * references to the root and both children.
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

public final class FragmentCutSameTemplateMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvNoDate;

  /**
   * Private; only bind builds instances, once both children are known to be non-null.
   */
  private FragmentCutSameTemplateMineBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvNoDate) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvNoDate = tvNoDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCutSameTemplateMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCutSameTemplateMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the FrameLayout root as the result so bind can cast it;
    // addView attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_cut_same_template_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCutSameTemplateMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // rv_list is checked first, so if both views are absent the exception names rv_list, not
      // tv_no_date.
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_no_date;
      TextView tvNoDate = rootView.findViewById(id);
      if (tvNoDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentCutSameTemplateMineBinding((FrameLayout) rootView, rvList, tvNoDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
