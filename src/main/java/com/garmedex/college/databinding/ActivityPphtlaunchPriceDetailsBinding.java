/*
 * Binds the activity_pphtlaunch_price_details layout, exposing three of its views as final fields
 * and building the binding either by inflating the layout or by attaching to a view that already
 * holds it. Both routes go through ViewDataBinding with the fixed layout resource. Every public
 * entry without a component argument fills in DataBindingUtil's default one before delegating.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class ActivityPphtlaunchPriceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final View statusView;

  /**
   * statusView is typed as plain View, so any view compiles in that slot; only its position keeps
   * it right.
   */
  protected ActivityPphtlaunchPriceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, FrameLayout fragment, View statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.fragment = fragment;
    this.statusView = statusView;
  }

  @NonNull
  public static ActivityPphtlaunchPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPphtlaunchPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, the layout's root-level layout attributes are not turned into
    // LayoutParams, so a caller that will add the view to a parent should pass that parent here.
    return ViewDataBinding.<ActivityPphtlaunchPriceDetailsBinding>inflateInternal(inflater, R.layout.activity_pphtlaunch_price_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPphtlaunchPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPphtlaunchPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPphtlaunchPriceDetailsBinding>inflateInternal(inflater, R.layout.activity_pphtlaunch_price_details, null, false, component);
  }

  public static ActivityPphtlaunchPriceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPphtlaunchPriceDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The compiler does not check this cast; if the binding obtained for this view is of another
    // class, it throws ClassCastException at run time.
    return (ActivityPphtlaunchPriceDetailsBinding)bind(component, view, R.layout.activity_pphtlaunch_price_details);
  }
}
