/*
 * Typed view holder for the hot comment layout, giving access to its comment list and its
 * no-comments text view. Custom settings and a comment model are its two bindable inputs. Their
 * setters are abstract, so storing them and refreshing the views are left to a subclass, while the
 * getters return the protected fields. Instances come from inflating the layout or from binding a
 * root that is already inflated.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;

public abstract class TvuCommentHotCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView noComments;

  /**
   * Read by getCustomSettings. It stays null until a subclass's setter stores a value.
   */
  @Bindable
  protected CustomSettings mCustomSettings;

  /**
   * Read by getCommentModel, under the same rule as the settings field.
   */
  @Bindable
  protected CommentModel mCommentModel;

  protected TvuCommentHotCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull RecyclerView commentList, @NonNull TextView noComments) {
    // The base class keeps the binding component, the root view and the number of observable local
    // fields that the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentList = commentList;
    this.noComments = noComments;
  }

  public abstract void setCustomSettings(@Nullable CustomSettings customSettings);

  @Nullable
  public CustomSettings getCustomSettings() {
    return mCustomSettings;
  }

  public abstract void setCommentModel(@Nullable CommentModel commentModel);

  @Nullable
  public CommentModel getCommentModel() {
    return mCommentModel;
  }

  @NonNull
  public static TvuCommentHotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentHotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and does not receive the
    // inflated view.
    return ViewDataBinding.<TvuCommentHotCommentBinding>inflateInternal(inflater, R.layout.tvu_comment_hot_comment, root, attachToRoot, component);
  }

  @NonNull
  public static TvuCommentHotCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentHotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<TvuCommentHotCommentBinding>inflateInternal(inflater, R.layout.tvu_comment_hot_comment, null, false, component);
  }

  public static TvuCommentHotCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuCommentHotCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the tvu_comment_hot_comment layout for the cast to this type to
    // hold.
    return (TvuCommentHotCommentBinding)bind(component, view, R.layout.tvu_comment_hot_comment);
  }
}
