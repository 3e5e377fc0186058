/*
 * Binds the layout_cover_edit_view tree under a LinearLayout root: a confirm image, two linear
 * layouts, a TabLayout and a ViewPager2. Inflation and binding share one path. Both inflate
 * overloads produce a root, and bind scans it for the five ids in declaration order. Any absent id
 * stops binding with a NullPointerException naming that id, so a returned instance never holds
 * null fields.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;

public final class LayoutCoverEditViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutCoverEditViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivConfirm,
      @NonNull LinearLayout llPicture, @NonNull LinearLayout llText, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.llPicture = llPicture;
    this.llText = llText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the tree is inflated with no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind and the
    // LinearLayout cast expect.
    View root = inflater.inflate(R.layout.layout_cover_edit_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverEditViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      // findViewById searches rootView and all of its descendants, so how deeply ll_picture is
      // nested does not matter.
      id = R.id.ll_picture;
      LinearLayout llPicture = rootView.findViewById(id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; binding another root type throws
      // ClassCastException.
      return new LayoutCoverEditViewBinding((LinearLayout) rootView, ivConfirm, llPicture, llText,
          tabLayout, viewPager);
    }
    // The message names the first id in lookup order that was not found; for example, with ll_text
    // and tab_layout both absent, it names ll_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
