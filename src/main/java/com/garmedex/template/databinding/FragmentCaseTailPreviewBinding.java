/*
 * Typed holder for the case-tail preview layout, exposing a confirm text view and a video pager.
 * Callers either inflate the layout through one of the static inflate overloads or wrap an already
 * inflated root with bind. Every path passes this layout's id to the base class, which builds the
 * concrete binding and hands both views to the protected constructor.
 */
package com.garmedex.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.viewpager.VideoViewPager;
import com.garmedex.template.R;

public abstract class FragmentCaseTailPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final VideoViewPager videoViewpager;

  protected FragmentCaseTailPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sureBtn, VideoViewPager videoViewpager) {
    // The two views are stored once, and the final modifier keeps them fixed for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.sureBtn = sureBtn;
    this.videoViewpager = videoViewpager;
  }

  @NonNull
  public static FragmentCaseTailPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaseTailPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, when given, supplies layout parameters; the tree joins it only if attachToRoot
    // is true.
    return ViewDataBinding.<FragmentCaseTailPreviewBinding>inflateInternal(inflater, R.layout.fragment_case_tail_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCaseTailPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaseTailPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentCaseTailPreviewBinding>inflateInternal(inflater, R.layout.fragment_case_tail_preview, null, false, component);
  }

  public static FragmentCaseTailPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCaseTailPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of an inflated fragment_case_tail_preview tree; the binding found or built
    // for it is cast to this type.
    return (FragmentCaseTailPreviewBinding)bind(component, view, R.layout.fragment_case_tail_preview);
  }
}
