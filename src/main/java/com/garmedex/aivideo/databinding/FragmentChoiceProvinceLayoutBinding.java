/*
 * Gives typed access to the views of the fragment_choice_province_layout resource: two
 * RecyclerViews, a TextView, an EditText and a Button, each stored in a final field once the
 * binding exists. The static factories either inflate that layout or wrap a root view that is
 * already inflated. The shorter overloads supply DataBindingUtil's default component and defer to
 * the deprecated ones, which pass the layout id to ViewDataBinding so the library builds the
 * concrete binding.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;

public abstract class FragmentChoiceProvinceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView provinceList;

  @NonNull
  public final TextView provinceTv;

  @NonNull
  public final RecyclerView searchValueList;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final Button sureBtn;

  /**
   * Receives views already looked up in the inflated tree. The first three arguments go unchanged
   * to ViewDataBinding, where _localFieldCount sizes its table of observed fields.
   */
  protected FragmentChoiceProvinceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView provinceList, TextView provinceTv,
      RecyclerView searchValueList, EditText searchView, Button sureBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.provinceList = provinceList;
    this.provinceTv = provinceTv;
    this.searchValueList = searchValueList;
    this.searchView = searchView;
    this.sureBtn = sureBtn;
  }

  @NonNull
  public static FragmentChoiceProvinceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoiceProvinceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChoiceProvinceLayoutBinding>inflateInternal(inflater, R.layout.fragment_choice_province_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChoiceProvinceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoiceProvinceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without parent
    // layout parameters.
    return ViewDataBinding.<FragmentChoiceProvinceLayoutBinding>inflateInternal(inflater, R.layout.fragment_choice_province_layout, null, false, component);
  }

  public static FragmentChoiceProvinceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoiceProvinceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this same layout, since the result is cast straight to this
    // type.
    return (FragmentChoiceProvinceLayoutBinding)bind(component, view, R.layout.fragment_choice_province_layout);
  }
}
