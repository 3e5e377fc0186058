package com.bytedance.live.sdk.player.logic.link.event;

import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType;
import com.bytedance.live.sdk.player.logic.link.IAudienceLinkEvent;

/** An event of one type, always handled. */
abstract class AudienceLinkEvent implements IAudienceLinkEvent {
    private final AudienceLinkEventType mType;

    AudienceLinkEvent(AudienceLinkEventType type) {
        mType = type;
    }

    @Override
    public AudienceLinkEventType getEventType() {
        return mType;
    }

    @Override
    public boolean shouldHandle() {
        return true;
    }
}
