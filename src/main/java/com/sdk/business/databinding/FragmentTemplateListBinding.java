/*
 * Gives typed access to the template list layout under a RelativeLayout root: a SlidingTabLayout
 * title strip, a search-hint TextView and a ViewPager. inflate builds
 * R.layout.fragment_template_list and hands it to bind. bind resolves the three children by id and
 * returns a binding only when all are present. The first absent one is named in a
 * NullPointerException.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galrarel.meishe.base.third.tablayout.SlidingTabLayout;
import com.sdk.business.R;

public final class FragmentTemplateListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SlidingTabLayout tlTemplateTitle;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final ViewPager vpPager;

  private FragmentTemplateListBinding(@NonNull RelativeLayout rootView,
      @NonNull SlidingTabLayout tlTemplateTitle, @NonNull TextView tvSearchHint,
      @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.tlTemplateTitle = tlTemplateTitle;
    this.tvSearchHint = tvSearchHint;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, since attach is done by hand below; it must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateListBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its resource name.
    int id;
    missingId: {
      // Checks run tl_template_title, tv_search_hint, vp_pager, and id is set before each; if the
      // tab strip and pager exist but the hint is missing, the message names tv_search_hint.
      id = R.id.tl_template_title;
      SlidingTabLayout tlTemplateTitle = rootView.findViewById(id);
      if (tlTemplateTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = rootView.findViewById(id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager vpPager = rootView.findViewById(id);
      if (vpPager == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a wrong root type surfaces as
      // ClassCastException only once every child is found.
      return new FragmentTemplateListBinding((RelativeLayout) rootView, tlTemplateTitle,
          tvSearchHint, vpPager);
    }
    // Reached only by a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
