package com.bytedance.live.sdk.player.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuCommentActionPopupwindowBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.SingleCommentModel;

import java.util.Properties;

/** The actions on a tapped comment, at the bottom of the screen: reply, report, cancel. */
public class CommentActionBottomPopupWindow extends PopupWindow {
    private final Context mContext;
    private final TvuCommentActionPopupwindowBinding mBinding;
    private SingleCommentModel mSingleCommentModel;

    public CommentActionBottomPopupWindow(Context context) {
        super(context);
        mContext = context;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_comment_action_popupwindow, null, false);
        mBinding.setPopupWindow(this);
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        AbstractRoomServer server = AbstractRoomServer.Holder.getServer();
        Properties properties = server == null ? new Properties() : server.getLanguageManager().getCurProperties();
        mBinding.tvuReplyBtn.setText(properties.getProperty("reply", "Reply"));
        mBinding.tvuReportBtn.setText(properties.getProperty("report", "Report"));
        mBinding.tvuCancelBtn.setText(properties.getProperty("cancel", "Cancel"));
        mBinding.tvuReplyBtn.setOnClickListener(v -> onReplyClick());
        mBinding.tvuReportBtn.setOnClickListener(v -> onReportClick());
        mBinding.tvuCancelBtn.setOnClickListener(v -> dismiss());
    }

    public void show(SingleCommentModel singleCommentModel) {
        mSingleCommentModel = singleCommentModel;
        if (mContext instanceof Activity) {
            showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    public SingleCommentModel getSingleCommentModel() {
        return mSingleCommentModel;
    }

    /** Opens the comment input with "@nickname " of the comment. */
    public void onReplyClick() {
        dismiss();
        AbstractRoomServer server = AbstractRoomServer.Holder.getServer();
        if (server != null && server.getEventBus() != null) {
            server.getEventBus().post(new MessageWrapper(MessageWrapper.Code.SHOW_INPUT_COMMENT_DIALOG, mSingleCommentModel));
        }
    }

    public void onReportClick() {
        dismiss();
        new CommentReportBottomDialog(mContext, mSingleCommentModel, this).show();
    }
}
