/*
 * Declares the binding for the customize-speech layout, which exposes a single RecyclerView
 * handle. The inflate overloads create the view tree from that layout, and the bind overloads wrap
 * an existing tree. Overloads without a component argument substitute DataBindingUtil's default
 * component and forward to the deprecated forms. A concrete subclass supplies the list view to the
 * constructor.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;

public abstract class FragmentPplkCustomizeSpeechBinding extends ViewDataBinding {
  /**
   * The only view handle this layout exposes; it is set once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final RecyclerView rvList;

  protected FragmentPplkCustomizeSpeechBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  public static FragmentPplkCustomizeSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this call behaves like the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPplkCustomizeSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPplkCustomizeSpeechBinding>inflateInternal(inflater, R.layout.fragment_pplk_customize_speech, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPplkCustomizeSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPplkCustomizeSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<FragmentPplkCustomizeSpeechBinding>inflateInternal(inflater, R.layout.fragment_pplk_customize_speech, null, false, component);
  }

  public static FragmentPplkCustomizeSpeechBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPplkCustomizeSpeechBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of fragment_pplk_customize_speech.
    return (FragmentPplkCustomizeSpeechBinding)bind(component, view, R.layout.fragment_pplk_customize_speech);
  }
}
