/*
 * Shows the audience member's own camera preview in a floating window while the link state is
 * LINKED, and hides it in every other state. On each link state change it gives the binding's
 * texture container to the link manager as the local render target and fills in the nickname. It
 * then picks which of the video, placeholder icon and microphone icon to show from the manager's
 * publish flags. Audio, video and nickname events refresh only their part of the view, and a click
 * opens the link settings dialog.
 */
package com.bytedance.live.sdk.player.view.link;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuFloatingLinkVideoBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.dialog.linking.LinkingSettingDialog;
import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventListenerAdapter;
import com.bytedance.live.sdk.player.logic.link.AudienceLinkState;
import com.bytedance.live.sdk.player.logic.link.IAudienceLinkEventListener;
import com.bytedance.live.sdk.player.logic.link.IAudienceLinkManager;
import com.bytedance.live.sdk.player.view.FloatingFrameLayout;

public class FloatingLinkVideoView extends FloatingFrameLayout {
    TvuFloatingLinkVideoBinding binding;
    AbstractRoomServer roomServer;
    ServiceApi serviceApi;
    IAudienceLinkManager audienceLinkManager;

    public FloatingLinkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();

        // The inflated layout is attached to this view, so the binding's children become the
        // content of the floating frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_floating_link_video, this, true);

        // Starts hidden until a link state event reports LINKED.
        setVisibility(View.GONE);

        setOnClickListener((v) -> {
            LinkingSettingDialog dialog = new LinkingSettingDialog(v.getContext());
            dialog.show();
        });
    }

    private void initData() {
        roomServer = AbstractRoomServer.Holder.getServer();
        serviceApi = roomServer.getServiceApi();
        audienceLinkManager = roomServer.getAudienceLinkManager();
    }

    private void updateSelfByState(AudienceLinkState nowState) {
        if (nowState == AudienceLinkState.LINKED) {
            setVisibility(View.VISIBLE);

            // The render view and nickname are set again on every state event that reports LINKED,
            // not only the first.
            audienceLinkManager.setLocalRenderView(binding.linkTextureViewContainer);
            binding.linkUserNameText.setText(serviceApi.getNickName());
        } else {
            setVisibility(View.GONE);
        }
    }

    private void updateByMediaPushStatus() {
        // When video is published the preview container replaces the placeholder icon; when it is
        // not, the icon shows and the container is taken out of layout.
        boolean isPushVideo = audienceLinkManager.isLocalVideoPublish();
        if (isPushVideo) {
            binding.linkAudienceIcon.setVisibility(View.GONE);
            binding.linkTextureViewContainer.setVisibility(View.VISIBLE);
        } else {
            binding.linkAudienceIcon.setVisibility(View.VISIBLE);
            binding.linkTextureViewContainer.setVisibility(View.GONE);
        }

        boolean isPushAudio = audienceLinkManager.isLocalAudioPublish();
        // The microphone icon is shown only while local audio is not published.
        if (isPushAudio) {
            binding.linkMicrophoneIcon.setVisibility(View.GONE);
        } else {
            binding.linkMicrophoneIcon.setVisibility(View.VISIBLE);
        }
    }

    IAudienceLinkEventListener audienceLinkEventListener = new AudienceLinkEventListenerAdapter() {
        @Override
        public void onAudienceLinkStateChanged(AudienceLinkState lastState, AudienceLinkState nowState) {
            super.onAudienceLinkStateChanged(lastState, nowState);
            updateSelfByState(nowState);
            updateByMediaPushStatus();
        }

        @Override
        public void onLocalAudioPushEnableChanged(boolean audioPublish) {
            super.onLocalAudioPushEnableChanged(audioPublish);
            updateByMediaPushStatus();
        }

        @Override
        public void onLocalVideoPushEnableChanged(boolean videoPublish) {
            super.onLocalVideoPushEnableChanged(videoPublish);
            updateByMediaPushStatus();
        }

        @Override
        public void onUserNickNameChanged(String userId, String nickName) {
            super.onUserNickNameChanged(userId, nickName);
            // The text is read from the service rather than from the nickName argument, and is
            // refreshed for any userId the event carries.
            binding.linkUserNameText.setText(serviceApi.getNickName());
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is added only here, so state events sent before attach are missed and the
        // view stays GONE until the next one.
        audienceLinkManager.addListener(audienceLinkEventListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        audienceLinkManager.removeListener(audienceLinkEventListener);
    }
}
