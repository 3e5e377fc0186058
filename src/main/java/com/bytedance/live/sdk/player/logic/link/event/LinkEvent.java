package com.bytedance.live.sdk.player.logic.link.event;

import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType;

public class LinkEvent extends AudienceLinkEvent {
    public LinkEvent() {
        super(AudienceLinkEventType.LINK);
    }
}
