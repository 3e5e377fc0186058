/*
 * Bottom sheet that lets a viewer join a lottery with one tap, showing the prize name and count,
 * the join requirement and, for timed awards, a live countdown. The constructor registers a
 * listener with the award manager before building the views. onDetachedFromWindow removes that
 * listener and cancels the timer, so both live only while the dialog is attached. isJoined is the
 * shared state: it starts from the award's join status and is set true by a successful join or by
 * listener events for this award. updateConfirmBtn repaints the button from it. The name and
 * barrage password hold per-language variants split on '|' and picked by the language index read
 * at creation.
 */
package com.bytedance.live.sdk.player.dialog.lottery;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.common.utils.ToastUtil;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuDialogLotteryJoinBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.dialog.ImageTextCardDialog;
import com.bytedance.live.sdk.player.logic.AwardManager;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.model.vo.Award;
import com.bytedance.live.sdk.player.model.vo.AwardResultInfo;
import com.bytedance.live.sdk.player.view.RoundTextView;

import java.util.Properties;

public class LotteryJoinDialog extends Dialog {
    Context context;
    Award award;
    Properties properties;
    ServiceApi serviceApi;
    AwardManager awardManager;
    /**
     * Read once, so a language change after creation does not re-pick the name or password.
     */
    int curLanguageIdx = LanguageManager.curLanguageIdx;
    TvuDialogLotteryJoinBinding binding;
    CountDownTimer countDownTimer;
    long remainTime;
    /**
     * Three digit boxes and two colon views, built once in initTimeTVs and reused on every tick.
     */
    TextView[] timeTVs = new TextView[3], dotTVs = new TextView[2];
    boolean isJoined;
    String name;
    String barragePwd;

    /**
     * Events are matched by award id. Either deletion of this award or its status becoming 4 marks
     * the dialog joined, so the button shows the participated state and further taps only toast.
     */
    AwardManager.Listener listener = new AwardManager.Listener() {
        @Override
        public void onAwardDeleted(Award award) {
            if (LotteryJoinDialog.this.award.getId() == award.getId()) {
                isJoined = true;
                updateConfirmBtn();
            }
        }

        @Override
        public void awardStatusChanged(Award award) {
            if (LotteryJoinDialog.this.award.getId() != award.getId())
                return;
            if (award.getStatus() == 4) {
                isJoined = true;
                updateConfirmBtn();
            }
        }
    };

