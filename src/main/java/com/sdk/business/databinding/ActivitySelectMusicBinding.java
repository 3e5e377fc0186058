/*
 * Binds the music-selection layout to typed fields: a RelativeLayout root holding a Button, two
 * image views, a nested RelativeLayout, a CutMusicView, a ViewPager, a SlidingTabLayout and four
 * text views. inflate builds the tree from R.layout.activity_select_music and passes it to bind.
 * bind looks up eleven children by id in field order and throws with the name of the first missing
 * one. It takes mainLayout from the root itself. The private constructor runs only after every
 * lookup has succeeded, so a bound instance never holds a null field.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelnedex.business.view.CutMusicView;
import com.sdk.business.R;
import com.sdk.common.ui.SlidingTabLayout;

public final class ActivitySelectMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btUseMusic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectedMusic;

  /**
   * Set from the root in bind, not by id, so it is the same RelativeLayout as getRoot's result.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout rlSelectedMusicParent;

  /**
   * Typed as CutMusicView, so the layout must place a view of that class under
   * R.id.select_music_cut_view, or bind fails with ClassCastException.
   */
  @NonNull
  public final CutMusicView selectMusicCutView;

  @NonNull
  public final ViewPager selectMusicViewpager;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvMusicAuthor;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvMusicTime;

  @NonNull
  public final TextView tvSelectMusic;

  private ActivitySelectMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btUseMusic, @NonNull ImageView ivBack, @NonNull ImageView ivSelectedMusic,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout rlSelectedMusicParent,
      @NonNull CutMusicView selectMusicCutView, @NonNull ViewPager selectMusicViewpager,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvMusicAuthor,
      @NonNull TextView tvMusicName, @NonNull TextView tvMusicTime,
      @NonNull TextView tvSelectMusic) {
    this.rootView = rootView;
    this.btUseMusic = btUseMusic;
    this.ivBack = ivBack;
    this.ivSelectedMusic = ivSelectedMusic;
    this.mainLayout = mainLayout;
    this.rlSelectedMusicParent = rlSelectedMusicParent;
    this.selectMusicCutView = selectMusicCutView;
    this.selectMusicViewpager = selectMusicViewpager;
    this.tabLayout = tabLayout;
    this.tvMusicAuthor = tvMusicAuthor;
    this.tvMusicName = tvMusicName;
    this.tvMusicTime = tvMusicTime;
    this.tvSelectMusic = tvSelectMusic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attachment: the root is returned detached with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params. Attaching by hand means bind gets the inflated
    // root rather than the parent. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_select_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMusicBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup, leaving id set to that view. With
    // bt_use_music present but iv_back absent, id is R.id.iv_back and that name appears in the
    // error.
    missingId: {
      id = R.id.bt_use_music;
      // Assignment to Button means a view of another class under this id throws ClassCastException
      // rather than the missing-view exception.
      Button btUseMusic = rootView.findViewById(id);
      if (btUseMusic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_selected_music;
      ImageView ivSelectedMusic = rootView.findViewById(id);
      if (ivSelectedMusic == null) {
        break missingId;
      }

      // Not looked up or null-checked: the root doubles as mainLayout. id still holds
      // R.id.iv_selected_music, but execution only reaches this point when that view was found.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.rl_selected_music_parent;
      RelativeLayout rlSelectedMusicParent = rootView.findViewById(id);
      if (rlSelectedMusicParent == null) {
        break missingId;
      }

      id = R.id.select_music_cut_view;
      CutMusicView selectMusicCutView = rootView.findViewById(id);
      if (selectMusicCutView == null) {
        break missingId;
      }

      id = R.id.select_music_viewpager;
      ViewPager selectMusicViewpager = rootView.findViewById(id);
      if (selectMusicViewpager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Typed as SlidingTabLayout, so a mismatched view class here also fails by
      // ClassCastException.
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_music_author;
      TextView tvMusicAuthor = rootView.findViewById(id);
      if (tvMusicAuthor == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_music_time;
      TextView tvMusicTime = rootView.findViewById(id);
      if (tvMusicTime == null) {
        break missingId;
      }

      // Last lookup. Only after it returns non-null does bind go on to construct the binding.
      id = R.id.tv_select_music;
      TextView tvSelectMusic = rootView.findViewById(id);
      if (tvSelectMusic == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout again and passed as both the root and mainLayout, so
      // the two fields refer to one view.
      return new ActivitySelectMusicBinding((RelativeLayout) rootView, btUseMusic, ivBack,
          ivSelectedMusic, mainLayout, rlSelectedMusicParent, selectMusicCutView,
          selectMusicViewpager, tabLayout, tvMusicAuthor, tvMusicName, tvMusicTime, tvSelectMusic);
    }
    // Resolves the id left by the failing lookup into its resource name so the exception names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
