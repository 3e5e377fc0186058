/*
 * Data-binding base for the portrait comment item layout. It holds the avatar, card and text views
 * found in that layout, plus the bound SingleCommentModel. The static inflate overloads that take
 * no component pass DataBindingUtil's default component to the overloads that inflate
 * R.layout.tvu_portrait_comment_item through ViewDataBinding.inflateInternal. bind wraps a view
 * that has already been inflated. TvuPortraitCommentItemBindingImpl supplies setCommentModel,
 * which stores the model in mCommentModel and schedules a rebind.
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
import com.bytedance.live.sdk.player.model.SingleCommentModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TvuPortraitCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final CardView commentItemCv;

  @NonNull
  public final TextView content;

  /**
   * Bindable backing field for getCommentModel; it stays null until setCommentModel runs.
   */
  @Bindable
  protected SingleCommentModel mCommentModel;

  /**
   * _localFieldCount sizes the observable slots the subclass tracks; the Impl passes 1, for the
   * comment model. The views arrive already located by the subclass.
   */
  protected TvuPortraitCommentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarImageView, CardView commentItemCv,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.commentItemCv = commentItemCv;
    this.content = content;
  }

  public abstract void setCommentModel(@Nullable SingleCommentModel commentModel);

  @Nullable
  public SingleCommentModel getCommentModel() {
    return mCommentModel;
  }

  @NonNull
  public static TvuPortraitCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuPortraitCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuPortraitCommentItemBinding>inflateInternal(inflater, R.layout.tvu_portrait_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static TvuPortraitCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuPortraitCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is left unattached and the caller
    // must add it to a parent.
    return ViewDataBinding.<TvuPortraitCommentItemBinding>inflateInternal(inflater, R.layout.tvu_portrait_comment_item, null, false, component);
  }

  public static TvuPortraitCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuPortraitCommentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from the comment item
    // layout.
    return (TvuPortraitCommentItemBinding)bind(component, view, R.layout.tvu_portrait_comment_item);
  }
}
