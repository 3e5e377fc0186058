package com.bytedance.live.sdk.player.logic.link;

public interface IAudienceLinkEvent {
    AudienceLinkEventType getEventType();

    /** False leaves the event unhandled whatever the state. */
    boolean shouldHandle();
}
