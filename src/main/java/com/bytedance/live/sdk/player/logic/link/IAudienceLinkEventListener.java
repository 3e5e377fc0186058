package com.bytedance.live.sdk.player.logic.link;

import com.bytedance.live.sdk.player.logic.link.vo.LinkUserMediaStatus;
import com.bytedance.live.sdk.player.model.vo.server.LayoutUser;

import java.util.List;

/** What the co-hosting manager tells the room's views. */
public interface IAudienceLinkEventListener {
    void onServerAudienceLinkEnableChanged(boolean enable);

    void onAudienceLinkStateChanged(AudienceLinkState oldState, AudienceLinkState newState);

    void onLocalAudioPushEnableChanged(boolean enable);

    void onLocalVideoPushEnableChanged(boolean enable);

    void onLinkLayoutResultChanged(int layout, List<LayoutUser> layoutUsers, boolean needReDraw);

    void onLinkActiveUserChanged(String userId);

    void onLinkUserMediaStatusChanged(LinkUserMediaStatus userMediaStatus);

    void onUserNickNameChanged(String userId, String newNickName);

    void onFirstGetLayoutData();
}
