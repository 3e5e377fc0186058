/*
 * Holds the two view references of the group fragment layout, a RecyclerView and a loading view.
 * Static entry points either inflate that layout or attach to a view already inflated from it.
 * Each overload without a component argument forwards to one that passes DataBindingUtil's default
 * component.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.college.R;

public abstract class FragmentGroupBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final View loading;

  /**
   * Called from a concrete subclass after it has located the views; both references are final and
   * set once here.
   */
  protected FragmentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView groupList, View loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupList = groupList;
    this.loading = loading;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentGroupBinding>inflateInternal(inflater, R.layout.fragment_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentGroupBinding>inflateInternal(inflater, R.layout.fragment_group, null, false, component);
  }

  public static FragmentGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view as an instance of the fragment_group layout and narrows the returned
    // binding to this type.
    return (FragmentGroupBinding)bind(component, view, R.layout.fragment_group);
  }
}
