/*
 * Holds typed references to the five views of R.layout.tvu_dialog_linking_start: two
 * LinearLayouts, each with a TextView label, plus a TextView cancel control. Static factories
 * either inflate that layout or wrap a view that is already inflated. Every path ends in
 * ViewDataBinding, which builds the concrete subclass and passes the views into the protected
 * constructor. The overloads without a component use DataBindingUtil's default component, and the
 * deprecated ones let the caller pass one.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;

public abstract class TvuDialogLinkingStartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linkingStartAudioBtn;

  @NonNull
  public final TextView linkingStartAudioText;

  @NonNull
  public final TextView linkingStartCancelBtn;

  @NonNull
  public final LinearLayout linkingStartVideoBtn;

  @NonNull
  public final TextView linkingStartVideoText;

  /**
   * Reached from a subclass constructor once the views have been found in the inflated tree. Each
   * view is stored unchanged in its final field, so the argument order must match the parameter
   * order. The base class sizes its table of observed fields from _localFieldCount.
   */
  protected TvuDialogLinkingStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linkingStartAudioBtn, TextView linkingStartAudioText,
      TextView linkingStartCancelBtn, LinearLayout linkingStartVideoBtn,
      TextView linkingStartVideoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkingStartAudioBtn = linkingStartAudioBtn;
    this.linkingStartAudioText = linkingStartAudioText;
    this.linkingStartCancelBtn = linkingStartCancelBtn;
    this.linkingStartVideoBtn = linkingStartVideoBtn;
    this.linkingStartVideoText = linkingStartVideoText;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters, and the caller adds the view later.
   */
  @NonNull
  public static TvuDialogLinkingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogLinkingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuDialogLinkingStartBinding>inflateInternal(inflater, R.layout.tvu_dialog_linking_start, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is detached and gets
   * default layout parameters.
   */
  @NonNull
  public static TvuDialogLinkingStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuDialogLinkingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvuDialogLinkingStartBinding>inflateInternal(inflater, R.layout.tvu_dialog_linking_start, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this same layout. The cast below relies on the
   * base class returning the binding that matches tvu_dialog_linking_start.
   */
  public static TvuDialogLinkingStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuDialogLinkingStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (TvuDialogLinkingStartBinding)bind(component, view, R.layout.tvu_dialog_linking_start);
  }
}
