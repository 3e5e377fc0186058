/*
 * Holds typed references to the four views of the tvu_dialog_risk_warning layout, including a
 * MaxHeightScrollView, plus static factories that inflate that layout or bind an existing view.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.tvu_dialog_risk_warning.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.view.MaxHeightScrollView;

public abstract class TvuDialogRiskWarningBinding extends ViewDataBinding {
  public final TextView confirmBtn;

  public final TextView content;

  public final MaxHeightScrollView contentScrollview;

  public final TextView title;

  /**
   * Three of the four views are TextViews, so the arguments must arrive in the same order as the
   * fields assigned below, or a view lands in the wrong field without a compile error.
   */
  protected TvuDialogRiskWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmBtn, TextView content, MaxHeightScrollView contentScrollview,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBtn = confirmBtn;
    this.content = content;
    this.contentScrollview = contentScrollview;
    this.title = title;
  }

  public static TvuDialogRiskWarningBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuDialogRiskWarningBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<TvuDialogRiskWarningBinding>inflateInternal(inflater, R.layout.tvu_dialog_risk_warning, root, attachToRoot, component);
  }

  public static TvuDialogRiskWarningBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuDialogRiskWarningBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller adds the root
    // view itself.
    return ViewDataBinding.<TvuDialogRiskWarningBinding>inflateInternal(inflater, R.layout.tvu_dialog_risk_warning, null, false, component);
  }

  public static TvuDialogRiskWarningBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuDialogRiskWarningBinding bind(View view, Object component) {
    // The cast holds only if the view came from tvu_dialog_risk_warning, because that layout id
    // selects the binding class returned.
    return (TvuDialogRiskWarningBinding)bind(component, view, R.layout.tvu_dialog_risk_warning);
  }
}
