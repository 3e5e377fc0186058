package com.bytedance.live.sdk.player.logic.link.event;

import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType;

public class RingEvent extends AudienceLinkEvent {
    public RingEvent() {
        super(AudienceLinkEventType.RING);
    }
}
