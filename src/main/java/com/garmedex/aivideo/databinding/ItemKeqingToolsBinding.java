package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

/**
 * Holds the icon and name views of item_keqing_tools. Both are final and set once in the
 * constructor.
 */
public abstract class ItemKeqingToolsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount goes straight to the base class and is the number of observed fields in a
   * concrete subclass.
   */
  protected ItemKeqingToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemKeqingToolsBinding}
   * instance.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static ItemKeqingToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params. The view is added to parent only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemKeqingToolsBinding}
   * instance.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemKeqingToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The cast is sound because the layout id given is item_keqing_tools.
    return (ItemKeqingToolsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_keqing_tools, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemKeqingToolsBinding}
   * instance.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static ItemKeqingToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are ignored by LayoutInflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemKeqingToolsBinding}
   * instance.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemKeqingToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemKeqingToolsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_keqing_tools, null, false, bindingComponent);
  }

  /**
   * Bind a view to the returned {@link ItemKeqingToolsBinding}.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static ItemKeqingToolsBinding bind(@NonNull View view) {
    // view must be the root of item_keqing_tools for the result to be an ItemKeqingToolsBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind a view to the returned {@link ItemKeqingToolsBinding}.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemKeqingToolsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemKeqingToolsBinding)bind(bindingComponent, view, R.layout.item_keqing_tools);
  }
}
