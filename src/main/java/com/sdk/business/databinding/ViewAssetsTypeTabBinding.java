/*
 * Binds the view_assets_type_tab resource, whose views are inflated straight into a
 * caller-supplied parent. The binding's root is therefore that parent, not a view taken from the
 * layout. bind then requires a RecyclerView with the rv_recyclerView ID somewhere under the root.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ViewAssetsTypeTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvRecyclerView;

  private ViewAssetsTypeTabBinding(@NonNull View rootView,
      @NonNull RecyclerView rvRecyclerView) {
    this.rootView = rootView;
    this.rvRecyclerView = rvRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssetsTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, since the annotation alone does not stop a null at run time, and this layout
    // cannot be inflated without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. bind therefore runs on
    // parent, and a matching ID already in parent could be found first.
    inflater.inflate(R.layout.view_assets_type_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAssetsTypeTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_recyclerView;
      RecyclerView rvRecyclerView = rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ViewAssetsTypeTabBinding(rootView, rvRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
