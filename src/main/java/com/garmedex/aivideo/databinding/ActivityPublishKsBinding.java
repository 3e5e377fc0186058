/*
 * Declares the binding for the activity_publish_ks layout: nineteen typed view fields plus one
 * bindable PublishViewModel. ActivityPublishKsBindingImpl supplies the views and implements
 * setViewModel, while getViewModel here reads back whatever was last stored. Construction follows
 * the same inflate and bind routes as the other bindings, with the short overloads filling in
 * DataBindingUtil's default component.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.publish_new.PublishViewModel;
import com.garmedex.common.widget.LanroRexToolBar;

public abstract class ActivityPublishKsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conClock;

  @NonNull
  public final ConstraintLayout conEdit;

  /**
   * Text input field for the message; its contents are read and written directly through this
   * reference.
   */
  @NonNull
  public final EditText edtMsg;

  @NonNull
  public final FrameLayout flTopicFriend;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final LinearLayout llPublishTime;

  /**
   * The layout root held as a ConstraintLayout; the implementation fills it from slot 0 of the
   * mapped views.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvAddTopic;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDeleteTime;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTotalInput;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vTimeDivider;

  /**
   * Protected so the subclass's setViewModel can write it; getViewModel returns it unchanged.
   */
  @Bindable
  protected PublishViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names. With three ConstraintLayouts, six
   * TextViews and pairs of ImageViews, LinearLayouts and RecyclerViews, swapping two of the same
   * type would still compile but bind the wrong views.
   */
  protected ActivityPublishKsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conClock, ConstraintLayout conEdit, EditText edtMsg,
      FrameLayout flTopicFriend, ImageView ivClock, ImageView ivCover, LinearLayout llPublish,
      LinearLayout llPublishTime, ConstraintLayout rootView, RecyclerView rvFriend,
      RecyclerView rvTopic, LanroRexToolBar toolbar, TextView tvAddFriend, TextView tvAddTopic,
      TextView tvCount, TextView tvDeleteTime, TextView tvPublishTime, TextView tvTotalInput,
      View vTimeDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conClock = conClock;
    this.conEdit = conEdit;
    this.edtMsg = edtMsg;
    this.flTopicFriend = flTopicFriend;
    this.ivClock = ivClock;
    this.ivCover = ivCover;
    this.llPublish = llPublish;
    this.llPublishTime = llPublishTime;
    this.rootView = rootView;
    this.rvFriend = rvFriend;
    this.rvTopic = rvTopic;
    this.toolbar = toolbar;
    this.tvAddFriend = tvAddFriend;
    this.tvAddTopic = tvAddTopic;
    this.tvCount = tvCount;
    this.tvDeleteTime = tvDeleteTime;
    this.tvPublishTime = tvPublishTime;
    this.tvTotalInput = tvTotalInput;
    this.vTimeDivider = vTimeDivider;
  }

  /**
   * Implemented by ActivityPublishKsBindingImpl, which also calls it from setVariable.
   */
  public abstract void setViewModel(@Nullable PublishViewModel viewModel);

  /**
   * Returns null until setViewModel has been given a model.
   */
  @Nullable
  public PublishViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPublishKsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_publish_ks through ViewDataBinding using the supplied component, which may
   * be null.
   */
  @Deprecated
  @NonNull
  public static ActivityPublishKsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishKsBinding>inflateInternal(inflater, R.layout.activity_publish_ks, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishKsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent is null and attach is false, so the returned root is detached.
   */
  @Deprecated
  @NonNull
  public static ActivityPublishKsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishKsBinding>inflateInternal(inflater, R.layout.activity_publish_ks, null, false, component);
  }

  public static ActivityPublishKsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_publish_ks, because the result is cast to this type.
   */
  @Deprecated
  public static ActivityPublishKsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPublishKsBinding)bind(component, view, R.layout.activity_publish_ks);
  }
}
