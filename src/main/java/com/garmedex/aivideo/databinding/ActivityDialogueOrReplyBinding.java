/*
 * Holds typed references to the twelve views with ids in the activity_dialogue_or_reply layout:
 * two EditTexts, an ImageView, a LinearLayout, a LanroRexToolBar and seven TextViews. It builds
 * the binding either by inflating that layout or by wrapping a view already inflated from it. Each
 * short inflate or bind overload supplies DataBindingUtil's default component and forwards to its
 * deprecated counterpart, which calls ViewDataBinding.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;

public abstract class ActivityDialogueOrReplyBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtPrivateReply;

  @NonNull
  public final EditText edtReplyAll;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvIsToday;

  @NonNull
  public final TextView tvReplyAll;

  @NonNull
  public final TextView tvToDialogue;

  @NonNull
  public final TextView tvVideoDate;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Protected, so only a subclass that has already found the views can build an instance. The
   * views must arrive in this parameter order, and the super call hands the root view and the
   * observed-field count to ViewDataBinding.
   */
  protected ActivityDialogueOrReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtPrivateReply, EditText edtReplyAll, ImageView ivCover,
      LinearLayout llReply, LanroRexToolBar toolbar, TextView tvComment, TextView tvCommentTime,
      TextView tvIsToday, TextView tvReplyAll, TextView tvToDialogue, TextView tvVideoDate,
      TextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPrivateReply = edtPrivateReply;
    this.edtReplyAll = edtReplyAll;
    this.ivCover = ivCover;
    this.llReply = llReply;
    this.toolbar = toolbar;
    this.tvComment = tvComment;
    this.tvCommentTime = tvCommentTime;
    this.tvIsToday = tvIsToday;
    this.tvReplyAll = tvReplyAll;
    this.tvToDialogue = tvToDialogue;
    this.tvVideoDate = tvVideoDate;
    this.tvVideoTitle = tvVideoTitle;
  }

  @NonNull
  public static ActivityDialogueOrReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only supplies
    // layout parameters, as LayoutInflater normally does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogueOrReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_dialogue_or_reply through DataBindingUtil and
    // returns the binding for the new root, typed as this class.
    return ViewDataBinding.<ActivityDialogueOrReplyBinding>inflateInternal(inflater, R.layout.activity_dialogue_or_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDialogueOrReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogueOrReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the views unattached and without parent layout parameters, so
    // the caller must add getRoot() to a parent.
    return ViewDataBinding.<ActivityDialogueOrReplyBinding>inflateInternal(inflater, R.layout.activity_dialogue_or_reply, null, false, component);
  }

  public static ActivityDialogueOrReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDialogueOrReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // No views are created here; view must be the root of an activity_dialogue_or_reply hierarchy,
    // because the runtime picks the binding from that layout id.
    return (ActivityDialogueOrReplyBinding)bind(component, view, R.layout.activity_dialogue_or_reply);
  }
}
