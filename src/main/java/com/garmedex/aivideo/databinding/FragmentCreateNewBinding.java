/*
 * Holds typed references to the views of the fragment_create_new layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory without a component argument fetches DataBindingUtil's default component and forwards it
 * to the overload that takes one. As a result, every inflate call ends in inflateInternal and
 * every bind call ends in the base class bind, both keyed by the same layout id. The constructor
 * stores each view once in a final field, so the fields stay fixed for the binding's lifetime.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Kept abstract, so callers obtain instances through the static factories rather than by
 * construction.
 */
public abstract class FragmentCreateNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView allCategory;

  @NonNull
  public final ConstraintLayout categoryLayout;

  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView selectCarCategory;

  @NonNull
  public final TextView selectCategory;

  @NonNull
  public final RecyclerView videoMaterialList;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
   * from it. Each view argument is stored in the field of the same name.
   */
  protected FragmentCreateNewBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView allCategory,
      @NonNull ConstraintLayout categoryLayout, @NonNull View loading,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView selectCarCategory,
      @NonNull TextView selectCategory, @NonNull RecyclerView videoMaterialList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCategory = allCategory;
    this.categoryLayout = categoryLayout;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.selectCarCategory = selectCarCategory;
    this.selectCategory = selectCategory;
    this.videoMaterialList = videoMaterialList;
  }

  @NonNull
  public static FragmentCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters, as in LayoutInflater. root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * compatibility with experimental feature in Data Binding Library.
   * 
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both public inflate paths end here. The layout id fixes which layout is read, and the
    // explicit type argument lets inflateInternal return this type without a cast at the call
    // site.
    return ViewDataBinding.<FragmentCreateNewBinding>inflateInternal(inflater, R.layout.fragment_create_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * compatibility with experimental feature in Data Binding Library.
   * 
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no parent-derived
    // layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<FragmentCreateNewBinding>inflateInternal(inflater, R.layout.fragment_create_new, null, false, component);
  }

  public static FragmentCreateNewBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_create_new; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * compatibility with experimental feature in Data Binding Library.
   * 
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentCreateNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by the fragment_create_new layout id. The result
    // is typed as this abstract class, whatever concrete subclass is actually returned.
    return (FragmentCreateNewBinding)bind(component, view, R.layout.fragment_create_new);
  }
}
