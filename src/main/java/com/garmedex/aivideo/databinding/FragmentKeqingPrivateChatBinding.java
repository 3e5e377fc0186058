/*
 * Abstract binding for the fragment_keqing_private_chat layout, exposing one included overview
 * binding and five views as final public fields set in the constructor. Static inflate overloads
 * pass this layout's id to inflateInternal, using the default component unless one is given. bind
 * wraps a view that has already been inflated and casts the result to this type.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.college.contest.widget.MyHorizontalRecyclerView;
import com.garmedex.common.widget.LanroRexTitleBanner;

public abstract class FragmentKeqingPrivateChatBinding extends ViewDataBinding {
  /**
   * Binding of the included overview layout, not a View; its inner views are its own fields.
   */
  @NonNull
  public final LayoutKeqingDataOverviewBinding icKeqingDataOverview;

  /**
   * Declared as MyHorizontalRecyclerView, so callers can use that type's methods without a cast.
   */
  @NonNull
  public final MyHorizontalRecyclerView recyclerviewTools;

  @NonNull
  public final RecyclerView rvPrivateChat;

  @NonNull
  public final LanroRexTitleBanner tbDataOverview;

  @NonNull
  public final LanroRexTitleBanner tbPrivateChat;

  @NonNull
  public final AppCompatTextView tvTools;

  /**
   * _localFieldCount goes to the superclass; the implementation passes 1, for the include. Each
   * field is assigned once and never changed.
   */
  protected FragmentKeqingPrivateChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutKeqingDataOverviewBinding icKeqingDataOverview,
      MyHorizontalRecyclerView recyclerviewTools, RecyclerView rvPrivateChat,
      LanroRexTitleBanner tbDataOverview, LanroRexTitleBanner tbPrivateChat,
      AppCompatTextView tvTools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icKeqingDataOverview = icKeqingDataOverview;
    this.recyclerviewTools = recyclerviewTools;
    this.rvPrivateChat = rvPrivateChat;
    this.tbDataOverview = tbDataOverview;
    this.tbPrivateChat = tbPrivateChat;
    this.tvTools = tvTools;
  }

  @NonNull
  public static FragmentKeqingPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeqingPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root; when false, root only supplies layout
    // params. root may be null.
    return ViewDataBinding.<FragmentKeqingPrivateChatBinding>inflateInternal(inflater, R.layout.fragment_keqing_private_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeqingPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeqingPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is not attached and gets no parent layout params.
    return ViewDataBinding.<FragmentKeqingPrivateChatBinding>inflateInternal(inflater, R.layout.fragment_keqing_private_chat, null, false, component);
  }

  public static FragmentKeqingPrivateChatBinding bind(@NonNull View view) {
    // Uses the default component; view is expected to be the root of a
    // fragment_keqing_private_chat layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeqingPrivateChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, which makes the cast hold.
    return (FragmentKeqingPrivateChatBinding)bind(component, view, R.layout.fragment_keqing_private_chat);
  }
}
