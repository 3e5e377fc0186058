/*
 * Binds the fragment_college_new layout: a Button, a SmartRefreshLayout and a RecyclerView held in
 * final fields, plus a NewCollegeViewModel slot that layout expressions can read. The view model
 * is set through the abstract setViewModel, which the concrete binding implements, and read back
 * with getViewModel. The inflate overloads inflate the layout and bind wraps an existing root. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.videmodel.NewCollegeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCollegeNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTest;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @Bindable
  protected NewCollegeViewModel mViewModel;

  protected FragmentCollegeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTest, SmartRefreshLayout refreshLayout, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTest = btnTest;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
  }

  /**
   * Null is permitted by the annotation. Storing the value and rebinding are left to the subclass.
   */
  public abstract void setViewModel(@Nullable NewCollegeViewModel viewModel);

  @Nullable
  public NewCollegeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCollegeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component path. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollegeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollegeNewBinding>inflateInternal(inflater, R.layout.fragment_college_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollegeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollegeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root that the caller places in a container itself.
    return ViewDataBinding.<FragmentCollegeNewBinding>inflateInternal(inflater, R.layout.fragment_college_new, null, false, component);
  }

  public static FragmentCollegeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollegeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_college_new for the cast to succeed.
    return (FragmentCollegeNewBinding)bind(component, view, R.layout.fragment_college_new);
  }
}
