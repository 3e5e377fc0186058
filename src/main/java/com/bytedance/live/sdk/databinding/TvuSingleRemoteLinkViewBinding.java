/*
 * Declares the nine views of the tvu_single_remote_link_view layout as public final fields and
 * offers static entry points to inflate that layout or bind an existing view to it. This view has
 * no bindable variables, so callers only reach the views through these fields.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.view.RoundTextView;

public abstract class TvuSingleRemoteLinkViewBinding extends ViewDataBinding {
  @NonNull
  public final View linkActiveUserBorder;

  @NonNull
  public final ImageView linkMicrophoneIcon;

  @NonNull
  public final ImageView linkShareScreenIcon;

  @NonNull
  public final CardView linkTagContainer;

  @NonNull
  public final RoundTextView linkTagTv;

  @NonNull
  public final FrameLayout linkTextureViewContainer;

  @NonNull
  public final ImageView linkUserBgImg;

  @NonNull
  public final TextView linkUserNameText;

  @NonNull
  public final CardView linkVideoLayout;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the views are stored once and never
   * reassigned.
   */
  protected TvuSingleRemoteLinkViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View linkActiveUserBorder, ImageView linkMicrophoneIcon, ImageView linkShareScreenIcon,
      CardView linkTagContainer, RoundTextView linkTagTv, FrameLayout linkTextureViewContainer,
      ImageView linkUserBgImg, TextView linkUserNameText, CardView linkVideoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkActiveUserBorder = linkActiveUserBorder;
    this.linkMicrophoneIcon = linkMicrophoneIcon;
    this.linkShareScreenIcon = linkShareScreenIcon;
    this.linkTagContainer = linkTagContainer;
    this.linkTagTv = linkTagTv;
    this.linkTextureViewContainer = linkTextureViewContainer;
    this.linkUserBgImg = linkUserBgImg;
    this.linkUserNameText = linkUserNameText;
    this.linkVideoLayout = linkVideoLayout;
  }

  @NonNull
  public static TvuSingleRemoteLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; the deprecated overload below takes an
    // explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuSingleRemoteLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.tvu_single_remote_link_view under root, attaching only
    // when attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<TvuSingleRemoteLinkViewBinding>inflateInternal(inflater, R.layout.tvu_single_remote_link_view, root, attachToRoot, component);
  }

  @NonNull
  public static TvuSingleRemoteLinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuSingleRemoteLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller is responsible for adding the returned
    // root view to a parent.
    return ViewDataBinding.<TvuSingleRemoteLinkViewBinding>inflateInternal(inflater, R.layout.tvu_single_remote_link_view, null, false, component);
  }

  public static TvuSingleRemoteLinkViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuSingleRemoteLinkViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on the layout id matching
    // this binding class.
    return (TvuSingleRemoteLinkViewBinding)bind(component, view, R.layout.tvu_single_remote_link_view);
  }
}
