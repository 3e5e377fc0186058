/*
 * Gives typed access to two views of the activity_msg_retention_analysis_layout layout: the
 * activityBack LinearLayout and the retentionAnalysisFragment FrameLayout. Static factories
 * produce the binding either by inflating the layout or by binding a view that is already
 * inflated. Overloads without a component obtain DataBindingUtil's default component and pass it
 * on. The component-taking overloads then call inflateInternal or bind with this layout's id. A
 * subclass provides both views through the protected constructor.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class ActivityMsgRetentionAnalysisLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout retentionAnalysisFragment;

  protected ActivityMsgRetentionAnalysisLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout retentionAnalysisFragment) {
    // The base binding is initialised with the root before either view field is set. Both fields
    // are final and stay fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.retentionAnalysisFragment = retentionAnalysisFragment;
  }

  @NonNull
  public static ActivityMsgRetentionAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This routes through the component overload that inflates with a null parent and attachToRoot
    // false. The caller must add the returned root to the hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsgRetentionAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This fills in the default component so that the caller's parent and attach choice reach
    // inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgRetentionAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root at once. With a null root, no
    // container layout params are applied.
    return ViewDataBinding.<ActivityMsgRetentionAnalysisLayoutBinding>inflateInternal(inflater, R.layout.activity_msg_retention_analysis_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMsgRetentionAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and false. The hierarchy is
    // returned unattached.
    return ViewDataBinding.<ActivityMsgRetentionAnalysisLayoutBinding>inflateInternal(inflater, R.layout.activity_msg_retention_analysis_layout, null, false, component);
  }

  public static ActivityMsgRetentionAnalysisLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgRetentionAnalysisLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This assumes the view was inflated from activity_msg_retention_analysis_layout. bind chooses
    // the binding by that layout id before the cast.
    return (ActivityMsgRetentionAnalysisLayoutBinding)bind(component, view, R.layout.activity_msg_retention_analysis_layout);
  }
}
