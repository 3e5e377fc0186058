/*
 * Binds the fragment_common_list_center layout: a FrameLayout root holding one RecyclerView. The
 * inflate overloads inflate detached, optionally attach the view to a parent and then call bind.
 * bind locates the list by id and throws a NullPointerException naming the id if it is not found.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class FragmentCommonListCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCommonListCenterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonListCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonListCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not the parent; a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_common_list_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonListCenterBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, a break always means the recyclerView id was not found under
    // the root.
    missingId: {
      id = R.id.recyclerView;
      // A view that exists under this id but is not a RecyclerView throws a ClassCastException at
      // this assignment.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, otherwise this cast throws a ClassCastException.
      return new FragmentCommonListCenterBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
