/*
 * Bottom-sheet menu for an audience member whose link is LINKED, offering camera flip, audio and
 * video push toggles, leaving the link, and cancel. Each toggle asks the link manager to invert
 * its current push state. The labels and icons are refreshed not on click but when the manager
 * reports the push change back through audienceLinkEventListener. That listener is registered only
 * while the dialog window is attached, and it closes the menu as soon as the link state is
 * anything but LINKED. Leaving the link is handed to a LinkingQuitDialog for confirmation.
 */
package com.bytedance.live.sdk.player.dialog.linking;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuDialogLinkingSettingBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventListenerAdapter;
import com.bytedance.live.sdk.player.logic.link.AudienceLinkState;
import com.bytedance.live.sdk.player.logic.link.IAudienceLinkEventListener;
import com.bytedance.live.sdk.player.logic.link.IAudienceLinkManager;

import java.util.Properties;

public class LinkingSettingDialog extends Dialog implements LanguageManager.LanguageManagerListener, View.OnClickListener {
    Context context;
    TvuDialogLinkingSettingBinding binding;
    Properties properties;
    AbstractRoomServer roomServer;
    IAudienceLinkManager audienceLinkManager;

    public LinkingSettingDialog(Context context) {
        super(context, R.style.TvuLiveBottomOverlapDialog);
        this.context = context;
        // Inflation comes before setData here, but initView still runs after it, because initView
        // needs both properties and the link manager.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_dialog_linking_setting, new FrameLayout(context), false);
        setContentView(binding.getRoot());
        configDialogStyle();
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
        binding.linkingSettingCameraFlopText.setText(properties.getProperty("flop_camera"));
        binding.linkingSettingUnlinkText.setText(properties.getProperty("quit_link"));
        binding.linkingSettingCancelBtn.setText(properties.getProperty("cancel"));

        binding.linkingSettingCameraFlopBtn.setOnClickListener(this);
        binding.linkingSettingAudioMuteBtn.setOnClickListener(this);
        binding.linkingSettingVideoMuteBtn.setOnClickListener(this);

        binding.linkingSettingUnlinkBtn.setOnClickListener(this);
        binding.linkingSettingCancelBtn.setOnClickListener(this);

        // Sets the initial mute rows from the manager's current state, since later refreshes
        // arrive only through the listener's push callbacks.
        updateViewByMediaPushStatus();
    }

    /**
     * Labels describe the action a click will perform. While video is published, the row reads
     * mute_video with the mute icon; once publishing stops, it shows unmute_video with the unmute
     * icon. Audio follows the same rule independently.
     */
    private void updateViewByMediaPushStatus() {
        if (audienceLinkManager.isLocalVideoPublish()) {
            binding.linkingSettingVideoMuteText.setText(properties.getProperty("mute_video"));
            binding.linkingSettingVideoMuteIcon.setImageResource(R.mipmap.tvu_linking_video_mute_icon);
        } else {
            binding.linkingSettingVideoMuteText.setText(properties.getProperty("unmute_video"));
            binding.linkingSettingVideoMuteIcon.setImageResource(R.mipmap.tvu_linking_video_unmute_icon);
        }

        if (audienceLinkManager.isLocalAudioPublish()) {
            binding.linkingSettingAudioMuteText.setText(properties.getProperty("mute_audio"));
            binding.linkingSettingAudioMuteIcon.setImageResource(R.mipmap.tvu_linking_audio_mute_icon);
        } else {
            binding.linkingSettingAudioMuteText.setText(properties.getProperty("unmute_audio"));
            binding.linkingSettingAudioMuteIcon.setImageResource(R.mipmap.tvu_linking_audio_unmute_icon);
        }
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {

    }

    @Override
    public void onClick(View v) {
        if (v == binding.linkingSettingCameraFlopBtn) {
            audienceLinkManager.flopCamera();
        } else if (v == binding.linkingSettingAudioMuteBtn) {
            // Sends the opposite of the current state; for example, publishing audio true becomes
            // enableRTCAudioPush(false). The row text is not changed here.
            audienceLinkManager.enableRTCAudioPush(!audienceLinkManager.isLocalAudioPublish());
        } else if (v == binding.linkingSettingVideoMuteBtn) {
            audienceLinkManager.enableRTCVideoPush(!audienceLinkManager.isLocalVideoPublish());
        } else if (v == binding.linkingSettingUnlinkBtn) {
            // The quit dialog gets no listener, so its confirm button unlinks and closes itself.
            // This menu closes right after showing it.
            LinkingQuitDialog linkingQuitDialog = new LinkingQuitDialog(v.getContext());
            linkingQuitDialog.show();
            dismiss();
        } else if (v == binding.linkingSettingCancelBtn) {
            dismiss();
        }
    }

    IAudienceLinkEventListener audienceLinkEventListener = new AudienceLinkEventListenerAdapter() {
        @Override
        public void onAudienceLinkStateChanged(AudienceLinkState oldState, AudienceLinkState newState) {
            super.onAudienceLinkStateChanged(oldState, newState);
            // Closes the menu on any reported state other than LINKED.
            if (newState != AudienceLinkState.LINKED) {
                dismiss();
            }
        }

        @Override
        public void onLocalAudioPushEnableChanged(boolean enable) {
            super.onLocalAudioPushEnableChanged(enable);
            // Either push callback redraws both rows from the manager's current state and ignores
            // the enable argument.
            updateViewByMediaPushStatus();
        }

        @Override
        public void onLocalVideoPushEnableChanged(boolean enable) {
            super.onLocalVideoPushEnableChanged(enable);
            updateViewByMediaPushStatus();
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so state and push callbacks reach the dialog
        // only while its window is attached.
        audienceLinkManager.addListener(audienceLinkEventListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        audienceLinkManager.removeListener(audienceLinkEventListener);
    }
}
