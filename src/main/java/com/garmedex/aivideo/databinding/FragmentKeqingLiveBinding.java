/*
 * Base type for the fragment_keqing_live layout, holding five views: two lists, a
 * LanroRexTitleBanner and two AppCompatTextView. They are final fields set once in the
 * constructor. The static inflate and bind overloads create an instance from fragment_keqing_live
 * and forward to DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.college.contest.widget.MyHorizontalRecyclerView;
import com.garmedex.common.widget.LanroRexTitleBanner;

public abstract class FragmentKeqingLiveBinding extends ViewDataBinding {
  public final MyHorizontalRecyclerView recyclerviewTools;

  public final RecyclerView rvLiveAssistant;

  public final LanroRexTitleBanner tbLiveAssistant;

  public final AppCompatTextView tvFold;

  public final AppCompatTextView tvTools;

  /**
   * Views are matched by position. tvFold and tvTools share a type, so swapping them still
   * compiles but binds each to the other's view.
   */
  protected FragmentKeqingLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyHorizontalRecyclerView recyclerviewTools, RecyclerView rvLiveAssistant,
      LanroRexTitleBanner tbLiveAssistant, AppCompatTextView tvFold, AppCompatTextView tvTools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewTools = recyclerviewTools;
    this.rvLiveAssistant = rvLiveAssistant;
    this.tbLiveAssistant = tbLiveAssistant;
    this.tvFold = tvFold;
    this.tvTools = tvTools;
  }

  public static FragmentKeqingLiveBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The short form routes through the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeqingLiveBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates fragment_keqing_live and returns its binding; with attachToRoot true the view is
    // also added to root.
    return ViewDataBinding.<FragmentKeqingLiveBinding>inflateInternal(inflater, R.layout.fragment_keqing_live, root, attachToRoot, component);
  }

  public static FragmentKeqingLiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeqingLiveBinding inflate(LayoutInflater inflater, Object component) {
    // Null parent and not attached, so the caller must add the returned root itself.
    return ViewDataBinding.<FragmentKeqingLiveBinding>inflateInternal(inflater, R.layout.fragment_keqing_live, null, false, component);
  }

  public static FragmentKeqingLiveBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeqingLiveBinding bind(View view, Object component) {
    // Wraps a view already inflated from fragment_keqing_live without inflating it again.
    return (FragmentKeqingLiveBinding)bind(component, view, R.layout.fragment_keqing_live);
  }
}
