/*
 * Implements every IAudienceLinkEventListener callback with an empty body, so a caller can
 * subclass it and override only the link events it needs while all other events are ignored.
 */
package com.bytedance.live.sdk.player.logic.link;

import com.bytedance.live.sdk.player.logic.link.vo.LinkUserMediaStatus;
import com.bytedance.live.sdk.player.model.vo.server.LayoutUser;

import java.util.List;

/**
 * 链麦事件listener的适配器，方便使用方选择性的处理链麦事件
 */
public class AudienceLinkEventListenerAdapter implements IAudienceLinkEventListener {
    @Override
    public void onServerAudienceLinkEnableChanged(boolean enable) {


    }

    @Override
    public void onAudienceLinkStateChanged(AudienceLinkState oldState, AudienceLinkState newState) {

    }

    @Override
    public void onLocalAudioPushEnableChanged(boolean enable) {

    }

    @Override
    public void onLocalVideoPushEnableChanged(boolean enable) {

    }

    /**
     * Empty here; a subclass that draws the layout gets either the full sorted user list with
     * needReDraw true or only the changed users with needReDraw false.
     */
    @Override
    public void onLinkLayoutResultChanged(int layout, List<LayoutUser> layoutUsers, boolean needReDraw) {

    }

    @Override
    public void onLinkActiveUserChanged(String userId) {

    }

    @Override
    public void onLinkUserMediaStatusChanged(LinkUserMediaStatus userMediaStatus) {

    }

    @Override
    public void onUserNickNameChanged(String userId, String newNickName) {

    }

    @Override
    public void onFirstGetLayoutData() {

    }
}
