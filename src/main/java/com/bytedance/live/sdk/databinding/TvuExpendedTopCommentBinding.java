/*
 * Declares the binding for the tvu_expended_top_comment layout. It holds three views, including an
 * AdaptDialogTextview, plus two bindable variables: a CommentModel and CustomSettings. Subclasses
 * implement the two abstract setters, and the getters return the fields those setters back, which
 * are null before any value is set. The static inflate and bind overloads load or attach
 * R.layout.tvu_expended_top_comment, using DataBindingUtil's default component when none is given.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.view.AdaptDialogTextview;

public abstract class TvuExpendedTopCommentBinding extends ViewDataBinding {
  public final ImageView closeBtn;

  public final AdaptDialogTextview commentTextView;

  public final TextView title;

  /**
   * The getters read these fields directly, so reading one never triggers a rebind.
   */
  @Bindable
  protected CommentModel mCommentModel;

  @Bindable
  protected CustomSettings mCustomSettings;

  /**
   * _localFieldCount comes from the subclass and sizes its table of observer registrations, and
   * the three views follow in field order.
   */
  protected TvuExpendedTopCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeBtn, AdaptDialogTextview commentTextView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.commentTextView = commentTextView;
    this.title = title;
  }

  /**
   * getCommentModel reads mCommentModel, so an implementation must assign that field for the
   * getter to return the new value.
   */
  public abstract void setCommentModel(@Nullable CommentModel commentModel);

  @Nullable
  public CommentModel getCommentModel() {
    return mCommentModel;
  }

  /**
   * Like setCommentModel, an implementation must assign mCustomSettings for getCustomSettings to
   * see the value.
   */
  public abstract void setCustomSettings(@Nullable CustomSettings customSettings);

  @Nullable
  public CustomSettings getCustomSettings() {
    return mCustomSettings;
  }

  public static TvuExpendedTopCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuExpendedTopCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<TvuExpendedTopCommentBinding>inflateInternal(inflater, R.layout.tvu_expended_top_comment, root, attachToRoot, component);
  }

  public static TvuExpendedTopCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuExpendedTopCommentBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller is responsible
    // for adding the root view to a container.
    return ViewDataBinding.<TvuExpendedTopCommentBinding>inflateInternal(inflater, R.layout.tvu_expended_top_comment, null, false, component);
  }

  public static TvuExpendedTopCommentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuExpendedTopCommentBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from tvu_expended_top_comment, since that
    // layout id decides which binding class is produced.
    return (TvuExpendedTopCommentBinding)bind(component, view, R.layout.tvu_expended_top_comment);
  }
}
