/*
 * Binds the my_fragment_caption_style2 layout: a TabLayout and a CustomViewPager from
 * com.sdk.common inside a ScrollView root. Inflating hands the root to bind, which finds both
 * views by id and wraps them, or throws an exception naming the first id not found.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;
import com.sdk.common.CustomViewPager;

public final class MyFragmentCaptionStyle2Binding implements ViewBinding {
  /**
   * getRoot returns this ScrollView, the same object passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  private MyFragmentCaptionStyle2Binding(@NonNull ScrollView rootView,
      @NonNull TabLayout tabLayout, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentCaptionStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentCaptionStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.my_fragment_caption_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentCaptionStyle2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the snake_case ids used elsewhere in these
      // bindings.
      id = R.id.viewPager;
      // The assignment casts to com.sdk.common.CustomViewPager. A view pager of another class
      // under this id throws ClassCastException.
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only with both views found. The root must be a ScrollView for the cast.
      return new MyFragmentCaptionStyle2Binding((ScrollView) rootView, tabLayout, viewPager);
    }
    // id is tab_layout or viewPager, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
