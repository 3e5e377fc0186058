/*
 * Bottom menu in the portrait live room with three actions: toggle clear-screen mode, open the
 * language switcher, or cancel. Each action closes the dialog afterward. onLanguageChanged caches
 * the labels from the language pack and writes them to the views once the binding exists; onCreate
 * applies the cached values. This way a language change before or after the first show both take
 * effect. The dialog registers with the activity's LanguageManager when built and unregisters when
 * its window is detached.
 */
package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuMoreFunctionDialogBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.activity.PortraitLiveRoomActivity;
import com.bytedance.live.sdk.player.logic.LanguageManager;

import java.util.Properties;

public class MoreFunctionDialog extends Dialog implements LanguageManager.LanguageManagerListener {
    PortraitLiveRoomActivity activity;
    String clearScreenText;
    String cancelText;
    String switchLanguageText;
    TvuMoreFunctionDialogBinding binding;
    LanguageManager languageManager;

    public MoreFunctionDialog(PortraitLiveRoomActivity activity){
        super(activity, R.style.TvuLiveBottomDialog);
        this.activity = activity;
        languageManager = activity.getLanguageManager();
        // Registered here, before any view exists, and removed in onDetachedFromWindow.
        languageManager.addListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.tvu_more_function_dialog, null, false);
        setContentView(binding.getRoot());
        //更新自定义配置
        binding.setCustomSettings(CustomSettings.Holder.mSettings);
        //增加多语言支持
        binding.setLanguageModel(activity.getLanguageModel());

        //清屏
        binding.clearScreenLayout.setOnClickListener(view -> {
            // The real work belongs to the activity's page model and language listener; the dialog
            // only closes itself afterward.
            activity.getPageModel().changeClearScreen(view);
            dismiss();
        });
        //切语言
        binding.multiLanguageLayout.setOnClickListener(view -> {
            activity.languageListener.onClick(view);
            dismiss();
        });
        //取消
        binding.cancelButton.setOnClickListener(view -> {
            dismiss();
        });

        // Writes the labels last cached by onLanguageChanged, covering changes that arrived before
        // the views existed.
        binding.clearScreenTv.setText(clearScreenText);
        binding.multiLanguageTv.setText(switchLanguageText);
        binding.cancelButton.setText(cancelText);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Window attributes are applied on each start, once the window exists.
        configDialogStyle(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        languageManager.removeListener(this);
    }

    /**
     * Bottom-aligned, full width, height wrapping the content, transparent window background.
     */
    private void configDialogStyle(Dialog dialog){
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIndex, Properties languagePack) {
        // Labels are read from the language pack by the keys change_language, clear_screen and
        // cancel.
        switchLanguageText = languagePack.getProperty("change_language");
        clearScreenText = languagePack.getProperty("clear_screen");
        cancelText = languagePack.getProperty("cancel");
        // binding is null until onCreate; in that case the cached strings are applied there
        // instead.
        if (binding != null){
            binding.clearScreenTv.setText(clearScreenText);
            binding.multiLanguageTv.setText(switchLanguageText);
            binding.cancelButton.setText(cancelText);
        }
    }
}
