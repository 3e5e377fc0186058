package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.HeadView;

/**
 * Holds the views of item_keqing_live_assistant, including a HeadView and a ConstraintLayout named
 * clPrivateChat. All six fields are final and set only in the constructor.
 */
public abstract class ItemKeqingLiveAssistantBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPrivateChat;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final HeadView userHead;

  /**
   * Argument order must match the field order the concrete subclass passes in. The two TextView
   * pairs have the same type, so a swap still compiles.
   */
  protected ItemKeqingLiveAssistantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPrivateChat, ImageView ivLiveStatus, TextView tvDate,
      TextView tvMore, TextView tvTitle, HeadView userHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPrivateChat = clPrivateChat;
    this.ivLiveStatus = ivLiveStatus;
    this.tvDate = tvDate;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.userHead = userHead;
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemKeqingLiveAssistantBinding}
   * instance.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static ItemKeqingLiveAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent is used only for layout params, and the view is not yet in
    // the hierarchy.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemKeqingLiveAssistantBinding}
   * instance.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemKeqingLiveAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Casts the result to this type, which holds because the layout id is
    // item_keqing_live_assistant.
    return (ItemKeqingLiveAssistantBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_keqing_live_assistant, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemKeqingLiveAssistantBinding}
   * instance.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static ItemKeqingLiveAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater drops the layout_ attributes of the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view and bind it to the returned {@link ItemKeqingLiveAssistantBinding}
   * instance.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemKeqingLiveAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemKeqingLiveAssistantBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_keqing_live_assistant, null, false, bindingComponent);
  }

  /**
   * Bind a view to the returned {@link ItemKeqingLiveAssistantBinding}.
   * <p class="note">This version uses a {@link DataBindingComponent}
   * provided by the global {@link DataBindingUtil#getDefaultComponent()}.</p>
   */
  @NonNull
  public static ItemKeqingLiveAssistantBinding bind(@NonNull View view) {
    // view has to be the root of item_keqing_live_assistant for the returned binding to have this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind a view to the returned {@link ItemKeqingLiveAssistantBinding}.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemKeqingLiveAssistantBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemKeqingLiveAssistantBinding)bind(bindingComponent, view, R.layout.item_keqing_live_assistant);
  }
}
