/*
 * Declares the binding for the rich-text comment layout, exposing its single WebView and four
 * bindable variables: the comment model, the portrait comment model, the rich-text model and the
 * custom settings. Instances come from the static inflate and bind factories, all of which resolve
 * to the tvu_comment_rich_text layout. Callers then supply the variables through the abstract
 * setters, and each getter returns the value last set, which is null until a setter runs.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.PortraitCommentModel;
import com.bytedance.live.sdk.player.model.RichTextModel;

public abstract class TvuCommentRichTextBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @Bindable
  protected CommentModel mCommentModel;

  @Bindable
  protected PortraitCommentModel mPortraitCommentModel;

  @Bindable
  protected RichTextModel mRichTextModel;

  @Bindable
  protected CustomSettings mCustomSettings;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass will register; the
   * WebView arrives already resolved from the inflated hierarchy.
   */
  protected TvuCommentRichTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * The subclass decides whether setting this marks anything dirty or requests a rebind; this
   * class only declares the setter.
   */
  public abstract void setCommentModel(@Nullable CommentModel commentModel);

  @Nullable
  public CommentModel getCommentModel() {
    return mCommentModel;
  }

  public abstract void setPortraitCommentModel(
      @Nullable PortraitCommentModel portraitCommentModel);

  @Nullable
  public PortraitCommentModel getPortraitCommentModel() {
    return mPortraitCommentModel;
  }

  public abstract void setRichTextModel(@Nullable RichTextModel richTextModel);

  @Nullable
  public RichTextModel getRichTextModel() {
    return mRichTextModel;
  }

  public abstract void setCustomSettings(@Nullable CustomSettings customSettings);

  @Nullable
  public CustomSettings getCustomSettings() {
    return mCustomSettings;
  }

  @NonNull
  public static TvuCommentRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so only the four-argument overload applies the layout
    // id on this path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuCommentRichTextBinding>inflateInternal(inflater, R.layout.tvu_comment_rich_text, root, attachToRoot, component);
  }

  @NonNull
  public static TvuCommentRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvuCommentRichTextBinding>inflateInternal(inflater, R.layout.tvu_comment_rich_text, null, false, component);
  }

  @NonNull
  public static TvuCommentRichTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentRichTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that is already the root of this layout, and uses the layout id to choose the
    // binding type that is cast here.
    return (TvuCommentRichTextBinding)bind(component, view, R.layout.tvu_comment_rich_text);
  }
}
