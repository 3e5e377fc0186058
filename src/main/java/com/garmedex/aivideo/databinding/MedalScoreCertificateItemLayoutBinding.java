/*
 * Holds the views of the medal_score_certificate_item_layout layout as public final fields, so
 * callers reach them without looking views up by id. The class is abstract, so callers obtain an
 * instance only through the static inflate and bind factories. Each factory ends in
 * ViewDataBinding's inflateInternal or bind with this one layout id. The overloads without a
 * component fetch DataBindingUtil's default component and hand off to the deprecated overloads, so
 * all inflation follows a single route.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.HeadView;

public abstract class MedalScoreCertificateItemLayoutBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout helper that takes its position from the edge of the views it references; it
   * is never drawn and shows no content.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView getTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final HeadView userHead;

  protected MedalScoreCertificateItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, TextView company, TextView getTime, TextView name,
      TextView timeValue, HeadView userHead) {
    // Hands the root view, the binding component and the count of observed local fields to
    // ViewDataBinding; Java requires this call before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.company = company;
    this.getTime = getTime;
    this.name = name;
    this.timeValue = timeValue;
    this.userHead = userHead;
  }

  @NonNull
  public static MedalScoreCertificateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalScoreCertificateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id is fixed here, so this binding can only wrap
    // medal_score_certificate_item_layout.
    return ViewDataBinding.<MedalScoreCertificateItemLayoutBinding>inflateInternal(inflater, R.layout.medal_score_certificate_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MedalScoreCertificateItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalScoreCertificateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and LayoutInflater
    // applies no layout params from a parent.
    return ViewDataBinding.<MedalScoreCertificateItemLayoutBinding>inflateInternal(inflater, R.layout.medal_score_certificate_item_layout, null, false, component);
  }

  public static MedalScoreCertificateItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalScoreCertificateItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of medal_score_certificate_item_layout; the result of
    // ViewDataBinding.bind is cast to this type.
    return (MedalScoreCertificateItemLayoutBinding)bind(component, view, R.layout.medal_score_certificate_item_layout);
  }
}
