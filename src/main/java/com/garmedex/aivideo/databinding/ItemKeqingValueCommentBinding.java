package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

/**
 * Holds the views of item_keqing_value_comment. viewLine is typed as a plain View, and icIcon as
 * an AppCompatImageView. All fields are final.
 */
public abstract class ItemKeqingValueCommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPrivateChat;

  @NonNull
  public final AppCompatImageView icIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * tvDate, tvReply and tvTitle share a type, so passing them in the wrong order still compiles
   * but binds the wrong views.
   */
  protected ItemKeqingValueCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPrivateChat, AppCompatImageView icIcon, TextView tvDate,
      TextView tvReply, TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPrivateChat = clPrivateChat;
    this.icIcon = icIcon;
    this.tvDate = tvDate;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemKeqingValueCommentBinding}
   * instance.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static ItemKeqingValueCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params. The view is attached only if attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemKeqingValueCommentBinding}
   * instance.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemKeqingValueCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal receives item_keqing_value_comment as the layout id.
    return (ItemKeqingValueCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_keqing_value_comment, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemKeqingValueCommentBinding}
   * instance.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static ItemKeqingValueCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root view have no effect.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemKeqingValueCommentBinding}
   * instance.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemKeqingValueCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemKeqingValueCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_keqing_value_comment, null, false, bindingComponent);
  }

  /**
   * Bind a view to the returned {@link ItemKeqingValueCommentBinding}.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static ItemKeqingValueCommentBinding bind(@NonNull View view) {
    // view must be the root of item_keqing_value_comment to get a binding of this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind a view to the returned {@link ItemKeqingValueCommentBinding}.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemKeqingValueCommentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemKeqingValueCommentBinding)bind(bindingComponent, view, R.layout.item_keqing_value_comment);
  }
}
