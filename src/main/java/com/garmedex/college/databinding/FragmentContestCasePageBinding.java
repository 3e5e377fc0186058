/*
 * Exposes typed handles to the views of fragment_contest_case_page: three TextViews, a loading
 * view, a RecyclerView and a ConstraintLayout. It offers factories that either inflate the layout
 * or attach to an existing view tree built from it. Factories called without a component look up
 * DataBindingUtil's default and delegate to the variant that accepts one. Only those variants pass
 * the layout id onward.
 */
package com.garmedex.college.databinding;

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

import com.garmedex.college.R;

public abstract class FragmentContestCasePageBinding extends ViewDataBinding {
  @NonNull
  public final TextView allCategory;

  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView selectCarCategory;

  @NonNull
  public final TextView selectCategory;

  @NonNull
  public final ConstraintLayout viewGroup;

  /**
   * The constructor has three TextView parameters in a row. A subclass must pass them in the
   * declared order, because swapping two of them would still compile.
   */
  protected FragmentContestCasePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allCategory, View loading, RecyclerView recyclerview,
      TextView selectCarCategory, TextView selectCategory, ConstraintLayout viewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCategory = allCategory;
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.selectCarCategory = selectCarCategory;
    this.selectCategory = selectCategory;
    this.viewGroup = viewGroup;
  }

  @NonNull
  public static FragmentContestCasePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContestCasePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the returned binding's root is added to root as part of inflation.
    return ViewDataBinding.<FragmentContestCasePageBinding>inflateInternal(inflater, R.layout.fragment_contest_case_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContestCasePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContestCasePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated root receives no container layout parameters.
    return ViewDataBinding.<FragmentContestCasePageBinding>inflateInternal(inflater, R.layout.fragment_contest_case_page, null, false, component);
  }

  public static FragmentContestCasePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContestCasePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from fragment_contest_case_page.
    return (FragmentContestCasePageBinding)bind(component, view, R.layout.fragment_contest_case_page);
  }
}
