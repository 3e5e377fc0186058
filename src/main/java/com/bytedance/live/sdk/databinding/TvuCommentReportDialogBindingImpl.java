/*
 * Implements the report dialog binding by keeping a bit mask of what changed and writing only the
 * affected values into the views on the next rebind. Setters and observable-change callbacks set
 * bits under a lock. executeBindings takes and clears the mask atomically, then reads the settings
 * labels, the dialog's current comment nickname and content, and a click listener wrapping the
 * dialog. It writes each group to the views only when that group's bits are set. Slot 0 observes
 * the settings model and slot 1 observes the comment model reached through the dialog. Clicks on
 * the seven report options go to the dialog's setReportType, and the Button at binding index 2
 * dismisses the dialog.
 */
package com.bytedance.live.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.generated.callback.OnClickListener;
import com.bytedance.live.sdk.player.model.CommentReportSettingModel;
import com.bytedance.live.sdk.player.model.SingleCommentModel;
import com.bytedance.live.sdk.player.view.CommentActionBottomPopupWindow;
import com.bytedance.live.sdk.player.view.CommentReportBottomDialog;

public class TvuCommentReportDialogBindingImpl extends TvuCommentReportDialogBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the radio group's id to binding slot 14, which matches the bindings[14] cast in the
   * private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvu_report_radio_group, 14);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final Button mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  /**
   * A single listener that routes clicks back to _internalCallbackOnClick with source id 1.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * Created lazily on first need and then reused; each rebind only swaps the dialog it forwards
   * to.
   */
  @Nullable
  private OnClickListenerImpl mReportTypeOnClickListener;

  /**
   * The bits are 0x1 settings model, 0x2 whole comment model, 0x4 dialog, 0x10 nickname, 0x20
   * content and 0x40 full refresh. Starting at -1 keeps hasPendingBindings true until the
   * constructor's invalidateAll replaces the mask with 0x40.
   */
  private long mDirtyFlags = -1;

  public TvuCommentReportDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 15 slots cover binding indices 0 through 14, which the private constructor casts to
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private TvuCommentReportDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 reserves the two observable slots used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.RadioButton) bindings[11]
        , (android.widget.RadioButton) bindings[10]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.EditText) bindings[12]
        , (android.widget.Button) bindings[13]
        , (com.bytedance.live.sdk.player.view.ReportRadioGroup) bindings[14]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[5]
        );
    // Each report option gets a distinct string tag; because one listener serves all the options,
    // the clicked View is the only per-option value it passes to setReportType.
    this.btnOtherBtn.setTag("10");
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (Button) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.tvuAbetBtn.setTag("6");
    this.tvuAdvertiseBtn.setTag("3");
    this.tvuCheatBtn.setTag("4");
    this.tvuCurseBtn.setTag("5");
    this.tvuReasonEditText.setTag(null);
    this.tvuReportPostBtn.setTag(null);
    this.tvuUnlawfulBtn.setTag("2");
    this.tvuVulgarBtn.setTag("1");
    // Links the root view to this instance, so a later bind on the same root finds this binding.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Requests a full refresh so the first executeBindings writes every text and listener,
    // including the dismiss callback, which is set only under 0x40.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x40 is part of every group mask in executeBindings, so the
        // other bits would add nothing.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids this layout does not declare, so callers can tell that the variable
    // was ignored.
    boolean variableSet = true;
    if (BR.reportDialog == variableId) {
      setReportDialog((CommentReportBottomDialog) variable);
    }
    else if (BR.reportSetting == variableId) {
      setReportSetting((CommentReportSettingModel) variable);
    }
    else if (BR.actionWindow == variableId) {
      setActionWindow((CommentActionBottomPopupWindow) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReportDialog(@Nullable CommentReportBottomDialog ReportDialog) {
    this.mReportDialog = ReportDialog;
    synchronized(this) {
      // Bit 0x4 is in the listener mask 0x44 and, through the dialog's comment model, in the
      // nickname and content masks.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.reportDialog);
    super.requestRebind();
  }
  @Override
  public void setReportSetting(@Nullable CommentReportSettingModel ReportSetting) {
    // Registering before storing routes later change notifications from this model to
    // onFieldChange as slot 0; passing null drops the previous model's registration.
    updateRegistration(0, ReportSetting);
    this.mReportSetting = ReportSetting;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.reportSetting);
    super.requestRebind();
  }

  @Override
  public void setActionWindow(@Nullable CommentActionBottomPopupWindow ActionWindow) {
    // The value is only stored, with no dirty bit and no rebind, because executeBindings never
    // reads the action window.
    this.mActionWindow = ActionWindow;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 is the settings model and 1 is the
    // dialog's comment model.
    switch (localFieldId) {
      case 0 :
        return onChangeReportSetting((CommentReportSettingModel) object, fieldId);
      case 1 :
        return onChangeReportDialogMSingleCommentModel((SingleCommentModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeReportSetting(CommentReportSettingModel ReportSetting, int fieldId) {
    // Only a whole-object notification marks the labels dirty; a change to a single property of
    // the settings model returns false and causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReportDialogMSingleCommentModel(SingleCommentModel ReportDialogMSingleCommentModel, int fieldId) {
    // A whole-object change sets 0x2, which is in both the 0x56 and 0x66 masks, so both nickname
    // and content refresh.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.nickname) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.content) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the mask under the lock means a change that arrives during the binding
      // below sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String reportSettingMCheatBtnText = null;
    android.view.View.OnClickListener reportDialogOnClicksetReportTypeJavaLangObjectAndroidViewViewAndroidViewView = null;
    com.bytedance.live.sdk.player.view.CommentReportBottomDialog reportDialog = mReportDialog;
    java.lang.String reportSettingMOtherBtn = null;
    java.lang.String reportDialogMSingleCommentModelNickname = null;
    com.bytedance.live.sdk.player.model.CommentReportSettingModel reportSetting = mReportSetting;
    java.lang.String reportSettingMAbetBtnText = null;
    java.lang.String reportSettingMAdvertiseBtnText = null;
    java.lang.String reportSettingMCurseBtnText = null;
    java.lang.String reportSettingMVulgarBtnText = null;
    java.lang.String reportSettingMUnlawfulBtnText = null;
    java.lang.String reportSettingMCommentReportTitleText = null;
    java.lang.String reportDialogMSingleCommentModelContent = null;
    java.lang.String reportSettingMEditTextHint = null;
    com.bytedance.live.sdk.player.model.SingleCommentModel reportDialogMSingleCommentModel = null;
    java.lang.String reportSettingMPostBtnText = null;

    // Mask 0x76 covers the dialog, the whole comment model, nickname, content and full refresh;
    // only then is the dialog's comment model looked up.
    if ((dirtyFlags & 0x76L) != 0) {


        if ((dirtyFlags & 0x44L) != 0) {

                if (reportDialog != null) {
                    // read reportDialog::setReportType
                    reportDialogOnClicksetReportTypeJavaLangObjectAndroidViewViewAndroidViewView = (((mReportTypeOnClickListener == null) ? (mReportTypeOnClickListener = new OnClickListenerImpl()) : mReportTypeOnClickListener).setValue(reportDialog));
                }
        }


        if (reportDialog != null) {
            // read reportDialog.mSingleCommentModel
            reportDialogMSingleCommentModel = reportDialog.mSingleCommentModel;
        }
        // Runs on every pass through this block, so if the dialog now holds a different comment
        // model, slot 1 follows it; a null model unregisters the slot.
        updateRegistration(1, reportDialogMSingleCommentModel);


        // Example: a nickname-only change leaves 0x10; 0x10 & 0x56 is non-zero, so the nickname is
        // read, while 0x10 & 0x66 is 0, so the content view is left untouched.
        if ((dirtyFlags & 0x56L) != 0) {

                if (reportDialogMSingleCommentModel != null) {
                    // read reportDialog.mSingleCommentModel.nickname
                    reportDialogMSingleCommentModelNickname = reportDialogMSingleCommentModel.getNickname();
                }
        }
        if ((dirtyFlags & 0x66L) != 0) {

                if (reportDialogMSingleCommentModel != null) {
                    // read reportDialog.mSingleCommentModel.content
                    reportDialogMSingleCommentModelContent = reportDialogMSingleCommentModel.getContent();
                }
        }
    }
    // Mask 0x41 is a settings change or a full refresh; with a null settings model every label
    // local stays null.
    if ((dirtyFlags & 0x41L) != 0) {



            if (reportSetting != null) {
                // read reportSetting.mCheatBtnText
                reportSettingMCheatBtnText = reportSetting.mCheatBtnText;
                // read reportSetting.mOtherBtn
                reportSettingMOtherBtn = reportSetting.mOtherBtn;
                // read reportSetting.mAbetBtnText
                reportSettingMAbetBtnText = reportSetting.mAbetBtnText;
                // read reportSetting.mAdvertiseBtnText
                reportSettingMAdvertiseBtnText = reportSetting.mAdvertiseBtnText;
                // read reportSetting.mCurseBtnText
                reportSettingMCurseBtnText = reportSetting.mCurseBtnText;
                // read reportSetting.mVulgarBtnText
                reportSettingMVulgarBtnText = reportSetting.mVulgarBtnText;
                // read reportSetting.mUnlawfulBtnText
                reportSettingMUnlawfulBtnText = reportSetting.mUnlawfulBtnText;
                // read reportSetting.mCommentReportTitleText
                reportSettingMCommentReportTitleText = reportSetting.mCommentReportTitleText;
                // read reportSetting.mEditTextHint
                reportSettingMEditTextHint = reportSetting.mEditTextHint;
                // read reportSetting.mPostBtnText
                reportSettingMPostBtnText = reportSetting.mPostBtnText;
            }
    }
    if ((dirtyFlags & 0x41L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnOtherBtn, reportSettingMOtherBtn);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, reportSettingMCommentReportTitleText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvuAbetBtn, reportSettingMAbetBtnText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvuAdvertiseBtn, reportSettingMAdvertiseBtnText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvuCheatBtn, reportSettingMCheatBtnText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvuCurseBtn, reportSettingMCurseBtnText);
        // Sets only the hint, so text the user has typed survives rebinds.
        this.tvuReasonEditText.setHint(reportSettingMEditTextHint);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvuReportPostBtn, reportSettingMPostBtnText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvuUnlawfulBtn, reportSettingMUnlawfulBtnText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvuVulgarBtn, reportSettingMVulgarBtnText);
    }
    // The dismiss listener is set only on a full refresh; mCallback1 never changes, so later
    // passes can leave it in place.
    if ((dirtyFlags & 0x40L) != 0) {

        this.mboundView2.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x56L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, reportDialogMSingleCommentModelNickname);
    }
    if ((dirtyFlags & 0x66L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, reportDialogMSingleCommentModelContent);
    }
    // With a null dialog the listener is null, which clears the click handler on the report options.
    if ((dirtyFlags & 0x44L) != 0) {

        this.btnOtherBtn.setOnClickListener(reportDialogOnClicksetReportTypeJavaLangObjectAndroidViewViewAndroidViewView);
        this.tvuAbetBtn.setOnClickListener(reportDialogOnClicksetReportTypeJavaLangObjectAndroidViewViewAndroidViewView);
        this.tvuAdvertiseBtn.setOnClickListener(reportDialogOnClicksetReportTypeJavaLangObjectAndroidViewViewAndroidViewView);
        this.tvuCheatBtn.setOnClickListener(reportDialogOnClicksetReportTypeJavaLangObjectAndroidViewViewAndroidViewView);
        this.tvuCurseBtn.setOnClickListener(reportDialogOnClicksetReportTypeJavaLangObjectAndroidViewViewAndroidViewView);
        this.tvuUnlawfulBtn.setOnClickListener(reportDialogOnClicksetReportTypeJavaLangObjectAndroidViewViewAndroidViewView);
        this.tvuVulgarBtn.setOnClickListener(reportDialogOnClicksetReportTypeJavaLangObjectAndroidViewViewAndroidViewView);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // reportDialog != null
    boolean reportDialogJavaLangObjectNull = false;
    // reportDialog
    com.bytedance.live.sdk.player.view.CommentReportBottomDialog reportDialog = mReportDialog;



    // sourceId is not checked because mCallback1, with id 1, is the only callback this binding
    // creates.
    reportDialogJavaLangObjectNull = (reportDialog) != (null);
    if (reportDialogJavaLangObjectNull) {




      reportDialog.dismiss();
    }
  }
  /**
   * Holds the current dialog and passes each click, with the clicked view, to its setReportType.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.bytedance.live.sdk.player.view.CommentReportBottomDialog value;
    public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.view.CommentReportBottomDialog value) {
      this.value = value;
      // Returning null for a null dialog means the views get no listener at all, rather than one
      // whose target is null.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Relies on value being non-null, which holds for every listener that executeBindings
      // installs.
      this.value.setReportType(view); 
    }
  }
}
