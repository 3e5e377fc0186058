/*
 * Portrait playback-speed picker shown as a bottom sheet as wide as the screen. The constructor
 * loads the current language properties from the room server and hands the SettingSpeedModel to
 * the data-bound layout. It then sets the window's position and size, and finally the localized
 * title and cancel texts.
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

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuDialogPlayerSpeedPortraitBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;
import com.ss.ttvideoengine.utils.ScreenUtils;

import java.util.Properties;

public class SpeedSettingDialog extends Dialog {
    AbstractRoomServer roomServer;
    TvuDialogPlayerSpeedPortraitBinding binding;
    Properties properties;
    SettingSpeedModel speedModel;
    Context context;

    public SpeedSettingDialog(Context context, SettingSpeedModel speedModel) {
        super(context, R.style.TvuLiveBottomOverlapDialog);
        this.context = context;
        this.speedModel = speedModel;

        // Runs before initView, which reads properties for its texts.
        setData();

        //获取LayoutViewBinding
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_dialog_player_speed_portrait,
                new FrameLayout(context), false);
        binding.setSpeedModel(speedModel);
        // 设置 LayoutView
        setContentView(binding.getRoot());

        // Called after setContentView, so the window already holds the inflated content when its
        // gravity, background and size are changed.
        configDialogStyle();
        initView();
    }

    private void setData() {
        roomServer = AbstractRoomServer.Holder.getServer();
        properties = roomServer.getLanguageManager().getCurProperties();
    }

    private void configDialogStyle() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);  // 设置在底部显示（与android:gravity="bottom"类似）
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);  // 设置window背景（去掉自带的白色背景）
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标(指对话框顶部位于屏幕最左侧的位置坐标 )
        lp.y = 0; // 新位置Y坐标
        // ScreenUtils gives the width in pixels and the height wraps the content, so the sheet
        // spans the full width and is only as tall as its rows.
        lp.width = ScreenUtils.getScreenWidth(); // 宽度(px)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);  // 设置生效
    }

    private void initView() {
        binding.speedPlayTitleText.setText(properties.getProperty("speed_play"));
        binding.speedCancelBtn.setText(properties.getProperty("cancel"));
        // Cancel only dismisses the dialog and does not touch speedModel.
        binding.speedCancelBtn.setOnClickListener(view -> dismiss());
    }
}
