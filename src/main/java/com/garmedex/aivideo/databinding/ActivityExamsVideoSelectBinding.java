/*
 * Holds typed references to the views of the activity_exams_video_select layout and provides
 * static factories that inflate it or attach to an already inflated tree. The overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated overloads,
 * which call ViewDataBinding's inflateInternal or bind with R.layout.activity_exams_video_select.
 * ActivityExamsVideoSelectBindingImpl, below, casts each view into place, and the fields are set
 * once in the constructor.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.view.VideoPlayView;
import com.garmedex.common.widget.LanroRexToolBar;

public abstract class ActivityExamsVideoSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final NestedScrollView emptyView;

  @NonNull
  public final ImageView ivEmptyPic;

  @NonNull
  public final LinearLayout li;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View vInputBg;

  @NonNull
  public final VideoPlayView videoPlay;

  /**
   * The parameter order must match ActivityExamsVideoSelectBindingImpl's argument order exactly.
   * Five parameters are TextViews, so a swap would compile but put the wrong view in a field.
   */
  protected ActivityExamsVideoSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clVideo, EditText edtNumber,
      NestedScrollView emptyView, ImageView ivEmptyPic, LinearLayout li, LanroRexToolBar toolbar,
      TextView tvChange, TextView tvConfirm, TextView tvName, TextView tvSubmit, TextView tvTip,
      View vInputBg, VideoPlayView videoPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVideo = clVideo;
    this.edtNumber = edtNumber;
    this.emptyView = emptyView;
    this.ivEmptyPic = ivEmptyPic;
    this.li = li;
    this.toolbar = toolbar;
    this.tvChange = tvChange;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.vInputBg = vInputBg;
    this.videoPlay = videoPlay;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout params.
   */
  @NonNull
  public static ActivityExamsVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment, root, attachToRoot)
   */
  @NonNull
  @Deprecated
  public static ActivityExamsVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding registered for activity_exams_video_select, cast to this type.
    return ViewDataBinding.<ActivityExamsVideoSelectBinding>inflateInternal(inflater, R.layout.activity_exams_video_select, root, attachToRoot, component);
  }

  /**
   * The same as a null root and attachToRoot false; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityExamsVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment, root, attachToRoot)
   */
  @NonNull
  @Deprecated
  public static ActivityExamsVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not resolved against a container.
    return ViewDataBinding.<ActivityExamsVideoSelectBinding>inflateInternal(inflater, R.layout.activity_exams_video_select, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated activity_exams_video_select layout.
   */
  public static ActivityExamsVideoSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityExamsVideoSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses the same layout id as the inflate paths.
    return (ActivityExamsVideoSelectBinding)bind(component, view, R.layout.activity_exams_video_select);
  }
}
