/*
 * Declares typed, final handles to every view of the case-edit activity layout, 38 in all,
 * counting the root constraint layout held as rootView. The protected constructor takes the views
 * by position and stores each one in the field of the same name. NewActivityCaseEditBindingImpl
 * supplies them by casting slots of its mapped bindings array. The static inflate and bind
 * overloads are the entry points: they pass this layout's id and a binding component, the default
 * one when none is given, to the base class, which builds the concrete binding.
 */
package com.garmedex.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.common.widget.LanroRexToolBar;
import com.garmedex.common.widget.VodVideoListPlayer;
import com.garmedex.template.R;

public abstract class NewActivityCaseEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conAddTail;

  @NonNull
  public final ConstraintLayout conBottomLayout;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final ConstraintLayout flVideoContainer;

  @NonNull
  public final ImageView ivAddTail;

  @NonNull
  public final ImageView ivCacheEmptyImg;

  @NonNull
  public final ImageView ivRecordIcon;

  @NonNull
  public final ImageView ivTailCover;

  @NonNull
  public final ImageView ivTailDelete;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llReedit;

  @NonNull
  public final LinearLayout llReshot;

  @NonNull
  public final LinearLayout llSample;

  @NonNull
  public final LinearLayout llShot;

  @NonNull
  public final LinearLayout llTeach;

  @NonNull
  public final LinearLayout llTopSwitcher;

  @NonNull
  public final LinearLayout llUnlock;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final LinearLayout llVoiceAgain;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The layout's root, which NewActivityCaseEditBindingImpl fills from slot 0 and whose tag it
   * clears through this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCache;

  @NonNull
  public final RecyclerView rvStoryboard;

  /**
   * Filled from slot 1, the slot that R.id.toolbar maps to.
   */
  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvAddTail;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProgressStr;

  @NonNull
  public final TextView tvStoryboardTip;

  @NonNull
  public final TextView tvTeachOrSample;

  @NonNull
  public final View vDivider;

  /**
   * Filled from slot 6, the slot that R.id.vod_player maps to.
   */
  @NonNull
  public final VodVideoListPlayer vodPlayer;

  /**
   * This field and the five constraint layouts after it come last in the constructor, after the
   * alphabetical run that ends at vodPlayer, and they take slots 32 to 37.
   */
  @NonNull
  public final ImageView ivMuteOrVoice;

  @NonNull
  public final ConstraintLayout conToPlay;

  @NonNull
  public final ConstraintLayout conAddPic;

  @NonNull
  public final ConstraintLayout conAddMusic;

  @NonNull
  public final ConstraintLayout conAddTxt;

  @NonNull
  public final ConstraintLayout conVideoCover;

  /**
   * Arguments are matched by position only. Eight of them share the ConstraintLayout type, so
   * swapping two in a call still compiles and quietly wires the wrong view. For example, vodPlayer
   * is the 32nd view argument, which the Impl fills from bindings[6].
   */
  protected NewActivityCaseEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conAddTail, ConstraintLayout conBottomLayout, CardView cvVideo,
      ConstraintLayout flVideoContainer, ImageView ivAddTail, ImageView ivCacheEmptyImg,
      ImageView ivRecordIcon, ImageView ivTailCover, ImageView ivTailDelete, LinearLayout llNext,
      LinearLayout llReedit, LinearLayout llReshot, LinearLayout llSample, LinearLayout llShot,
      LinearLayout llTeach, LinearLayout llTopSwitcher, LinearLayout llUnlock,
      LinearLayout llUpload, LinearLayout llVoiceAgain, ProgressBar progressBar,
      ConstraintLayout rootView, RecyclerView rvCache, RecyclerView rvStoryboard,
      LanroRexToolBar toolbar, TextView tvAddTail, TextView tvMine, TextView tvNext,
      TextView tvProgressStr, TextView tvStoryboardTip, TextView tvTeachOrSample, View vDivider,
      VodVideoListPlayer vodPlayer, ImageView ivMuteOrVoice, ConstraintLayout conToPlay, ConstraintLayout conAddPic, ConstraintLayout conAddMusic, ConstraintLayout conAddTxt, ConstraintLayout conVideoCover) {
    // The local field count comes from the subclass; NewActivityCaseEditBindingImpl passes 0, so
    // the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.conAddTail = conAddTail;
    this.conBottomLayout = conBottomLayout;
    this.cvVideo = cvVideo;
    this.flVideoContainer = flVideoContainer;
    this.ivAddTail = ivAddTail;
    this.ivCacheEmptyImg = ivCacheEmptyImg;
    this.ivRecordIcon = ivRecordIcon;
    this.ivTailCover = ivTailCover;
    this.ivTailDelete = ivTailDelete;
    this.llNext = llNext;
    this.llReedit = llReedit;
    this.llReshot = llReshot;
    this.llSample = llSample;
    this.llShot = llShot;
    this.llTeach = llTeach;
    this.llTopSwitcher = llTopSwitcher;
    this.llUnlock = llUnlock;
    this.llUpload = llUpload;
    this.llVoiceAgain = llVoiceAgain;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.rvCache = rvCache;
    this.rvStoryboard = rvStoryboard;
    this.toolbar = toolbar;
    this.tvAddTail = tvAddTail;
    this.tvMine = tvMine;
    this.tvNext = tvNext;
    this.tvProgressStr = tvProgressStr;
    this.tvStoryboardTip = tvStoryboardTip;
    this.tvTeachOrSample = tvTeachOrSample;
    this.vDivider = vDivider;
    this.vodPlayer = vodPlayer;
    this.ivMuteOrVoice = ivMuteOrVoice;
    this.conToPlay = conToPlay;
    this.conAddPic = conAddPic;
    this.conAddMusic = conAddMusic;
    this.conAddTxt = conAddTxt;
    this.conVideoCover = conVideoCover;
  }

  @NonNull
  public static NewActivityCaseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityCaseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates new_activity_case_edit under the given parent. With attachToRoot false, the parent
    // only sets layout parameters and the tree is returned unattached.
    return ViewDataBinding.<NewActivityCaseEditBinding>inflateInternal(inflater, R.layout.new_activity_case_edit, root, attachToRoot, component);
  }

  @NonNull
  public static NewActivityCaseEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityCaseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent suits an activity's content view, where the tree is attached
    // later; the root's layout_ attributes are not applied here.
    return ViewDataBinding.<NewActivityCaseEditBinding>inflateInternal(inflater, R.layout.new_activity_case_edit, null, false, component);
  }

  public static NewActivityCaseEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewActivityCaseEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a new_activity_case_edit tree; the binding the base class
    // returns for it is cast to this type.
    return (NewActivityCaseEditBinding)bind(component, view, R.layout.new_activity_case_edit);
  }
}
