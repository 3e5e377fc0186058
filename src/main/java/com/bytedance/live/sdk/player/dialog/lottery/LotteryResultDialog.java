/*
 * Shows the outcome of one award's lottery draw in a dialog that the back key cannot close, using
 * a win or lose image and localized texts. The constructor gets the room server's award manager
 * and its current language properties, inflates the data-bound layout, then runs setData and
 * initView in that order. initView uses the win and fill-in flags to pick texts and button
 * actions. The buttons pass the same award to the fill-in-info or members dialog and then dismiss
 * this one.
 */
package com.bytedance.live.sdk.player.dialog.lottery;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuDialogLotteryResultBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.dialog.ImageTextCardDialog;
import com.bytedance.live.sdk.player.logic.AwardManager;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.model.vo.Award;
import com.bytedance.live.sdk.player.model.vo.AwardResultInfo;

import java.util.Properties;

public class LotteryResultDialog extends Dialog {
    TvuDialogLotteryResultBinding binding;
    AwardManager awardManager;
    Properties properties;
    Award award;
    /***
     * 需要填写信息
     */
    boolean needFillInfo;
    /***
     * 已中奖
     */
    boolean isAwarded;
    Context context;
    /**
     * Copied when the dialog object is created, so a later language switch does not change which
     * award name this dialog shows.
     */
    int curLanguageIdx = LanguageManager.curLanguageIdx;

    public LotteryResultDialog(Context context, Award award) {
        // The theme is chosen once, at construction: the overlap style if ImageTextCardDialog is
        // showing at that moment, the plain bottom style otherwise.
        super(context, ImageTextCardDialog.isShowing ? R.style.TvuLiveBottomOverlapDialog : R.style.TvuLiveBottomDialog);
        awardManager = AbstractRoomServer.Holder.getServer().getAwardManager();

        this.context = context;
        this.award = award;
        properties = awardManager.getLanguageManager().getCurProperties();

        //获取LayoutViewBinding
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_dialog_lottery_result, new FrameLayout(context), false);
        setContentView(binding.getRoot());
        // Back presses and outside taps do nothing, so only the three buttons can close the
        // dialog.
        setCancelable(false);
        // setData must run before initView, because initView reads isAwarded and needFillInfo to
        // choose images, texts and click actions.
        setData();
        initView();
    }

    private void setData() {
        isAwarded = award.getJoinAwardStatus() == AwardResultInfo.Status_Win;
        // Both parts must hold: the global setting must be on, and the award must carry
        // winner-info flag 1 or 2. With the setting off, the flags are ignored.
        needFillInfo = CustomSettings.Holder.mSettings.isNeedFillAwardInfo() &&
                (award.containerWinnerInfoFlag(1) ||
                        award.containerWinnerInfoFlag(2));
    }

    private void initView() {
        binding.closeBtn.setOnClickListener(v -> dismiss());

        binding.titleImage.setImageResource(isAwarded ? R.mipmap.tvu_img_win_lottery : R.mipmap.tvu_img_lose_lottery);

        // The award name holds one entry per language, separated by "|" (escaped because split
        // takes a regex). A name with no "|" yields a single entry.
        String[] names = award.getName().split("\\|");
        // An index past the list falls back to the first entry. For "A|B", index 1 gives "B" and
        // index 2 gives "A".
        String name = curLanguageIdx < names.length ? names[curLanguageIdx] : names[0];

        String title = isAwarded ? properties.getProperty("win_award_tip") + "\n" + name : properties.getProperty("lose_award_tip");
        binding.title.setText(title);

        binding.confirmBtn.setText(isAwarded && needFillInfo ? properties.getProperty("award_info_input_title") : properties.getProperty("got_it"));
        // Only a winner whose info is required gets the fill-in dialog. Every path then dismisses
        // this dialog.
        binding.confirmBtn.setOnClickListener(v -> {
            if (isAwarded && needFillInfo) {
                LotteryFillInfoDialog dialog = new LotteryFillInfoDialog(context, award);
                dialog.show();
            }
            dismiss();
        });

        binding.checkLotteryMembersBtn.setText(properties.getProperty("check_award_result"));
        binding.checkLotteryMembersBtn.setOnClickListener(v -> {
            LotteryMembersDialog dialog = new LotteryMembersDialog(context, award);
            dialog.show();
            dismiss();
        });

        //底部提示
        binding.dialogBottomTip.setText(properties.getProperty("award_result_dialog_tip"));
    }
}
