package com.bytedance.live.sdk.player.dialog.player;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuDialogPlayerResolutionLandBinding;
import com.bytedance.live.sdk.player.model.SettingResolutionModel;

/** Landscape resolution panel pinned to the right edge, full height. */
public class ResolutionSettingLandDialog extends Dialog {
    TvuDialogPlayerResolutionLandBinding binding;

    public ResolutionSettingLandDialog(Context context, SettingResolutionModel resolutionModel) {
        super(context, R.style.TvuLiveBottomOverlapDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_dialog_player_resolution_land,
                new FrameLayout(context), false);
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.TVULandDialogAnimation);
        dialogWindow.setGravity(Gravity.END);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = SizeUtils.dp2px(268.0F);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        binding.resolutionTitleText.setText(resolutionModel.getResolutionTitle());
        ResolutionSettingDialog.addOptions(binding.resolutionLinearlayout, resolutionModel);
    }
}
