/*
 * Typed view holder for the activity_case_edit layout, which holds thirty-five view references and
 * declares no bindable variables. A subclass passes the views, in parameter order, to the
 * protected constructor, which assigns each final field once after the parent is set up. The
 * static inflate overloads without a component forward with DataBindingUtil's default component to
 * the deprecated overloads, which call inflateInternal with this layout's id. The bind overloads
 * look up the binding for an already-inflated view in the same way.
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

public abstract class ActivityCaseEditBinding extends ViewDataBinding {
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
   * This field is a view of the layout like the others and is separate from getRoot(); whether
   * they are the same view depends on the layout, not on this class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCache;

  @NonNull
  public final RecyclerView rvStoryboard;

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
   * The player is exposed like any other view; this class neither starts nor releases it, so
   * playback lifecycle rests with the owning activity.
   */
  @NonNull
  public final VodVideoListPlayer vodPlayer;

  @NonNull
  public final ImageView back;

  /**
   * The sticker view is referenced by its fully qualified name, but it is set and kept the same
   * way as the other final fields.
   */
  @NonNull
  public final com.garmedex.template.case_edit.SvvStickersView svvStickersView;

  @NonNull
  public final ConstraintLayout clModel;

  protected ActivityCaseEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conAddTail, ConstraintLayout conBottomLayout, CardView cvVideo,
      ConstraintLayout flVideoContainer, ImageView ivAddTail, ImageView ivCacheEmptyImg,
      ImageView ivRecordIcon, ImageView ivTailCover, ImageView ivTailDelete, LinearLayout llNext,
      LinearLayout llReedit, LinearLayout llReshot, LinearLayout llSample, LinearLayout llShot,
      LinearLayout llTeach, LinearLayout llTopSwitcher, LinearLayout llUnlock, LinearLayout llUpload,
      LinearLayout llVoiceAgain, ProgressBar progressBar, ConstraintLayout rootView,
      RecyclerView rvCache, RecyclerView rvStoryboard, LanroRexToolBar toolbar, TextView tvAddTail,
      TextView tvMine, TextView tvNext, TextView tvProgressStr, TextView tvStoryboardTip,
      TextView tvTeachOrSample, View vDivider, VodVideoListPlayer vodPlayer, ImageView back, com.garmedex.template.case_edit.SvvStickersView svvStickersView, ConstraintLayout clModel) {
    // The parent needs the component, root and observed field count before any view field is
    // assigned; the final fields are then set in constructor order.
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
    this.back = back;
    this.svvStickersView = svvStickersView;
    // The last three parameters are back, svvStickersView and clModel; a subclass must pass its
    // views in exactly this order, or the fields will hold the wrong views.
    this.clModel = clModel;
  }

  @NonNull
  public static ActivityCaseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters during inflation, following
    // LayoutInflater, and the new tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCaseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the activity_case_edit layout id is what selects the concrete binding returned; the
    // type argument only sets the static type.
    return ViewDataBinding.<ActivityCaseEditBinding>inflateInternal(inflater, R.layout.activity_case_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCaseEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCaseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root and no attach give a parentless tree, which the caller must attach, such as through
    // setContentView with getRoot().
    return ViewDataBinding.<ActivityCaseEditBinding>inflateInternal(inflater, R.layout.activity_case_edit, null, false, component);
  }

  public static ActivityCaseEditBinding bind(@NonNull View view) {
    // For a view already inflated from activity_case_edit; it forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCaseEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses activity_case_edit's id, so the view passed must be that layout's root for
    // the cast to ActivityCaseEditBinding to hold.
    return (ActivityCaseEditBinding)bind(component, view, R.layout.activity_case_edit);
  }
}
