package com.bytedance.live.sdk.player.logic.link.event;

import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType;

public class RecoverLinkEvent extends AudienceLinkEvent {
    public RecoverLinkEvent() {
        super(AudienceLinkEventType.RECOVER_LINK);
    }
}
