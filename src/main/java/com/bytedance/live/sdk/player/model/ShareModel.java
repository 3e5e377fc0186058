/*
 * Builds a share address for the live room and hands it to a share listener from the settings or,
 * if none is set, to a share dialog. Construction starts an asynchronous fetch of the room's web
 * address. Each share click fetches poster info and may fetch and cache an invite token. It then
 * builds the address from a custom address or the web address, plus query parameters.
 */
package com.bytedance.live.sdk.player.model;

import android.net.Uri;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.common.interfaces.Consumer;
import com.bytedance.live.common.utils.JSONUtil;
import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.dialog.ShareDialog;
import com.bytedance.live.sdk.player.model.vo.response.InviteTokenResponse;
import com.bytedance.live.sdk.player.model.vo.response.PosterInfoResponse;
import com.bytedance.live.sdk.player.model.vo.response.ShareUrlResponse;
import com.bytedance.live.sdk.player.model.vo.server.PosterInfoResult;

public class ShareModel extends BaseObservable {

    @Bindable
    private boolean mEnableShare;

    private AbstractRoomServer roomServer = AbstractRoomServer.Holder.getServer();
    private ServiceApi serviceApi = roomServer.getServiceApi();
    private boolean isRequesting;
    private String h5RoomUrl;
    private String shareUrl;
    private String inviteToken;
    private PosterInfoResult posterInfo;

    public ShareModel() {
        // Runs once per instance and asynchronously, so a share made before it succeeds has no web
        // address to fall back on; a failure here is ignored.
        serviceApi.getShareUrl(new ServiceApi.ResultCallback<String>() {
            @Override
            public void onSuccess(String entity) {
                ShareUrlResponse response = JSONUtil.parse(entity, ShareUrlResponse.class);
                if (response.getResult() == null) {
                    return;
                }
                setH5RoomUrl(response.getResult().getH5Address());
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    public void setH5RoomUrl(String h5RoomUrl) {
        this.h5RoomUrl = h5RoomUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public PosterInfoResult getPosterInfo() {
        return posterInfo;
    }

    public boolean isEnableShare() {
        return mEnableShare;
    }

    public void setEnableShare(boolean enableShare) {
        mEnableShare = enableShare;
        notifyPropertyChanged(BR.enableShare);
    }

    public void clearInviteToken(){
        inviteToken = null;
    }

    public void onClickShare(View view) {
        // The flag blocks repeat clicks while a request is in flight.
        if (isRequesting) return;
        isRequesting = true;
        resolveShareUrl(url -> {
            // Reset 300 ms after the result arrives and before the empty check, so a failed or
            // empty result also re-enables sharing.
            view.postDelayed(() -> isRequesting = false, 300);
            if (StringUtils.isEmpty(url)) {
                return;
            }
            setShareUrl(url);
            // A registered share listener takes over entirely; the dialog opens only when none is
            // set, and it uses the room server's context.
            if (CustomSettings.Holder.mSettings.getShareListener() != null) {
                CustomSettings.Holder.mSettings.getShareListener().onShare(url);
                return;
            }
            new ShareDialog(roomServer.getContext()).show();
        });
    }

    private void resolveShareUrl(Consumer<String> consumer) {
        serviceApi.getPosterInfo(new ServiceApi.ResultCallback<PosterInfoResponse>() {
            @Override
            public void onSuccess(PosterInfoResponse entity) {
                posterInfo = entity.getResult();
                // An invite token is requested only for a user with a nickname, and only when none
                // is cached; clearInviteToken forces a new request next time. A failed token
                // request still shares, just without the token.
                if (!StringUtils.isEmpty(serviceApi.getNickName()) && StringUtils.isEmpty(inviteToken)) {
                    serviceApi.getInviteToken(new ServiceApi.ResultCallback<InviteTokenResponse>() {
                        @Override
                        public void onSuccess(InviteTokenResponse entity) {
                            inviteToken = entity.getResult().getInviterToken();
                            consumer.accept(generateUrl());
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            consumer.accept(generateUrl());
                        }
                    });
                } else {
                    consumer.accept(generateUrl());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A poster failure yields null, which onClickShare treats as nothing to share.
                consumer.accept(null);
            }
        });
    }

    private String generateUrl() {
        String customAddress = posterInfo.getCustomAddress();
        String shareUrl;
        // A custom address takes priority over the web address; with neither, no URL is returned.
        if (StringUtils.isEmpty(customAddress)) {
            shareUrl = h5RoomUrl;
        } else {
            shareUrl = customAddress;
        }
        if (StringUtils.isEmpty(shareUrl)) {
            return null;
        }
        Uri.Builder builder = Uri.parse(shareUrl).buildUpon();
        if (!StringUtils.isEmpty(inviteToken)) {
            builder.appendQueryParameter("inviter_token", inviteToken);
        }
        // Example: with live type 1, no custom address and token T, base address A gets
        // inviter_token=T and portrait=1 appended; a custom address never gets portrait.
        if (posterInfo.getLiveType() == 1 && StringUtils.isEmpty(customAddress)) {
            builder.appendQueryParameter("portrait", "1");
        }
        return builder.build().toString();
    }
}
