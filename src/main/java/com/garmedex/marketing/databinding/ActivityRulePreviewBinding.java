/*
 * Holds typed references to the views of the rule preview layout and offers static ways to create
 * them: inflate builds a new view tree from R.layout.activity_rule_preview, and bind wraps an
 * existing tree. The overloads without a component fetch the default component from
 * DataBindingUtil and forward to the deprecated forms, which do the work through ViewDataBinding.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.widget.LanroRexToolBar;
import com.garmedex.marketing.R;

/**
 * Abstract: a concrete subclass supplies the views found in the layout through the protected
 * constructor.
 */
public abstract class ActivityRulePreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivWidgetPic;

  @NonNull
  public final LinearLayout liKeyWords;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvKeyWords;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWidgetDesc;

  @NonNull
  public final TextView tvWidgetName;

  /**
   * Each view argument is stored once in a final field, so the references stay fixed for the life
   * of the binding; _localFieldCount goes to the superclass unchanged.
   */
  protected ActivityRulePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, ImageView ivWidgetPic, LinearLayout liKeyWords, LanroRexToolBar toolbar,
      TextView tvDelete, TextView tvKeyWords, TextView tvLoc, TextView tvName, TextView tvType,
      TextView tvWidgetDesc, TextView tvWidgetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivWidgetPic = ivWidgetPic;
    this.liKeyWords = liKeyWords;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvKeyWords = tvKeyWords;
    this.tvLoc = tvLoc;
    this.tvName = tvName;
    this.tvType = tvType;
    this.tvWidgetDesc = tvWidgetDesc;
    this.tvWidgetName = tvWidgetName;
  }

  @NonNull
  public static ActivityRulePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRulePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRulePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return (ActivityRulePreviewBinding)ViewDataBinding.<ActivityRulePreviewBinding>inflateInternal(inflater, R.layout.activity_rule_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRulePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRulePreviewBinding)ViewDataBinding.<ActivityRulePreviewBinding>inflateInternal(inflater, R.layout.activity_rule_preview, null, false, component);
  }

  @NonNull
  public static ActivityRulePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRulePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is then cast
    // to this type.
    return (ActivityRulePreviewBinding)bind(component, view, R.layout.activity_rule_preview);
  }
}
