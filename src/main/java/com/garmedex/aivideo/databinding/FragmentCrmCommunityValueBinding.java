/*
 * Exposes the ten views of the fragment_crm_community_value layout as public final fields and
 * provides static ways to obtain the binding: by inflating the layout or by wrapping a view
 * already inflated from it. Overloads lacking a component argument look up DataBindingUtil's
 * default component and forward it. Every inflate call therefore ends in inflateInternal and every
 * bind call in the base class bind, each keyed by the same layout id. Field values are set once by
 * the constructor and never reassigned.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so instances come only from the static factories.
 */
public abstract class FragmentCrmCommunityValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView addCount;

  @NonNull
  public final CardView cardTop;

  /**
   * loading, vDivider, vDividerLeft and vDividerRight are typed as plain View, so callers need a
   * cast for anything beyond View methods.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerLeft;

  @NonNull
  public final View vDividerRight;

  /**
   * Argument order matters. The four View parameters cannot be told apart by type, nor can the
   * three TextView parameters, so a swapped argument still compiles but fills the wrong field.
   */
  protected FragmentCrmCommunityValueBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView addCount, @NonNull CardView cardTop,
      @NonNull View loading, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView replyCount, @NonNull RecyclerView rvComment,
      @NonNull TextView tvContentTitle, @NonNull View vDivider, @NonNull View vDividerLeft,
      @NonNull View vDividerRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCount = addCount;
    this.cardTop = cardTop;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.replyCount = replyCount;
    this.rvComment = rvComment;
    this.tvContentTitle = tvContentTitle;
    this.vDivider = vDivider;
    this.vDividerLeft = vDividerLeft;
    this.vDividerRight = vDividerRight;
  }

  @NonNull
  public static FragmentCrmCommunityValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When attachToRoot is true the new view is added under root; otherwise root
    // only shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * compatibility with experimental feature in Data Binding Library.
   * 
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentCrmCommunityValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here is the one whose views the fields describe. The generic argument lets
    // inflateInternal return this binding type directly.
    return ViewDataBinding.<FragmentCrmCommunityValueBinding>inflateInternal(inflater, R.layout.fragment_crm_community_value, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCrmCommunityValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * compatibility with experimental feature in Data Binding Library.
   * 
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentCrmCommunityValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the returned views are detached and carry no
    // parent-derived layout parameters.
    return ViewDataBinding.<FragmentCrmCommunityValueBinding>inflateInternal(inflater, R.layout.fragment_crm_community_value, null, false, component);
  }

  public static FragmentCrmCommunityValueBinding bind(@NonNull View view) {
    // Use on a view that was inflated from fragment_crm_community_value elsewhere; no new views
    // are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * compatibility with experimental feature in Data Binding Library.
   * 
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentCrmCommunityValueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the lookup uses this layout's id. The object returned may be a
    // concrete subclass of this type.
    return (FragmentCrmCommunityValueBinding)bind(component, view, R.layout.fragment_crm_community_value);
  }
}
