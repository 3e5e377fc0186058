/*
 * Declares the data-binding class for the single-comment row layout. It exposes three of the
 * layout's views as final fields and holds three bindable variables: the comment styling config,
 * custom settings and the comment itself. Subclasses write those variables through the abstract
 * setters. The static factories either inflate R.layout.tvu_single_comment or attach to a view
 * already inflated from it, and the shorter overloads pass DataBindingUtil's default component.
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
import com.bytedance.live.sdk.player.model.SingleCommentModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TvuSingleCommentBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final CardView commentItemCv;

  @NonNull
  public final TextView content;

  /**
   * Styling source for the row; the subclass setter writes it, and it is read back unchanged by
   * getCommentConfig.
   */
  @Bindable
  protected CommentModel mCommentConfig;

  @Bindable
  protected SingleCommentModel mCommentModel;

  @Bindable
  protected CustomSettings mCustomSettings;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the three
   * views arrive already resolved from the inflated layout.
   */
  protected TvuSingleCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImageView, CardView commentItemCv, TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.commentItemCv = commentItemCv;
    this.content = content;
  }

  /**
   * The setters are abstract so the concrete binding can record which variable changed and
   * schedule a rebind.
   */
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

  public abstract void setCommentModel(@Nullable SingleCommentModel commentModel);

  @Nullable
  public SingleCommentModel getCommentModel() {
    return mCommentModel;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is false the caller must add
   * the returned root view itself.
   */
  @NonNull
  public static TvuSingleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TvuSingleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns its binding, passing root and
    // attachToRoot through to the inflation.
    return ViewDataBinding.<TvuSingleCommentBinding>inflateInternal(inflater, R.layout.tvu_single_comment, root, attachToRoot, component);
  }

  @NonNull
  public static TvuSingleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TvuSingleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvuSingleCommentBinding>inflateInternal(inflater, R.layout.tvu_single_comment, null, false, component);
  }

  /**
   * Wraps a view already inflated from tvu_single_comment instead of inflating a new one.
   */
  public static TvuSingleCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuSingleCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this layout's
    // binding type.
    return (TvuSingleCommentBinding)bind(component, view, R.layout.tvu_single_comment);
  }
}
