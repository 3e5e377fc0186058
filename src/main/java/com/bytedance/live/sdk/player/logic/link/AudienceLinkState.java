package com.bytedance.live.sdk.player.logic.link;

/** Where the audience member stands in co-hosting (linking with the host). */
public enum AudienceLinkState {
    /** Not known yet: the last status is asked of the server after registering. */
    UNKNOWN,
    /** Not linked. */
    UNLINKED,
    /** Asked to link, waiting for the host to accept. */
    RINGING,
    /** Accepted: entering the server room, getting the RTC token, joining the RTC room. */
    LINKING,
    /** In the RTC room with the host. */
    LINKED
}
