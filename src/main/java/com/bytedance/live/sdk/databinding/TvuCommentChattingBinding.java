/*
 * Typed view holder for the portrait comment chat layout: the edit box, the comment list, the
 * new-message tip and its count, and two frame containers. It has two bindable inputs, custom
 * display settings and the comment model. Their setters are abstract, and
 * TvuCommentChattingBindingImpl implements them by turning changes in either input into view
 * updates. Instances come from inflate, which creates the layout, or from bind, which wraps a root
 * that is already inflated.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.logic.thumb.ThumbFrameLayout;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.view.MyEditText;

public abstract class TvuCommentChattingBinding extends ViewDataBinding {
  @NonNull
  public final MyEditText commentEditText;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView newMessageCount;

  @NonNull
  public final LinearLayout newMessageTip;

  @NonNull
  public final FrameLayout thumbContainerFramelayout;

  @NonNull
  public final ThumbFrameLayout tvuPortraitThumbFramelayout;

  /**
   * Styling source for the edit box and the empty state. The Impl reads its hint color, hint icon,
   * text color and no-comment icon. When it is null, 0 or null is passed to the adapters.
   */
  @Bindable
  protected CustomSettings mCustomSettings;

  /**
   * Supplies the comment texts, counts, listeners and event bus. Null is accepted. The Impl then
   * passes defaults, so the empty-state view is GONE and the click listener is removed.
   */
  @Bindable
  protected CommentModel mCommonCommentModel;

  protected TvuCommentChattingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull MyEditText commentEditText, @NonNull RecyclerView commentList,
      @NonNull TextView newMessageCount, @NonNull LinearLayout newMessageTip,
      @NonNull FrameLayout thumbContainerFramelayout,
      @NonNull ThumbFrameLayout tvuPortraitThumbFramelayout) {
    // The Impl passes 3 here, one slot for each observable it watches: the settings, the model and
    // the model's current top comment.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentEditText = commentEditText;
    this.commentList = commentList;
    this.newMessageCount = newMessageCount;
    this.newMessageTip = newMessageTip;
    this.thumbContainerFramelayout = thumbContainerFramelayout;
    this.tvuPortraitThumbFramelayout = tvuPortraitThumbFramelayout;
  }

  public abstract void setCustomSettings(@Nullable CustomSettings customSettings);

  @Nullable
  public CustomSettings getCustomSettings() {
    return mCustomSettings;
  }

  public abstract void setCommonCommentModel(@Nullable CommentModel commonCommentModel);

  @Nullable
  public CommentModel getCommonCommentModel() {
    return mCommonCommentModel;
  }

  @NonNull
  public static TvuCommentChattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null unless the app set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentChattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing false for attachToRoot returns a root that is sized for root's layout parameters but
    // not added to it.
    return ViewDataBinding.<TvuCommentChattingBinding>inflateInternal(inflater, R.layout.tvu_comment_chatting, root, attachToRoot, component);
  }

  @NonNull
  public static TvuCommentChattingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentChattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached from any parent. The caller must place the returned root in a
    // container.
    return ViewDataBinding.<TvuCommentChattingBinding>inflateInternal(inflater, R.layout.tvu_comment_chatting, null, false, component);
  }

  public static TvuCommentChattingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuCommentChattingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the tvu_comment_chatting layout for the cast to this type to
    // hold.
    return (TvuCommentChattingBinding)bind(component, view, R.layout.tvu_comment_chatting);
  }
}
