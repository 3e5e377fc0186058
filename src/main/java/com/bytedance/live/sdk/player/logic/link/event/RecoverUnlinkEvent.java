package com.bytedance.live.sdk.player.logic.link.event;

import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType;

public class RecoverUnlinkEvent extends AudienceLinkEvent {
    public RecoverUnlinkEvent() {
        super(AudienceLinkEventType.RECOVER_UNLINK);
    }
}
