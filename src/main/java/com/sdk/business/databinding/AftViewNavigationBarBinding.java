/*
 * Collects the five views of layout aft_view_navigation_bar, two back images, a LinearLayout and
 * two RecyclerViews, into one object after inflating them into a caller-supplied parent. inflate
 * places the layout's children inside that parent and reuses the parent as the binding root, so
 * getRoot returns the parent. bind fails fast on the first id it cannot find.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class AftViewNavigationBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rvBarList0;

  @NonNull
  public final RecyclerView rvBarList1;

  private AftViewNavigationBarBinding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBack2, @NonNull LinearLayout llBack, @NonNull RecyclerView rvBarList0,
      @NonNull RecyclerView rvBarList1) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.llBack = llBack;
    this.rvBarList0 = rvBarList0;
    this.rvBarList1 = rvBarList1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AftViewNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because NonNull is only an annotation. Without it, a null parent would
    // reach the inflater instead of failing with the clear message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.aft_view_navigation_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static AftViewNavigationBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before calling findViewById, so breaking out of the block always leaves
    // the missing view's id ready for the message below. For example, a layout without
    // rv_bar_list1 passes the first four checks and reports rv_bar_list1.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_2;
      ImageView ivBack2 = rootView.findViewById(id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rv_bar_list0;
      RecyclerView rvBarList0 = rootView.findViewById(id);
      if (rvBarList0 == null) {
        break missingId;
      }

      id = R.id.rv_bar_list1;
      RecyclerView rvBarList1 = rootView.findViewById(id);
      if (rvBarList1 == null) {
        break missingId;
      }

      return new AftViewNavigationBarBinding(rootView, ivBack, ivBack2, llBack, rvBarList0,
          rvBarList1);
    }
    // The exception type is NullPointerException even though the problem is a missing view, so
    // callers that catch by type must catch that class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
