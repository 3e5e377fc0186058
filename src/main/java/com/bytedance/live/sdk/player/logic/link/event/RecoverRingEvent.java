package com.bytedance.live.sdk.player.logic.link.event;

import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType;

public class RecoverRingEvent extends AudienceLinkEvent {
    public RecoverRingEvent() {
        super(AudienceLinkEventType.RECOVER_RING);
    }
}
