/*
 * Collects a lottery winner's phone number and/or delivery address and submits them to the server.
 * The constructor reads two award flags that decide which of the two input blocks appear and which
 * are validated. initView then wires the views and asks the server whether details were already
 * stored, and the inputs and confirm button stay disabled until that reply arrives. Confirming
 * runs checkSubmit, which shows a warning under each missing field, and only a passing check sends
 * the update. After the first confirm tap, every text change re-runs the check so the warnings
 * clear as the user types.
 */
package com.bytedance.live.sdk.player.dialog.lottery;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.common.utils.KeyboardUtils;
import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.common.utils.ToastUtil;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuDialogLotteryFillInfoBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.logic.AwardManager;
import com.bytedance.live.sdk.player.model.vo.Award;
import com.bytedance.live.sdk.player.model.vo.AwardResultInfo;

import java.util.Properties;

public class LotteryFillInfoDialog extends Dialog {
    Context context;
    Award award;
    Properties properties;
    ServiceApi serviceApi;
    AwardManager awardManager;
    TvuDialogLotteryFillInfoBinding binding;

    /**
     * needMobile and needAddress come from award flags 2 and 1 and gate both block visibility and
     * validation; hasClickConfirmBtn turns on live validation; hasFilled marks that the server
     * already holds details.
     */
    boolean needMobile, needAddress, hasClickConfirmBtn, hasFilled;

    public LotteryFillInfoDialog(Context context, Award award) {
        super(context, R.style.TvuLiveBottomDialog);
        awardManager = AbstractRoomServer.Holder.getServer().getAwardManager();
        this.context = context;
        properties = awardManager.getLanguageManager().getCurProperties();
        serviceApi = awardManager.getServiceApi();
        this.award = award;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_dialog_lottery_fill_info, new FrameLayout(context), false);
        setContentView(binding.getRoot());
        // Back and outside touches do nothing, so the close button and a successful submit are the
        // only ways the dialog closes.
        setCancelable(false);
        needMobile = award.containerWinnerInfoFlag(2);
        needAddress = award.containerWinnerInfoFlag(1);
        initView();
    }

    private void initView() {
        binding.closeBtn.setOnClickListener(v -> dismiss());
        binding.title.setText(properties.getProperty("award_info_input_title"));

        binding.mobileTitle.setText(properties.getProperty("phone_number"));
        binding.mobileEdittext.setHint(properties.getProperty("input_phone_number"));

        binding.addressTitle.setText(properties.getProperty("receiving_address"));
        binding.addressEdittext.setHint(properties.getProperty("input_receiving_address"));

        String award_info_input_hint = properties.getProperty("award_info_input_hint");
        binding.dialogBottomTip.setText(award_info_input_hint);

        binding.inputMobileTip.setText("  " + properties.getProperty("fill_phone_number"));
        binding.inputAddressTip.setText("  " + properties.getProperty("fill_address"));

        // A hidden block is also skipped by checkSubmit, because it reads the same two flags.
        binding.fillMobileContainer.setVisibility(needMobile ? View.VISIBLE : View.GONE);
        binding.fillAddressContainer.setVisibility(needAddress ? View.VISIBLE : View.GONE);

        binding.confirmBtn.setText(properties.getProperty("confirm"));
        binding.confirmBtn.setOnClickListener(v -> {
            hasClickConfirmBtn = true;
            String mobile = binding.mobileEdittext.getText().toString().trim();
            String address = binding.addressEdittext.getText().toString().trim();

            // A failed check has already shown its warnings, so nothing is sent and the dialog
            // stays open.
            if (!checkSubmit())
                return;

            // Focus moves to the root first, taking it off the edit texts before the keyboard is
            // hidden.
            binding.getRoot().requestFocus();
            KeyboardUtils.hideSoftInput(getWindow());
            // Both trimmed values are sent, including one whose block is hidden.
            serviceApi.updateAwardWinnerMsg(serviceApi.getActivityId(), award.getId(), mobile, address, new ServiceApi.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    ToastUtil.displayToast(properties.getProperty("winning_info_completed"));
                    dismiss();
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    // On failure the dialog stays open, so the user can tap confirm again.
                    ToastUtil.displayToast(properties.getProperty("net_abnormal"));
                }
            });
        });

        TextWatcher textWatcher =  new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before the first confirm tap, typing shows no warnings; after it, every edit in
                // either field re-validates both fields.
                if (hasClickConfirmBtn)
                    checkSubmit();
            }
        };

        binding.mobileEdittext.addTextChangedListener(textWatcher);
        binding.addressEdittext.addTextChangedListener(textWatcher);

        // Tapping blank space in the dialog clears focus and hides the keyboard.
        binding.getRoot().setOnClickListener(v -> {
            binding.getRoot().requestFocus();
            KeyboardUtils.hideSoftInput(getWindow());
        });

        // 设置编辑框和提交按钮为不可用，等网络请求来再决定

        binding.mobileEdittext.setEnabled(false);
        binding.addressEdittext.setEnabled(false);
        binding.confirmBtn.setEnabled(false);
        // The server reply decides the mode. If the stored phone and address are both empty, the
        // form becomes editable. Otherwise the stored values are shown and the inputs and button
        // stay disabled. On failure nothing changes, so the form stays disabled.
        serviceApi.checkAwardResult(serviceApi.getActivityId(), award.getId(), new ServiceApi.ResultCallback<AwardResultInfo>() {
            @Override
            public void onSuccess(AwardResultInfo data) {
                if (StringUtils.isEmpty(data.getAwardTel()) && StringUtils.isEmpty(data.getAwardAddress())) {
                    binding.mobileEdittext.setEnabled(true);
                    binding.addressEdittext.setEnabled(true);
                    binding.confirmBtn.setEnabled(true);
                } else {
                    hasFilled = true;
                    binding.mobileEdittext.setText(data.getAwardTel());
                    binding.addressEdittext.setText(data.getAwardAddress());
                    // This only repaints the button in its lighter colour; the button remains
                    // disabled.
                    updateConfirmBtn();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        });
    }

    /**
     * Uses the lighter colour when details already exist and the regular blue otherwise; it is
     * only called from the already-filled branch.
     */
    private void updateConfirmBtn() {
        binding.confirmBtn.setBackGroundColor(hasFilled ? Color.parseColor("#94BFFF") : Color.parseColor("#3370FF"));
    }

    private boolean checkSubmit() {
        String mobile = binding.mobileEdittext.getText().toString().trim();
        String address = binding.addressEdittext.getText().toString().trim();

        // Minimum phone length is 1 in overseas rooms and 10 otherwise. Example: a non-overseas
        // room with "12345" has length 5 < 10, so the phone warning shows and the method returns
        // false.
        int targetLen = CustomSettings.Holder.mSettings.isOverseaLiveRoom() ? 1 : 10;

        boolean can = true;

        // Each warning's visibility is set on every call, so correcting a field hides its warning
        // again.
        if (needMobile && (StringUtils.isEmpty(mobile) || mobile.length() < targetLen)) {
            can = false;
            binding.inputMobileTip.setVisibility(View.VISIBLE);
        } else
            binding.inputMobileTip.setVisibility(View.GONE);

        // The address only has to be non-empty after trimming; it has no length rule.
        if (needAddress && StringUtils.isEmpty(address)) {
            can = false;
            binding.inputAddressTip.setVisibility(View.VISIBLE);
        } else
            binding.inputAddressTip.setVisibility(View.GONE);

        return can;
    }
}
