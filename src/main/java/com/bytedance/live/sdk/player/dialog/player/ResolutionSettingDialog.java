package com.bytedance.live.sdk.player.dialog.player;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuDialogPlayerResolutionPortraitBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.model.SettingResolutionModel;
import com.ss.ttvideoengine.utils.ScreenUtils;

import java.util.Properties;

/** Portrait resolution sheet: one option per resolution of the stream, the current one marked. */
public class ResolutionSettingDialog extends Dialog {
    TvuDialogPlayerResolutionPortraitBinding binding;
    SettingResolutionModel resolutionModel;

    public ResolutionSettingDialog(Context context, SettingResolutionModel resolutionModel) {
        super(context, R.style.TvuLiveBottomOverlapDialog);
        this.resolutionModel = resolutionModel;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_dialog_player_resolution_portrait,
                new FrameLayout(context), false);
        binding.setResolutionModel(resolutionModel);
        setContentView(binding.getRoot());
        configDialogStyle();
        initView();
    }

    private void configDialogStyle() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        Properties properties = AbstractRoomServer.Holder.getServer().getLanguageManager().getCurProperties();
        binding.resolutionPlayTitleText.setText(resolutionModel.getResolutionTitle());
        binding.resolutionCancelBtn.setText(properties.getProperty("cancel"));
        binding.resolutionCancelBtn.setOnClickListener(view -> dismiss());
        addOptions(binding.resolutionGridlayout, resolutionModel);
    }

    /** One text per resolution; a click hands it to the model's listener. */
    static void addOptions(android.view.ViewGroup container, SettingResolutionModel model) {
        container.removeAllViews();
        String[] resolutions = model.getResolutions();
        if (resolutions == null) {
            return;
        }
        Context context = container.getContext();
        for (String resolution : resolutions) {
            TextView option = new TextView(context);
            option.setText(model.readableResolutionString(resolution));
            option.setGravity(Gravity.CENTER);
            option.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10), SizeUtils.dp2px(12), SizeUtils.dp2px(10));
            boolean selected = StringUtils.equals(resolution, model.getSelectedResolution());
            option.setSelected(selected);
            option.setTextColor(selected ? 0xff1664ff : Color.DKGRAY);
            option.setOnClickListener(v -> model.getResolutionModelListener().OnSetSelectedResolution(resolution));
            if (container instanceof GridLayout) {
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                lp.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                container.addView(option, lp);
            } else {
                container.addView(option);
            }
        }
    }
}
