/*
 * Gives typed access to the single RecyclerView of fragment_medal_score_certificate_item_layout,
 * stored as recyclerview. Static inflate and bind overloads resolve that layout id and, when no
 * component is given, DataBindingUtil.getDefaultComponent(), and hand both to ViewDataBinding. The
 * subclass returned by those calls passes the view to the protected constructor.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;

public abstract class FragmentMedalScoreCertificateItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Stores the RecyclerView once; _localFieldCount is the number of observable fields a subclass
   * watches.
   */
  protected FragmentMedalScoreCertificateItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static FragmentMedalScoreCertificateItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalScoreCertificateItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root is
    // detached.
    return ViewDataBinding.<FragmentMedalScoreCertificateItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_medal_score_certificate_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedalScoreCertificateItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards with no container, so the inflated root has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalScoreCertificateItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attachToRoot leave the hierarchy unattached.
    return ViewDataBinding.<FragmentMedalScoreCertificateItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_medal_score_certificate_item_layout, null, false, component);
  }

  public static FragmentMedalScoreCertificateItemLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedalScoreCertificateItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of fragment_medal_score_certificate_item_layout; a root
    // from another layout does not produce this type.
    return (FragmentMedalScoreCertificateItemLayoutBinding)bind(component, view, R.layout.fragment_medal_score_certificate_item_layout);
  }
}
