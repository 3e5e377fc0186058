/*
 * Declares the binding for the comment-report dialog layout. It holds final references to ten
 * views (seven report-option radio buttons, the reason input, the post button and the radio group)
 * and three bindable variables. It also offers static inflate and bind factories, all of which
 * resolve to the tvu_comment_report_dialog layout. Callers get an instance from a factory and then
 * pass in the dialog, the settings model and the action window through the abstract setters that
 * the subclass implements. Of those setters, only the dialog and settings setters schedule a
 * rebind, and the getters return whatever was last set.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.model.CommentReportSettingModel;
import com.bytedance.live.sdk.player.view.CommentActionBottomPopupWindow;
import com.bytedance.live.sdk.player.view.CommentReportBottomDialog;
import com.bytedance.live.sdk.player.view.ReportRadioGroup;

public abstract class TvuCommentReportDialogBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnOtherBtn;

  @NonNull
  public final RadioButton tvuAbetBtn;

  @NonNull
  public final RadioButton tvuAdvertiseBtn;

  @NonNull
  public final RadioButton tvuCheatBtn;

  @NonNull
  public final RadioButton tvuCurseBtn;

  @NonNull
  public final EditText tvuReasonEditText;

  @NonNull
  public final Button tvuReportPostBtn;

  @NonNull
  public final ReportRadioGroup tvuReportRadioGroup;

  @NonNull
  public final RadioButton tvuUnlawfulBtn;

  @NonNull
  public final RadioButton tvuVulgarBtn;

  /**
   * The subclass reads this in two ways: it is the target of the report-option click listener, and
   * it is the source of the comment whose nickname and content are displayed.
   */
  @Bindable
  protected CommentReportBottomDialog mReportDialog;

  /**
   * The subclass only stores and returns this value; its bindings never read it, so setting it
   * changes nothing on screen.
   */
  @Bindable
  protected CommentActionBottomPopupWindow mActionWindow;

  /**
   * Supplies every option label, the title text and the reason hint; while it is null, all of
   * those are written as null.
   */
  @Bindable
  protected CommentReportSettingModel mReportSetting;

  /**
   * _localFieldCount is the number of observable slots the subclass registers (it passes 2); the
   * view arguments arrive already resolved from the inflated hierarchy.
   */
  protected TvuCommentReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton btnOtherBtn, RadioButton tvuAbetBtn, RadioButton tvuAdvertiseBtn,
      RadioButton tvuCheatBtn, RadioButton tvuCurseBtn, EditText tvuReasonEditText,
      Button tvuReportPostBtn, ReportRadioGroup tvuReportRadioGroup, RadioButton tvuUnlawfulBtn,
      RadioButton tvuVulgarBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOtherBtn = btnOtherBtn;
    this.tvuAbetBtn = tvuAbetBtn;
    this.tvuAdvertiseBtn = tvuAdvertiseBtn;
    this.tvuCheatBtn = tvuCheatBtn;
    this.tvuCurseBtn = tvuCurseBtn;
    this.tvuReasonEditText = tvuReasonEditText;
    this.tvuReportPostBtn = tvuReportPostBtn;
    this.tvuReportRadioGroup = tvuReportRadioGroup;
    this.tvuUnlawfulBtn = tvuUnlawfulBtn;
    this.tvuVulgarBtn = tvuVulgarBtn;
  }

  public abstract void setReportDialog(@Nullable CommentReportBottomDialog reportDialog);

  @Nullable
  public CommentReportBottomDialog getReportDialog() {
    return mReportDialog;
  }

  public abstract void setActionWindow(@Nullable CommentActionBottomPopupWindow actionWindow);

  @Nullable
  public CommentActionBottomPopupWindow getActionWindow() {
    return mActionWindow;
  }

  public abstract void setReportSetting(@Nullable CommentReportSettingModel reportSetting);

  @Nullable
  public CommentReportSettingModel getReportSetting() {
    return mReportSetting;
  }

  @NonNull
  public static TvuCommentReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, so the layout id is applied only in the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuCommentReportDialogBinding>inflateInternal(inflater, R.layout.tvu_comment_report_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TvuCommentReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvuCommentReportDialogBinding>inflateInternal(inflater, R.layout.tvu_comment_report_dialog, null, false, component);
  }

  @NonNull
  public static TvuCommentReportDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentReportDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for a view that is expected to be the root of this layout, using the
    // layout id to pick the binding type.
    return (TvuCommentReportDialogBinding)bind(component, view, R.layout.tvu_comment_report_dialog);
  }
}
