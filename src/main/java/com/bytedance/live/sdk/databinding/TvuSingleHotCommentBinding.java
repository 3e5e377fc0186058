/*
 * Declares the data-binding class for the hot-comment row layout. It exposes the card and content
 * views as final fields. It holds a hot-comment model, the comment styling config and custom
 * settings as bindable variables, whose setters are left to a subclass. The static factories
 * inflate R.layout.tvu_single_hot_comment or attach to an existing view of it, and the shorter
 * overloads fall back to the default binding component.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.SingleHotCommentModel;

public abstract class TvuSingleHotCommentBinding extends ViewDataBinding {
  @NonNull
  public final CardView commentItemCv;

  @NonNull
  public final TextView content;

  /**
   * Typed as SingleHotCommentModel, unlike the plain comment row, so this layout binds hot-comment
   * data.
   */
  @Bindable
  protected SingleHotCommentModel mCommentModel;

  @Bindable
  protected CommentModel mCommentConfig;

  @Bindable
  protected CustomSettings mCustomSettings;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the two
   * views arrive already resolved from the inflated layout.
   */
  protected TvuSingleHotCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView commentItemCv, TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentItemCv = commentItemCv;
    this.content = content;
  }

  /**
   * Left abstract so the concrete binding can mark what changed and schedule a rebind.
   */
  public abstract void setCommentModel(@Nullable SingleHotCommentModel commentModel);

  @Nullable
  public SingleHotCommentModel getCommentModel() {
    return mCommentModel;
  }

  public abstract void setCommentConfig(@Nullable CommentModel commentConfig);

  @Nullable
  public CommentModel getCommentConfig() {
    return mCommentConfig;
  }

  public abstract void setCustomSettings(@Nullable CustomSettings customSettings);

  @Nullable
  public CustomSettings getCustomSettings() {
    return mCustomSettings;
  }

  /**
   * Uses the default binding component; with attachToRoot false the caller adds the returned root
   * itself.
   */
  @NonNull
  public static TvuSingleHotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TvuSingleHotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed hot-comment layout and returns its binding, passing root
    // and attachToRoot through.
    return ViewDataBinding.<TvuSingleHotCommentBinding>inflateInternal(inflater, R.layout.tvu_single_hot_comment, root, attachToRoot, component);
  }

  @NonNull
  public static TvuSingleHotCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TvuSingleHotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<TvuSingleHotCommentBinding>inflateInternal(inflater, R.layout.tvu_single_hot_comment, null, false, component);
  }

  /**
   * Wraps a view already inflated from tvu_single_hot_comment rather than inflating a new one.
   */
  public static TvuSingleHotCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuSingleHotCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this layout's
    // binding type.
    return (TvuSingleHotCommentBinding)bind(component, view, R.layout.tvu_single_hot_comment);
  }
}
