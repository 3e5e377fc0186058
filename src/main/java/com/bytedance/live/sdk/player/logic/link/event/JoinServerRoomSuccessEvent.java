package com.bytedance.live.sdk.player.logic.link.event;

import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType;

public class JoinServerRoomSuccessEvent extends AudienceLinkEvent {
    public JoinServerRoomSuccessEvent() {
        super(AudienceLinkEventType.JOIN_SERVER_ROOM_SUCCESS);
    }
}
