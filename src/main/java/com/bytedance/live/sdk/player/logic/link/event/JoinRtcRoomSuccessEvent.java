package com.bytedance.live.sdk.player.logic.link.event;

import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType;

public class JoinRtcRoomSuccessEvent extends AudienceLinkEvent {
    public JoinRtcRoomSuccessEvent() {
        super(AudienceLinkEventType.JOIN_RTC_ROOM_SUCCESS);
    }
}
