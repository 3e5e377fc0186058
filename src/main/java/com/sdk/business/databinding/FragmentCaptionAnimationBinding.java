/*
 * Holds typed references to the fragment_caption_animation layout: a LinearLayout root with a
 * HorizontalSeekBar, a TabLayout, two text views and a CustomViewPager. Inflation goes through the
 * inflate overloads into bind, or bind wraps an existing root directly. bind checks five ids in a
 * fixed order and throws a NullPointerException naming the first one missing. A returned binding
 * therefore always has all five fields set.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.base.view.CustomViewPager;
import com.galrarel.meishe.base.view.HorizontalSeekBar;
import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;

public final class FragmentCaptionAnimationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalSeekBar seekBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAnimationGroupFast;

  @NonNull
  public final TextView tvAnimationGroupSlow;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentCaptionAnimationBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalSeekBar seekBar, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAnimationGroupFast, @NonNull TextView tvAnimationGroupSlow,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tabLayout = tabLayout;
    this.tvAnimationGroupFast = tvAnimationGroupFast;
    this.tvAnimationGroupSlow = tvAnimationGroupSlow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptionAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptionAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the method can return the layout root itself. It is
    // attached afterwards only if asked, and a null parent with attachToParent true throws from
    // addView.
    View root = inflater.inflate(R.layout.fragment_caption_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptionAnimationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the failed view. For example,
    // if seek_bar and tab_layout exist but tv_animation_group_fast does not, the error reports
    // tv_animation_group_fast and tv_animation_group_slow is never checked.
    missingId: {
      id = R.id.seek_bar;
      // The generic findViewById result is cast to HorizontalSeekBar here, so a view with this id
      // but another class throws a ClassCastException instead of taking the missing-id path.
      HorizontalSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_animation_group_fast;
      TextView tvAnimationGroupFast = rootView.findViewById(id);
      if (tvAnimationGroupFast == null) {
        break missingId;
      }

      id = R.id.tv_animation_group_slow;
      TextView tvAnimationGroupSlow = rootView.findViewById(id);
      if (tvAnimationGroupSlow == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five views were found; the layout root must be a LinearLayout or the
      // cast throws.
      return new FragmentCaptionAnimationBinding((LinearLayout) rootView, seekBar, tabLayout,
          tvAnimationGroupFast, tvAnimationGroupSlow, viewPager);
    }
    // getResourceName yields a package:type/entry string and throws Resources.NotFoundException
    // for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
