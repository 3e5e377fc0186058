/*
 * Declares typed references for the medal info layout: a small logo image, a floating linear
 * layout, a recycler view, a toolbar and a count text. The protected constructor stores them after
 * a subclass resolves them. The static inflate methods build the layout through the data-binding
 * runtime, and bind attaches to a view already inflated from it; both use DataBindingUtil's
 * default component unless one is given.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;

public abstract class ActivityMedalInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivLogoSmall;

  @NonNull
  public final LinearLayout liFloating;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvGetCountSmall;

  protected ActivityMedalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogoSmall, LinearLayout liFloating, RecyclerView recycleView,
      LanroRexToolBar toolbar, TextView tvGetCountSmall) {
    // Each view is stored as passed; the final fields are never reassigned after this.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogoSmall = ivLogoSmall;
    this.liFloating = liFloating;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
    this.tvGetCountSmall = tvGetCountSmall;
  }

  @NonNull
  public static ActivityMedalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<ActivityMedalInfoBinding>inflateInternal(inflater, R.layout.activity_medal_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<ActivityMedalInfoBinding>inflateInternal(inflater, R.layout.activity_medal_info, null, false, component);
  }

  public static ActivityMedalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime pick the binding type; the cast narrows its result to this
    // class.
    return (ActivityMedalInfoBinding)bind(component, view, R.layout.activity_medal_info);
  }
}
