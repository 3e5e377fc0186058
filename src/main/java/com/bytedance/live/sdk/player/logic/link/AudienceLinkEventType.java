package com.bytedance.live.sdk.player.logic.link;

/** The events that move the co-hosting state machine. */
public enum AudienceLinkEventType {
    REGISTERED,
    RECOVER_UNLINK,
    RECOVER_RING,
    RECOVER_LINK,
    RING,
    LINK,
    UNLINK,
    JOIN_SERVER_ROOM_SUCCESS,
    GET_RTC_TOKEN_SUCCESS,
    JOIN_RTC_ROOM_SUCCESS
}
