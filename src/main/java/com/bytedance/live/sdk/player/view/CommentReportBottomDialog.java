package com.bytedance.live.sdk.player.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.common.utils.ToastUtil;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuCommentReportDialogBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.model.CommentReportModel;
import com.bytedance.live.sdk.player.model.CommentReportSettingModel;
import com.bytedance.live.sdk.player.model.SingleCommentModel;

/**
 * Reports a comment: a reason type (vulgar 1, unlawful 2, advertising 3, cheating 4, abuse 5,
 * incitement 6, other 7) and an optional text, sent to the live platform.
 */
public class CommentReportBottomDialog extends Dialog {
    public SingleCommentModel mSingleCommentModel;
    private final TvuCommentReportDialogBinding mBinding;
    private int mReportType;

    public CommentReportBottomDialog(Context context, SingleCommentModel singleCommentModel, CommentActionBottomPopupWindow actionWindow) {
        super(context, R.style.TvuLiveBottomDialog);
        mSingleCommentModel = singleCommentModel;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_comment_report_dialog, new FrameLayout(context), false);
        mBinding.setReportDialog(this);
        mBinding.setActionWindow(actionWindow);
        mBinding.setReportSetting(new CommentReportSettingModel());
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        mBinding.tvuReportPostBtn.setEnabled(false);
        mBinding.tvuReportPostBtn.setOnClickListener(v -> postReport());
    }

    public int getReportType() {
        return mReportType;
    }

    /** Picks the reason of the tapped button. */
    public void setReportType(View view) {
        int id = view.getId();
        if (id == R.id.tvu_vulgar_btn) {
            mReportType = 1;
        } else if (id == R.id.tvu_unlawful_btn) {
            mReportType = 2;
        } else if (id == R.id.tvu_advertise_btn) {
            mReportType = 3;
        } else if (id == R.id.tvu_cheat_btn) {
            mReportType = 4;
        } else if (id == R.id.tvu_curse_btn) {
            mReportType = 5;
        } else if (id == R.id.tvu_abet_btn) {
            mReportType = 6;
        } else if (id == R.id.btn_other_btn) {
            mReportType = 7;
        }
        mBinding.tvuReportPostBtn.setEnabled(mReportType != 0);
    }

    private void postReport() {
        if (mReportType == 0 || mSingleCommentModel == null) {
            return;
        }
        CommentReportModel report = new CommentReportModel();
        report.setTipOffMsgID(mSingleCommentModel.getMsgId());
        report.setTipOffType(mReportType);
        report.setTipOffReason(mBinding.tvuReasonEditText.getText().toString());
        ServiceApi serviceApi = AbstractRoomServer.Holder.getServer().getServiceApi();
        serviceApi.sendReport(report, getContext(), new ServiceApi.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                dismiss();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ToastUtil.displayToast(errorMsg);
            }
        });
    }
}
