/*
 * Bottom-sheet dialog that lets the audience member choose a video link or an audio-only link, or
 * cancel. Both link buttons close the dialog first and then ask the room's audience link manager
 * to start a link with local audio on and local video either on or off. Labels come from the room
 * server's current language properties, read in setData before initView uses them.
 */
package com.bytedance.live.sdk.player.dialog.linking;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuDialogLinkingStartBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.link.IAudienceLinkManager;

import java.util.Properties;

public class LinkingStartDialog extends Dialog implements LanguageManager.LanguageManagerListener {
    Context context;
    TvuDialogLinkingStartBinding binding;
    Properties properties;
    AbstractRoomServer roomServer;
    IAudienceLinkManager audienceLinkManager;

    public LinkingStartDialog(Context context) {
        super(context, R.style.TvuLiveBottomOverlapDialog);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_dialog_linking_start, new FrameLayout(context), false);
        setContentView(binding.getRoot());
        configDialogStyle();
        // Runs after inflation but before initView, which needs properties for the labels and the
        // link manager for the button actions.
        setData();
        initView();
    }

    private void setData() {
        roomServer = AbstractRoomServer.Holder.getServer();
        audienceLinkManager = roomServer.getAudienceLinkManager();
        properties = roomServer.getLanguageManager().getCurProperties();
    }

    private void configDialogStyle() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    private void initView() {
        binding.linkingStartVideoText.setText(properties.getProperty("video_link"));
        binding.linkingStartVideoBtn.setOnClickListener((v) -> {
            // Video link: the first argument enables local audio and the second local video, so
            // both are published.
            startLink(true, true);
        });

        binding.linkingStartAudioText.setText(properties.getProperty("audio_link"));
        binding.linkingStartAudioBtn.setOnClickListener((v) -> {
            // Audio link keeps local audio on and local video off.
            startLink(true, false);
        });

        binding.linkingStartCancelBtn.setText(properties.getProperty("cancel"));
        binding.linkingStartCancelBtn.setOnClickListener((v) -> {
            // Cancel only closes the dialog; no request is sent to the link manager.
            dismiss();
        });
    }

    /**
     * Dismissing first means the dialog is already closed when manualStartLink runs, whatever the
     * manager then does with the request.
     */
    private void startLink(boolean enableLocalAudio, boolean enableLocalVideo) {
        dismiss();
        audienceLinkManager.manualStartLink(enableLocalAudio, enableLocalVideo);
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {

    }
}
