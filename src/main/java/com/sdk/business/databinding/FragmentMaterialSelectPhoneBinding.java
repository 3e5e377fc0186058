/*
 * Turns the fragment_material_select_phone layout into a LinearLayout root holding a
 * SlidingTabLayout and a ViewPager. The inflate methods create the tree and delegate to bind,
 * which requires both ids and otherwise throws naming the first one that is missing. Any linking
 * of the tab strip to the pager is done by callers, not by this holder.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galrarel.meishe.base.third.tablayout.SlidingTabLayout;
import com.sdk.business.R;

public final class FragmentMaterialSelectPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tlSelectMedia;

  @NonNull
  public final ViewPager vpSelectMedia;

  private FragmentMaterialSelectPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tlSelectMedia, @NonNull ViewPager vpSelectMedia) {
    this.rootView = rootView;
    this.tlSelectMedia = tlSelectMedia;
    this.vpSelectMedia = vpSelectMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialSelectPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialSelectPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of inflation, since attaching would make inflate return parent
    // instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_material_select_phone, parent, false);
    // Adding by hand needs a non-null parent; a null parent with attachToParent true makes addView
    // throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialSelectPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // tl_select_media is checked before vp_select_media, so it is named when both are missing.
    missingId: {
      id = R.id.tl_select_media;
      SlidingTabLayout tlSelectMedia = rootView.findViewById(id);
      if (tlSelectMedia == null) {
        break missingId;
      }

      id = R.id.vp_select_media;
      ViewPager vpSelectMedia = rootView.findViewById(id);
      if (vpSelectMedia == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new FragmentMaterialSelectPhoneBinding((LinearLayout) rootView, tlSelectMedia,
          vpSelectMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
