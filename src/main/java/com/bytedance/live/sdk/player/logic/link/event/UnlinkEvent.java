package com.bytedance.live.sdk.player.logic.link.event;

import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType;

/** Leave co-hosting; the reason (may be null) is logged when a linked session ends. */
public class UnlinkEvent extends AudienceLinkEvent {
    private final String mReason;

    public UnlinkEvent() {
        this(null);
    }

    public UnlinkEvent(String reason) {
        super(AudienceLinkEventType.UNLINK);
        mReason = reason;
    }

    public String getReason() {
        return mReason;
    }
}
