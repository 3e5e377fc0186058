/*
 * Holds typed references to the views of the activity_comment_reply layout and offers static
 * factories that inflate that layout or attach to an existing view tree. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_comment_reply. ActivityCommentReplyBindingImpl fills the final fields once
 * through the protected constructor, after which callers read views straight from the fields with
 * no further lookups.
 */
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
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract so the layout-specific subclass supplies the rebinding hooks; the fields are final, so
 * a binding keeps the views it was built with.
 */
public abstract class ActivityCommentReplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView addCount;

  @NonNull
  public final ConstraintLayout conTopContainer;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final View vDividerLeft;

  @NonNull
  public final View vDividerRight;

  /**
   * vpContent is a ViewPager2 and tabLayout a TabLayout; nothing in this class links the two.
   */
  @NonNull
  public final ViewPager2 vpContent;

  protected ActivityCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addCount, ConstraintLayout conTopContainer, TextView content, TextView date,
      ImageView ivCover, TextView replyCount, TabLayout tabLayout, LanroRexToolBar toolbar,
      View vDividerLeft, View vDividerRight, ViewPager2 vpContent) {
    // _localFieldCount tells the base class how many observables to track;
    // ActivityCommentReplyBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCount = addCount;
    this.conTopContainer = conTopContainer;
    this.content = content;
    this.date = date;
    this.ivCover = ivCover;
    this.replyCount = replyCount;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.vDividerLeft = vDividerLeft;
    this.vDividerRight = vDividerRight;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so app-wide binding adapters set through DataBindingUtil still
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentReplyBinding>inflateInternal(inflater, R.layout.activity_comment_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until the caller adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentReplyBinding>inflateInternal(inflater, R.layout.activity_comment_reply, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_comment_reply, such as an activity's content view.
   */
  public static ActivityCommentReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommentReplyBinding)bind(component, view, R.layout.activity_comment_reply);
  }
}
