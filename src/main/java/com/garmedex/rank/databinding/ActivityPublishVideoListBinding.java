/*
 * Gives typed handles to the two views of the activity_publish_video_list layout, a LinearLayout
 * and a FrameLayout. Instances come from the inflate overloads, which build the view tree, or from
 * bind, which wraps a view already inflated from this layout. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the
 * work. Both fields are final and fixed by the constructor.
 */
package com.garmedex.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.rank.R;

public abstract class ActivityPublishVideoListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  protected ActivityPublishVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityPublishVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when false, root, if not
    // null, only supplies layout params.
    return ViewDataBinding.<ActivityPublishVideoListBinding>inflateInternal(inflater, R.layout.activity_publish_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishVideoListBinding>inflateInternal(inflater, R.layout.activity_publish_video_list, null, false, component);
  }

  public static ActivityPublishVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating a new one, and passes the component through
    // unchanged.
    return (ActivityPublishVideoListBinding)bind(component, view, R.layout.activity_publish_video_list);
  }
}
