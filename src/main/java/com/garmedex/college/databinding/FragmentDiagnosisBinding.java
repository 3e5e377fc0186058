/*
 * Gives typed, non-null access to the views of the fragment_diagnosis layout and supplies static
 * ways to obtain an instance. The inflate overloads create the view tree from that layout
 * resource, and the bind overloads wrap a tree that already exists. Overloads without a component
 * argument pass DataBindingUtil's default component on to the deprecated ones, which call the base
 * class with R.layout.fragment_diagnosis. The concrete subclass looks up the views and passes them
 * to the constructor.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDiagnosisBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountList;

  @NonNull
  public final LinearLayout accountSelectList;

  @NonNull
  public final TextView authorTip;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final TextView errorTxt;

  /**
   * Typed as plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView region;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final TextView startDiagnosis;

  @NonNull
  public final TextView tv;

  /**
   * Assigns each view argument to its field as given; the subclass must pass them in this order,
   * because several share a type and a swap would still compile.
   */
  protected FragmentDiagnosisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountList, LinearLayout accountSelectList, TextView authorTip,
      NestedScrollView content, ImageView errorImg, ConstraintLayout errorLayout,
      TextView errorTxt, View loading, TextView name, SmartRefreshLayout refreshLayout,
      TextView region, TextView retryBtn, TextView startDiagnosis, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountList = accountList;
    this.accountSelectList = accountSelectList;
    this.authorTip = authorTip;
    this.content = content;
    this.errorImg = errorImg;
    this.errorLayout = errorLayout;
    this.errorTxt = errorTxt;
    this.loading = loading;
    this.name = name;
    this.refreshLayout = refreshLayout;
    this.region = region;
    this.retryBtn = retryBtn;
    this.startDiagnosis = startDiagnosis;
    this.tv = tv;
  }

  @NonNull
  public static FragmentDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes root's layout
    // parameters.
    return ViewDataBinding.<FragmentDiagnosisBinding>inflateInternal(inflater, R.layout.fragment_diagnosis, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new tree detached, with no parent-derived
    // layout parameters.
    return ViewDataBinding.<FragmentDiagnosisBinding>inflateInternal(inflater, R.layout.fragment_diagnosis, null, false, component);
  }

  public static FragmentDiagnosisBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_diagnosis, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiagnosisBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives this layout id, and its result is cast to this binding type.
    return (FragmentDiagnosisBinding)bind(component, view, R.layout.fragment_diagnosis);
  }
}
