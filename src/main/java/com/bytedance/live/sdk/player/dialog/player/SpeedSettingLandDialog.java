/*
 * Landscape playback-speed picker shown as a full-height panel on the end edge, 268dp wide. Like
 * the portrait version, the constructor loads the current language properties, binds the
 * SettingSpeedModel to the layout, sets the window style and then the localized title. This
 * version sets no cancel text or listener.
 */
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
import com.bytedance.live.sdk.databinding.TvuDialogPlayerSpeedLandBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;

import java.util.Properties;

public class SpeedSettingLandDialog extends Dialog {
    AbstractRoomServer roomServer;
    TvuDialogPlayerSpeedLandBinding binding;
    Properties properties;
    SettingSpeedModel speedModel;
    Context context;

    public SpeedSettingLandDialog(Context context, SettingSpeedModel speedModel) {
        super(context, R.style.TvuLiveBottomOverlapDialog);
        this.context = context;
        this.speedModel = speedModel;

        setData();

        //获取LayoutViewBinding
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_dialog_player_speed_land,
                new FrameLayout(context), false);
        binding.setSpeedModel(speedModel);
        // 设置 LayoutView
        setContentView(binding.getRoot());

        configDialogStyle();
        initView();
    }

    private void setData() {
        roomServer = AbstractRoomServer.Holder.getServer();
        properties = roomServer.getLanguageManager().getCurProperties();
    }

    private void configDialogStyle() {
        Window dialogWindow = getWindow();
        // The land animation is set on the window before gravity and size, so the panel's enter
        // and exit transitions use it.
        dialogWindow.setWindowAnimations(R.style.TVULandDialogAnimation);
        dialogWindow.setGravity(Gravity.END);  // 设置在右侧显示
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);  // 设置window背景（去掉自带的白色背景）
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标(指对话框顶部位于屏幕最左侧的位置坐标 )
        lp.y = 0; // 新位置Y坐标
        // Fixed width given in dp and turned into pixels by SizeUtils, so the panel keeps the same
        // physical width on screens of any density.
        lp.width = SizeUtils.dp2px(268.0F); // 宽度(px)
        // MATCH_PARENT makes the panel fill the window's full height beside the video.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);  // 设置生效
    }

    private void initView() {
        // Only the title is localized here.
        binding.speedPlayTitleText.setText(properties.getProperty("speed_play"));
    }
}
