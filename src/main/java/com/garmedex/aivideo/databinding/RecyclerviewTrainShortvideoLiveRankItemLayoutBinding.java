/*
 * Holds typed references to the views of the recyclerview_train_shortvideo_live_rank_item_layout
 * resource and offers static factories that either inflate that layout or wrap a view already
 * inflated from it. Each inflate and bind overload without a component argument fetches the
 * default component from DataBindingUtil and forwards to its deprecated twin. That twin passes the
 * layout resource to ViewDataBinding, and the concrete subclass supplies the view references
 * through the protected constructor.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class RecyclerviewTrainShortvideoLiveRankItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final TextView fraction;

  @NonNull
  public final ImageFilterView ivHeader;

  @NonNull
  public final TextView position;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout toReviewPage;

  @NonNull
  public final TextView userCompany;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView value1;

  @NonNull
  public final ImageView value2;

  @NonNull
  public final TextView value3;

  /**
   * Stores each view reference once in a final field, so a binding stays tied to the views it was
   * built with for its whole life. _localFieldCount is the number of observable fields the base
   * class tracks, and the subclass below passes zero.
   */
  protected RecyclerviewTrainShortvideoLiveRankItemLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout clStart, TextView fraction,
      ImageFilterView ivHeader, TextView position, ConstraintLayout rootView,
      LinearLayout toReviewPage, TextView userCompany, TextView userName, ImageView value1,
      ImageView value2, TextView value3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStart = clStart;
    this.fraction = fraction;
    this.ivHeader = ivHeader;
    this.position = position;
    this.rootView = rootView;
    this.toReviewPage = toReviewPage;
    this.userCompany = userCompany;
    this.userName = userName;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
  }

  @NonNull
  public static RecyclerviewTrainShortvideoLiveRankItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself, which is what a RecyclerView adapter expects.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerviewTrainShortvideoLiveRankItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewTrainShortvideoLiveRankItemLayoutBinding>inflateInternal(inflater, R.layout.recyclerview_train_shortvideo_live_rank_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerviewTrainShortvideoLiveRankItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerviewTrainShortvideoLiveRankItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no parent and gets no layout
    // parameters from one.
    return ViewDataBinding.<RecyclerviewTrainShortvideoLiveRankItemLayoutBinding>inflateInternal(inflater, R.layout.recyclerview_train_shortvideo_live_rank_item_layout, null, false, component);
  }

  public static RecyclerviewTrainShortvideoLiveRankItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewTrainShortvideoLiveRankItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind expects a view inflated from this same layout; the cast narrows the base binding type
    // returned by ViewDataBinding.bind.
    return (RecyclerviewTrainShortvideoLiveRankItemLayoutBinding)bind(component, view, R.layout.recyclerview_train_shortvideo_live_rank_item_layout);
  }
}
