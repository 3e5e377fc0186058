/*
 * Keeps typed references to the five views of the task-progress item layout and gives callers two
 * ways to get them: inflate builds a new view tree from R.layout.item_activity_task_item, and bind
 * wraps a tree that already exists. Each overload without a component fetches DataBindingUtil's
 * default component and passes it to its deprecated twin. That twin does the work through
 * ViewDataBinding and casts the returned binding to this type. The view fields are final and set
 * once, so a caller can keep the binding with its root view for the whole life of that view.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class ItemActivityTaskItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView finishIcon;

  @NonNull
  public final ProgressBar pbValue;

  @NonNull
  public final TextView tvPercentProgressValue;

  @NonNull
  public final AppCompatTextView tvProgressValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The first three arguments go straight to ViewDataBinding, where _localFieldCount sizes the
   * table of observed fields. The views follow in the same order the subclass reads them from the
   * layout's mapping.
   */
  protected ItemActivityTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView finishIcon, ProgressBar pbValue, TextView tvPercentProgressValue,
      AppCompatTextView tvProgressValue, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finishIcon = finishIcon;
    this.pbValue = pbValue;
    this.tvPercentProgressValue = tvPercentProgressValue;
    this.tvProgressValue = tvProgressValue;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemActivityTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component can be null when none was registered; the library then works without
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemActivityTaskItemBinding)ViewDataBinding.<ItemActivityTaskItemBinding>inflateInternal(inflater, R.layout.item_activity_task_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the new item detached, so a list
    // adapter or caller must add it to a parent itself.
    return (ItemActivityTaskItemBinding)ViewDataBinding.<ItemActivityTaskItemBinding>inflateInternal(inflater, R.layout.item_activity_task_item, null, false, component);
  }

  public static ItemActivityTaskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityTaskItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_activity_task_item, because the binding
    // returned is the one the library creates for that layout id.
    return (ItemActivityTaskItemBinding)bind(component, view, R.layout.item_activity_task_item);
  }
}
