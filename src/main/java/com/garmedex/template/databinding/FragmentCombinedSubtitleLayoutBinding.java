/*
 * Exposes the views of the combined-subtitle layout: a loading indicator view, a list, and its
 * pull-to-refresh wrapper. An instance comes only from the static methods. The inflate overloads
 * create the tree from fragment_combined_subtitle_layout, and the bind overloads attach to a tree
 * that already exists. Both routes end in the base class, which calls the protected constructor
 * with the three views.
 */
package com.garmedex.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.template.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCombinedSubtitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected FragmentCombinedSubtitleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loading, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // The fields are final and receive the views exactly once, in the order the constructor lists
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentCombinedSubtitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that the deprecated four-argument overload does the real work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCombinedSubtitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree becomes a child of root; otherwise root only
    // shapes the layout parameters.
    return ViewDataBinding.<FragmentCombinedSubtitleLayoutBinding>inflateInternal(inflater, R.layout.fragment_combined_subtitle_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCombinedSubtitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCombinedSubtitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the root's layout_ attributes from the XML are dropped until the
    // caller adds the view somewhere.
    return ViewDataBinding.<FragmentCombinedSubtitleLayoutBinding>inflateInternal(inflater, R.layout.fragment_combined_subtitle_layout, null, false, component);
  }

  public static FragmentCombinedSubtitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCombinedSubtitleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of a fragment_combined_subtitle_layout tree for the cast to this
    // type to fit.
    return (FragmentCombinedSubtitleLayoutBinding)bind(component, view, R.layout.fragment_combined_subtitle_layout);
  }
}
