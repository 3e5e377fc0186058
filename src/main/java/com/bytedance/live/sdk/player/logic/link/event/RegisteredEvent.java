package com.bytedance.live.sdk.player.logic.link.event;

import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType;

public class RegisteredEvent extends AudienceLinkEvent {
    public RegisteredEvent() {
        super(AudienceLinkEventType.REGISTERED);
    }
}
