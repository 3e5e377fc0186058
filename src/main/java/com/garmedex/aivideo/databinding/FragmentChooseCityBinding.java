/*
 * Exposes the views of the fragment_choose_city layout as final fields: a ChooseCodeView, two
 * plain View references, two RecyclerViews, a SmartRefreshLayout and an EditText. Callers obtain
 * an instance either by inflating the layout through an inflate overload or by wrapping an
 * existing root with bind. Every path ends in ViewDataBinding with the layout id, and
 * FragmentChooseCityBindingImpl fills the fields through the protected constructor.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.widget.ChooseCodeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentChooseCityBinding extends ViewDataBinding {
  @NonNull
  public final ChooseCodeView codeSelectList;

  /**
   * line and loading are typed as plain View, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchCity;

  @NonNull
  public final RecyclerView searchRecyclerview;

  /**
   * Stores each view as given, with no null check here, so the caller must pass the views the
   * layout actually contains.
   */
  protected FragmentChooseCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChooseCodeView codeSelectList, View line, View loading, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout, EditText searchCity, RecyclerView searchRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeSelectList = codeSelectList;
    this.line = line;
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.searchCity = searchCity;
    this.searchRecyclerview = searchRecyclerview;
  }

  @NonNull
  public static FragmentChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is whatever DataBindingUtil.setDefaultComponent last
    // installed and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseCityBinding>inflateInternal(inflater, R.layout.fragment_choose_city, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached and the caller adds it to a container
    // later.
    return ViewDataBinding.<FragmentChooseCityBinding>inflateInternal(inflater, R.layout.fragment_choose_city, null, false, component);
  }

  public static FragmentChooseCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_choose_city.
    return (FragmentChooseCityBinding)bind(component, view, R.layout.fragment_choose_city);
  }
}
