/*
 * Gives typed, non-null access to the views of the activity_cut_same_editor layout so callers
 * never call findViewById themselves. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up seven ids in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. An instance exists only after every lookup succeeded, so
 * none of its fields is ever null.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galrarel.meishe.base.view.PlayControlView;
import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;

/**
 * Holds the root plus one reference per required child view; every field is final and set once by
 * the private constructor.
 */
public final class ActivityCutSameEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cutEditorClose;

  @NonNull
  public final LinearLayout cutEditorFragmentContainer;

  @NonNull
  public final Button cutEditorImport;

  @NonNull
  public final PlayControlView cutEditorPlayView;

  @NonNull
  public final TabLayout cutEditorTab;

  @NonNull
  public final ViewPager cutEditorViewPager;

  @NonNull
  public final RelativeLayout realTitlebar;

  /**
   * Private, so bind is the only way to create an instance and every argument has already passed
   * its null check.
   */
  private ActivityCutSameEditorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cutEditorClose, @NonNull LinearLayout cutEditorFragmentContainer,
      @NonNull Button cutEditorImport, @NonNull PlayControlView cutEditorPlayView,
      @NonNull TabLayout cutEditorTab, @NonNull ViewPager cutEditorViewPager,
      @NonNull RelativeLayout realTitlebar) {
    this.rootView = rootView;
    this.cutEditorClose = cutEditorClose;
    this.cutEditorFragmentContainer = cutEditorFragmentContainer;
    this.cutEditorImport = cutEditorImport;
    this.cutEditorPlayView = cutEditorPlayView;
    this.cutEditorTab = cutEditorTab;
    this.cutEditorViewPager = cutEditorViewPager;
    this.realTitlebar = realTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutSameEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent, so the inflated root gets no layout
    // params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutSameEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root and not the
    // parent, which is what bind needs. When a parent is given, it only supplies layout params;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_cut_same_editor, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutSameEditorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // id is reassigned before each lookup, so at a break it holds the id that failed. For example,
    // if cut_editor_close is found but cut_editor_fragment_container is not, the message names the
    // second, and the five later ids are never searched.
    missingId: {
      id = R.id.cut_editor_close;
      // findViewById searches rootView itself and all its descendants. If a view of another type
      // carries this id, the typed assignment throws ClassCastException.
      ImageView cutEditorClose = rootView.findViewById(id);
      if (cutEditorClose == null) {
        break missingId;
      }

      id = R.id.cut_editor_fragment_container;
      LinearLayout cutEditorFragmentContainer = rootView.findViewById(id);
      if (cutEditorFragmentContainer == null) {
        break missingId;
      }

      id = R.id.cut_editor_import;
      Button cutEditorImport = rootView.findViewById(id);
      if (cutEditorImport == null) {
        break missingId;
      }

      id = R.id.cut_editor_play_view;
      PlayControlView cutEditorPlayView = rootView.findViewById(id);
      if (cutEditorPlayView == null) {
        break missingId;
      }

      id = R.id.cut_editor_tab;
      TabLayout cutEditorTab = rootView.findViewById(id);
      if (cutEditorTab == null) {
        break missingId;
      }

      id = R.id.cut_editor_view_pager;
      ViewPager cutEditorViewPager = rootView.findViewById(id);
      if (cutEditorViewPager == null) {
        break missingId;
      }

      id = R.id.real_titlebar;
      RelativeLayout realTitlebar = rootView.findViewById(id);
      if (realTitlebar == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException after all
      // seven lookups have succeeded.
      return new ActivityCutSameEditorBinding((LinearLayout) rootView, cutEditorClose,
          cutEditorFragmentContainer, cutEditorImport, cutEditorPlayView, cutEditorTab,
          cutEditorViewPager, realTitlebar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
