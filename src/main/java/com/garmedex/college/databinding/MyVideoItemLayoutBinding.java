/*
 * Wraps the eleven views of the my-video item layout: four ImageViews and seven TextViews. Callers
 * use them to fill one list row without looking each view up by id. inflate creates the row from
 * R.layout.my_video_item_layout, and bind wraps an existing row root. The short overloads add
 * DataBindingUtil's default component and delegate to the deprecated overloads, which return the
 * ViewDataBinding instance cast to this type. There is no bound model, so all content is set on
 * these fields by callers, and the fields themselves never change after construction.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class MyVideoItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dongchediImg;

  @NonNull
  public final ImageView douyinImg;

  @NonNull
  public final ImageView kuaishouImg;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView userCompany;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView workerImg;

  /**
   * The eleven view arguments follow the field order exactly; the subclass must pass them in this
   * order for each view to reach the right field.
   */
  protected MyVideoItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dongchediImg, ImageView douyinImg, ImageView kuaishouImg, TextView position,
      TextView rankNum, TextView tv, TextView tv1, TextView tv2, TextView userCompany,
      TextView userName, ImageView workerImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dongchediImg = dongchediImg;
    this.douyinImg = douyinImg;
    this.kuaishouImg = kuaishouImg;
    this.position = position;
    this.rankNum = rankNum;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.userCompany = userCompany;
    this.userName = userName;
    this.workerImg = workerImg;
  }

  @NonNull
  public static MyVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root immediately; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MyVideoItemLayoutBinding)ViewDataBinding.<MyVideoItemLayoutBinding>inflateInternal(inflater, R.layout.my_video_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MyVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row comes back detached and must be added to a container by the caller.
    return (MyVideoItemLayoutBinding)ViewDataBinding.<MyVideoItemLayoutBinding>inflateInternal(inflater, R.layout.my_video_item_layout, null, false, component);
  }

  public static MyVideoItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyVideoItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of my_video_item_layout for the result to be this binding type.
    return (MyVideoItemLayoutBinding)bind(component, view, R.layout.my_video_item_layout);
  }
}
