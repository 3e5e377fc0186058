/*
 * Holds typed references to the views of the medal_curse_learn_list_item_layout resource: five
 * TextViews (finishCount, inBtn, knowledgeName, openTime, totalCount) and two ImageViews (img,
 * missionSuccess). Each reference is final and assigned once in the constructor. Instances are
 * made only by the static inflate and bind methods. Overloads without a component argument add the
 * default component from DataBindingUtil and forward to the deprecated overloads that hold the
 * layout id.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class MedalCurseLearnListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView finishCount;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView inBtn;

  @NonNull
  public final TextView knowledgeName;

  @NonNull
  public final ImageView missionSuccess;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final TextView totalCount;

  /**
   * The five text views share a type, so passing finishCount and totalCount in swapped order
   * compiles, yet binds each field to the other's view.
   */
  protected MedalCurseLearnListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView finishCount, ImageView img, TextView inBtn,
      TextView knowledgeName, ImageView missionSuccess, TextView openTime, TextView totalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finishCount = finishCount;
    this.img = img;
    this.inBtn = inBtn;
    this.knowledgeName = knowledgeName;
    this.missionSuccess = missionSuccess;
    this.openTime = openTime;
    this.totalCount = totalCount;
  }

  @NonNull
  public static MedalCurseLearnListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards root and attachToRoot to inflateInternal exactly as given.
   */
  @Deprecated
  @NonNull
  public static MedalCurseLearnListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedalCurseLearnListItemLayoutBinding>inflateInternal(inflater, R.layout.medal_curse_learn_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MedalCurseLearnListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalCurseLearnListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, leaving the inflated view unattached to any parent.
    return ViewDataBinding.<MedalCurseLearnListItemLayoutBinding>inflateInternal(inflater, R.layout.medal_curse_learn_list_item_layout, null, false, component);
  }

  public static MedalCurseLearnListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalCurseLearnListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires that view was inflated from this layout.
    return (MedalCurseLearnListItemLayoutBinding)bind(component, view, R.layout.medal_curse_learn_list_item_layout);
  }
}
