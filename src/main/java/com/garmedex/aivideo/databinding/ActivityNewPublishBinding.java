/*
 * Describes the new-publish activity screen as a binding: typed final fields for its views plus
 * one bindable PublishViewModel slot. The static inflate and bind factories tie the class to
 * R.layout.activity_new_publish and create the concrete binding through ViewDataBinding. The field
 * values come only from the protected constructor. ActivityNewPublishBindingImpl casts each slot
 * of its bindings array into the matching parameter. setViewModel is abstract, so storing the view
 * model is left to that subclass, and getViewModel reads back whatever it stored.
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

public abstract class ActivityNewPublishBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conClock;

  @NonNull
  public final ConstraintLayout conEdit;

  @NonNull
  public final ConstraintLayout conLocation;

  @NonNull
  public final EditText edtMsg;

  @NonNull
  public final ConstraintLayout flStore;

  @NonNull
  public final FrameLayout flTopicFriend;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLocationSelector;

  @NonNull
  public final ImageView ivStoreEdit;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final LinearLayout llPublishTime;

  /**
   * Receives bindings[0] from ActivityNewPublishBindingImpl, which is the inflated layout root
   * itself. The root is therefore also reachable as this typed ConstraintLayout.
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
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDeleteTime;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvPoiName;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvStoreTitle;

  @NonNull
  public final TextView tvTotalInput;

  /**
   * Declared as a plain View, and its slot (bindings[25]) is cast only to View.
   */
  @NonNull
  public final View vTimeDivider;

  @Bindable
  protected PublishViewModel mViewModel;

  /**
   * The constructor takes 28 views in a fixed order, and each is assigned to the field with the
   * same name. ActivityNewPublishBindingImpl passes bindings[21] first as conClock, and so on.
   * Reordering the parameters would silently swap views of the same type.
   */
  protected ActivityNewPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conClock, ConstraintLayout conEdit, ConstraintLayout conLocation,
      EditText edtMsg, ConstraintLayout flStore, FrameLayout flTopicFriend, ImageView ivClock,
      ImageView ivCover, ImageView ivLocationSelector, ImageView ivStoreEdit,
      LinearLayout llPublish, LinearLayout llPublishTime, ConstraintLayout rootView,
      RecyclerView rvFriend, RecyclerView rvTopic, LanroRexToolBar toolbar, TextView tvAddFriend,
      TextView tvAddTopic, TextView tvCity, TextView tvCityTitle, TextView tvCount,
      TextView tvDeleteTime, TextView tvLocationTitle, TextView tvPoiName, TextView tvPublishTime,
      TextView tvStoreTitle, TextView tvTotalInput, View vTimeDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conClock = conClock;
    this.conEdit = conEdit;
    this.conLocation = conLocation;
    this.edtMsg = edtMsg;
    this.flStore = flStore;
    this.flTopicFriend = flTopicFriend;
    this.ivClock = ivClock;
    this.ivCover = ivCover;
    this.ivLocationSelector = ivLocationSelector;
    this.ivStoreEdit = ivStoreEdit;
    this.llPublish = llPublish;
    this.llPublishTime = llPublishTime;
    this.rootView = rootView;
    this.rvFriend = rvFriend;
    this.rvTopic = rvTopic;
    this.toolbar = toolbar;
    this.tvAddFriend = tvAddFriend;
    this.tvAddTopic = tvAddTopic;
    this.tvCity = tvCity;
    this.tvCityTitle = tvCityTitle;
    this.tvCount = tvCount;
    this.tvDeleteTime = tvDeleteTime;
    this.tvLocationTitle = tvLocationTitle;
    this.tvPoiName = tvPoiName;
    this.tvPublishTime = tvPublishTime;
    this.tvStoreTitle = tvStoreTitle;
    this.tvTotalInput = tvTotalInput;
    this.vTimeDivider = vTimeDivider;
  }

  /**
   * ActivityNewPublishBindingImpl implements this by writing mViewModel. setVariable with the
   * viewModel id also routes here.
   */
  public abstract void setViewModel(@Nullable PublishViewModel viewModel);

  @Nullable
  public PublishViewModel getViewModel() {
    // Returns null before any setViewModel call, or after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivityNewPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: the view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The default-component overloads reach this method. The component may be null and is passed
    // through unchanged.
    return ViewDataBinding.<ActivityNewPublishBinding>inflateInternal(inflater, R.layout.activity_new_publish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached root that has no parent layout
    // params.
    return ViewDataBinding.<ActivityNewPublishBinding>inflateInternal(inflater, R.layout.activity_new_publish, null, false, component);
  }

  @NonNull
  public static ActivityNewPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view was inflated from activity_new_publish, the layout id handed to the
    // base bind.
    return (ActivityNewPublishBinding)bind(component, view, R.layout.activity_new_publish);
  }
}
