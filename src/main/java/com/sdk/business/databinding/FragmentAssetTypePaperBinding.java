/*
 * Binds the eleven named children of the fragment_asset_type_paper layout to typed public fields
 * under a RelativeLayout root: buttons, text views, an image, a scroll view, a seek bar and its
 * frame, tabs and a pager. Both inflate overloads end in bind, and bind can also wrap a root
 * inflated elsewhere. Every view is required, so bind either returns a fully populated binding or
 * throws naming the first id it could not find.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.MeasureCustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;

public final class FragmentAssetTypePaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApplyToAll;

  @NonNull
  public final TextView btnIsSelect;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final FrameLayout seekBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final MeasureCustomViewPager viewPager;

  private FragmentAssetTypePaperBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApplyToAll, @NonNull TextView btnIsSelect, @NonNull ImageView ivConfirm,
      @NonNull ScrollView scrollview, @NonNull SeekBar seekBar,
      @NonNull FrameLayout seekBarLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCurrent, @NonNull TextView tvName, @NonNull TextView tvTotal,
      @NonNull MeasureCustomViewPager viewPager) {
    this.rootView = rootView;
    this.btnApplyToAll = btnApplyToAll;
    this.btnIsSelect = btnIsSelect;
    this.ivConfirm = ivConfirm;
    this.scrollview = scrollview;
    this.seekBar = seekBar;
    this.seekBarLayout = seekBarLayout;
    this.tabLayout = tabLayout;
    this.tvCurrent = tvCurrent;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetTypePaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root from, so
    // the root's own layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetTypePaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the view comes back as the layout root rather than the
    // parent. Adding it manually afterwards gives the same attachment while still returning the
    // right view.
    View root = inflater.inflate(R.layout.fragment_asset_type_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetTypePaperBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, from btn_apply_to_all through viewPager, and the first
    // null breaks out of the block. If both seek_bar and tv_name were missing, only seek_bar would
    // be reported because it is checked first.
    missingId: {
      id = R.id.btn_apply_to_all;
      // findViewById searches the root and its descendants. Its generic return is cast to the
      // declared type, so a view that exists under this id but has another type throws a
      // ClassCastException rather than breaking to the missing-id path.
      Button btnApplyToAll = rootView.findViewById(id);
      if (btnApplyToAll == null) {
        break missingId;
      }

      id = R.id.btn_is_select;
      TextView btnIsSelect = rootView.findViewById(id);
      if (btnIsSelect == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_layout;
      FrameLayout seekBarLayout = rootView.findViewById(id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MeasureCustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast fails with a
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentAssetTypePaperBinding((RelativeLayout) rootView, btnApplyToAll,
          btnIsSelect, ivConfirm, scrollview, seekBar, seekBarLayout, tabLayout, tvCurrent, tvName,
          tvTotal, viewPager);
    }
    // getResourceName turns the integer id into a package:type/entry string for the message, and
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