    public LotteryJoinDialog(Context context, Award award) {
        // Uses the overlap bottom style when ImageTextCardDialog reports that it is showing, and
        // the plain bottom style otherwise.
        super(context, ImageTextCardDialog.isShowing ? R.style.TvuLiveBottomOverlapDialog : R.style.TvuLiveBottomDialog);
        awardManager = AbstractRoomServer.Holder.getServer().getAwardManager();
        // Registered here and removed in onDetachedFromWindow.
        awardManager.addListener(listener);
        serviceApi = awardManager.getServiceApi();
        this.award = award;
        this.properties = awardManager.getLanguageManager().getCurProperties();
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_dialog_lottery_join, new FrameLayout(context), false);
        setContentView(binding.getRoot());
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        setCancelable(true);
        // initData must run first so that updateConfirmBtn inside initView sees the starting
        // isJoined.
        initData();
        initView();
    }

    private void initData() {
        isJoined = award.getJoinAwardStatus() == AwardResultInfo.Status_Participated;
    }

    private void initView() {
        initTimeTVs();
        binding.closeBtn.setOnClickListener(v -> dismiss());
        binding.title.setText(properties.getProperty("lottery_will_open"));

        if (award.getAwardType() == 1) {
            binding.timeLl.setVisibility(View.VISIBLE);
            // 如果是倒计时，更新计时
            remainTime = Math.max(0, award.getLocalDeadLineTime() - SystemClock.elapsedRealtime());
            // remainTime is clamped to zero when the deadline has already passed. Each tick rounds
            // the remaining milliseconds up: 2500 ms shows 3, so a tick never displays 0. onFinish
            // shows 0 and closes the dialog.
            countDownTimer = new CountDownTimer(remainTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int left = (int) Math.ceil(millisUntilFinished / 1000.0);
                    updateTimeViews(left);
                }

                @Override
                public void onFinish() {
                    updateTimeViews(0);
                    dismiss();
                }
            };
            countDownTimer.start();
        } else
            binding.timeLl.setVisibility(View.GONE);

        // Example: a name of "A|B" with index 1 gives "B"; with index 2, beyond the two parts, it
        // falls back to "A".
        String[] names = award.getName().split("\\|");
        if (curLanguageIdx < names.length)
            name = names[curLanguageIdx];
        else
            name = names[0];
        binding.awardName.setText(properties.getProperty("award") + name);
        binding.awardCount.setText(String.format(properties.getProperty("award_count"), award.getAwardNum()));

        binding.awardRequirement.setText(properties.getProperty("join_requirement"));
        binding.awardRequirementTip.setText(properties.getProperty("click_one_click_join_btn_tip"));

        // With no password the detail row is hidden and barragePwd stays null, which is the value
        // joinAward then receives.
        if (StringUtils.isEmpty(award.getBarragePwd()))
            binding.awardRequirementDetailContainer.setVisibility(View.GONE);
        else {
            binding.awardRequirementDetailContainer.setVisibility(View.VISIBLE);
            String[] pwds = award.getBarragePwd().split("\\|");
            if (curLanguageIdx < pwds.length)
                barragePwd = pwds[curLanguageIdx];
            else
                barragePwd = pwds[0];

            binding.awardRequirementDetail.setText(properties.getProperty("send_danmaku_key") + barragePwd);
        }

        // Sets the initial colour and label from the isJoined value computed in initData.
        updateConfirmBtn();

        binding.confirmBtn.setOnClickListener(v -> {
            if (isJoined) {
                ToastUtil.displayToast(properties.getProperty("award_repeat_join_tip"));
                return;
            }

            // Disabled while the request is in flight so repeated taps cannot send duplicate
            // joins; both callbacks re-enable it.
            binding.confirmBtn.setEnabled(false);
            serviceApi.joinAward(serviceApi.getActivityId(), award.getId(), barragePwd, new ServiceApi.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    binding.confirmBtn.setEnabled(true);
                    // A true reply marks the dialog joined, reports the join to the award manager,
                    // toasts and closes. A false reply only toasts, leaving the dialog open for
                    // another try.
                    if (data) {
                        isJoined = true;
                        updateConfirmBtn();
                        awardManager.updateAwardJoinStatus(award.getId());
                        ToastUtil.displayToast(properties.getProperty("award_join_success_tip"));
                        dismiss();
                    } else
                        ToastUtil.displayToast(properties.getProperty("award_join_fail_tip"));
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    binding.confirmBtn.setEnabled(true);
                    ToastUtil.displayToast(properties.getProperty("award_join_fail_tip"));
                }
            });
        });
    }

    /**
     * Colour and label both follow isJoined; the award listener also calls this.
     */
    final void updateConfirmBtn() {
        binding.confirmBtn.setBackGroundColor(isJoined ? Color.parseColor("#94BFFF") : Color.parseColor("#3469FF"));
        binding.confirmBtn.setText(isJoined ? properties.getProperty("participated") : properties.getProperty("one_click_join"));
    }

    private void initTimeTVs() {
        for (int i = 0; i < 2; i++) {
            TextView tv = new TextView(context);
            tv.setTextSize(20.0f);
            tv.getPaint().setFakeBoldText(true);
            tv.setTextColor(Color.parseColor("#3370FF"));
            tv.setText(":");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = params.rightMargin = SizeUtils.dp2px(4);
            tv.setLayoutParams(params);
            dotTVs[i] = tv;
        }
        for (int i = 0; i < 3; i++) {
            RoundTextView tv = new RoundTextView(context);
            tv.setBackGroundColor(Color.parseColor("#E8F3FF"));
            tv.setRadius(SizeUtils.dp2px(2));
            tv.setTextSize(22.0f);
            tv.getPaint().setFakeBoldText(true);
            tv.setTextColor(Color.parseColor("#3370FF"));
            tv.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(40), SizeUtils.dp2px(40));
            tv.setLayoutParams(params);
            timeTVs[i] = tv;
        }
    }

    /**
     * formatElapsedTime gives "MM:SS" below an hour and "H:MM:SS" from an hour up, so a one-digit
     * hour is padded. Example: 3725 s becomes "1:02:05", then "01", "02", "05". By contrast, 125 s
     * fills only two boxes, "02" and "05", with one colon. Hours of 10 or more already have two
     * digits.
     */
    private void updateTimeViews(int leftSeconds) {
        String formatStr = DateUtils.formatElapsedTime(leftSeconds);
        String[] times = formatStr.split(":");
        if (times.length == 3 && times[0].length() == 1)
            times[0] = "0" + times[0];
        // The reused views must be detached before being re-added, since a view that already has a
        // parent cannot be added to another.
        binding.timeLl.removeAllViews();
        for (int i=0; i<times.length; i++) {
            if (i > 0) {
                TextView tv = dotTVs[i-1];
                binding.timeLl.addView(tv, tv.getLayoutParams());
            }

            TextView tv = timeTVs[i];
            tv.setText(times[i]);
            binding.timeLl.addView(tv, tv.getLayoutParams());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters and stops the timer so no callback touches the views after the dialog leaves
        // the window; nulling the timer makes a repeated detach skip the cancel.
        awardManager.removeListener(listener);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
