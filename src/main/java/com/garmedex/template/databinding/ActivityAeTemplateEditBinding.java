/*
 * Holds typed, final references to the views of the activity_ae_template_edit layout and provides
 * static inflate and bind entry points. Every inflate overload inflates
 * R.layout.activity_ae_template_edit through ViewDataBinding.inflateInternal. bind attaches to a
 * view tree that has already been inflated. The overloads without a component parameter pass in
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is given, so the
 * subclass ActivityAeTemplateEditBindingImpl decides which view ends up in which field. Each field
 * is set once and never reassigned.
 */
package com.garmedex.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.common.widget.LanroRexToolBar;
import com.garmedex.common.widget.VodVideoListPlayer;
import com.garmedex.template.R;

public abstract class ActivityAeTemplateEditBinding extends ViewDataBinding {
  public final ConstraintLayout conBottomLayout;

  public final CardView cvVideo;

  public final ConstraintLayout flVideoContainer;

  public final ImageView ivCacheEmptyImg;

  public final ImageView ivRecordIcon;

  public final LinearLayout llNext;

  public final LinearLayout llReedit;

  public final LinearLayout llReshot;

  public final LinearLayout llSample;

  public final LinearLayout llShot;

  public final LinearLayout llTeach;

  public final LinearLayout llTopSwitcher;

  public final LinearLayout llUnlock;

  public final LinearLayout llUpload;

  public final LinearLayout llVoiceAgain;

  public final ProgressBar progressBar;

  /**
   * The layout's root view itself, filled from slot 0 of the subclass's bindings array, rather
   * than a child view with an id.
   */
  public final ConstraintLayout rootView;

  public final RecyclerView rvCache;

  public final RecyclerView rvStoryboard;

  public final LanroRexToolBar toolbar;

  public final TextView tvMine;

  public final TextView tvNext;

  public final TextView tvProgressStr;

  public final TextView tvStoryboardTip;

  public final TextView tvTeachOrSample;

  public final View vDivider;

  public final VodVideoListPlayer vodPlayer;

  protected ActivityAeTemplateEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conBottomLayout, CardView cvVideo, ConstraintLayout flVideoContainer,
      ImageView ivCacheEmptyImg, ImageView ivRecordIcon, LinearLayout llNext, LinearLayout llReedit,
      LinearLayout llReshot, LinearLayout llSample, LinearLayout llShot, LinearLayout llTeach,
      LinearLayout llTopSwitcher, LinearLayout llUnlock, LinearLayout llUpload,
      LinearLayout llVoiceAgain, ProgressBar progressBar, ConstraintLayout rootView,
      RecyclerView rvCache, RecyclerView rvStoryboard, LanroRexToolBar toolbar, TextView tvMine,
      TextView tvNext, TextView tvProgressStr, TextView tvStoryboardTip, TextView tvTeachOrSample,
      View vDivider, VodVideoListPlayer vodPlayer) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    // ActivityAeTemplateEditBindingImpl passes 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.conBottomLayout = conBottomLayout;
    this.cvVideo = cvVideo;
    this.flVideoContainer = flVideoContainer;
    this.ivCacheEmptyImg = ivCacheEmptyImg;
    this.ivRecordIcon = ivRecordIcon;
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
    this.tvMine = tvMine;
    this.tvNext = tvNext;
    this.tvProgressStr = tvProgressStr;
    this.tvStoryboardTip = tvStoryboardTip;
    this.tvTeachOrSample = tvTeachOrSample;
    this.vDivider = vDivider;
    this.vodPlayer = vodPlayer;
  }

  public static ActivityAeTemplateEditBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against a
    // container and the result is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAeTemplateEditBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and attachToParent set to false, and hands component to inflateInternal
    // unchanged.
    return ViewDataBinding.<ActivityAeTemplateEditBinding>inflateInternal(inflater, R.layout.activity_ae_template_edit, null, false, component);
  }

  public static ActivityAeTemplateEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent immediately. When it is
    // false, parent is used only to build the root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAeTemplateEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Follows the same path as the overload above, except that the component comes from the caller
    // instead of the default.
    return ViewDataBinding.<ActivityAeTemplateEditBinding>inflateInternal(inflater, R.layout.activity_ae_template_edit, parent, attachToParent, component);
  }

  public static ActivityAeTemplateEditBinding bind(View view) {
    // view should be the root of a layout that is already inflated from activity_ae_template_edit,
    // because the lookup below is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAeTemplateEditBinding bind(View view, Object component) {
    // The cast assumes the binding returned for this layout id is an
    // ActivityAeTemplateEditBinding. A different binding type would throw ClassCastException.
    return (ActivityAeTemplateEditBinding)bind(component, view, R.layout.activity_ae_template_edit);
  }
}
