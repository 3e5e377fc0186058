/*
 * Binds the activity_cloud_material_search_keyword layout, whose root must be a LinearLayout, to
 * eight typed view fields. Both inflate and an existing tree lead to bind, which finds each view
 * by id in order and calls the private constructor only if all are present. The first missing view
 * ends binding with a NullPointerException carrying its resource name. The fields are final, so
 * one instance serves one view tree.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ActivityCloudMaterialSearchKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearText;

  /**
   * bind requires the etKeyWords view to be an EditText; a plain TextView with that id would fail
   * the assignment with ClassCastException.
   */
  @NonNull
  public final EditText etKeyWords;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvNoTips;

  @NonNull
  public final TextView tvSearch;

  private ActivityCloudMaterialSearchKeywordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearText, @NonNull EditText etKeyWords, @NonNull ImageView icon,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSearch, @NonNull TextView tvNoTips, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.etKeyWords = etKeyWords;
    this.icon = icon;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.tvNoTips = tvNoTips;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudMaterialSearchKeywordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudMaterialSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; passing false makes it return the layout root,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_cloud_material_search_keyword, parent, false);
    // parent must be non-null here; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudMaterialSearchKeywordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups start at clear_text and end at tv_search; if clear_text and etKeyWords are both
      // missing, only clear_text is named.
      id = R.id.clear_text;
      ImageView clearText = rootView.findViewById(id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.etKeyWords;
      EditText etKeyWords = rootView.findViewById(id);
      if (etKeyWords == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tvNoTips;
      TextView tvNoTips = rootView.findViewById(id);
      if (tvNoTips == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast still throws ClassCastException if rootView is not a
      // LinearLayout.
      return new ActivityCloudMaterialSearchKeywordBinding((LinearLayout) rootView, clearText,
          etKeyWords, icon, ivBack, recyclerView, rlSearch, tvNoTips, tvSearch);
    }
    // The label missingId and this String share a name without conflict, because Java keeps labels
    // in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
