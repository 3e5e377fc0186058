/*
 * Holds the views of the first-use guide layout: an image, a text view, and the relative-layout
 * root kept as rootView. The static inflate overloads build the tree from new_people_guide_layout,
 * and the bind overloads wrap a tree that already exists. Every path goes through the base class,
 * which calls the protected constructor with the three views.
 */
package com.garmedex.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.template.R;

public abstract class NewPeopleGuideLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView guideImg;

  @NonNull
  public final TextView iKnow;

  @NonNull
  public final RelativeLayout rootView;

  protected NewPeopleGuideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView guideImg, TextView iKnow, RelativeLayout rootView) {
    // The three views are assigned once and stay fixed because the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideImg = guideImg;
    this.iKnow = iKnow;
    this.rootView = rootView;
  }

  @NonNull
  public static NewPeopleGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPeopleGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The guide tree is added to root only when attachToRoot is true; otherwise root only informs
    // the layout parameters.
    return ViewDataBinding.<NewPeopleGuideLayoutBinding>inflateInternal(inflater, R.layout.new_people_guide_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewPeopleGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPeopleGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must place the returned root in a container itself, for example
    // as an overlay.
    return ViewDataBinding.<NewPeopleGuideLayoutBinding>inflateInternal(inflater, R.layout.new_people_guide_layout, null, false, component);
  }

  public static NewPeopleGuideLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewPeopleGuideLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of a new_people_guide_layout tree, since the result is cast to this
    // binding type.
    return (NewPeopleGuideLayoutBinding)bind(component, view, R.layout.new_people_guide_layout);
  }
}
