/*
 * Binds the fragment_my_material_select layout to a holder exposing a RecyclerView, rv_category,
 * and a ViewPager2, vp_content, beneath a LinearLayout root. bind finds both children by id,
 * rv_category first and then vp_content, and builds the holder only when both exist. inflate wraps
 * layout inflation around the same bind call.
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
import androidx.viewpager2.widget.ViewPager2;

import com.sdk.business.R;

public final class FragmentMyMaterialSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentMyMaterialSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCategory, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMaterialSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMaterialSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params during inflation. The root joins parent through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_material_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMaterialSelectBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding its resource id.
    int id;
    missingId: {
      id = R.id.rv_category;
      RecyclerView rvCategory = (RecyclerView) rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = (ViewPager2) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentMyMaterialSelectBinding((LinearLayout) rootView, rvCategory, vpContent);
    }
    // id still holds the id of the lookup that failed. So if rv_category is found but vp_content
    // is not, the message carries the resource name of vp_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
