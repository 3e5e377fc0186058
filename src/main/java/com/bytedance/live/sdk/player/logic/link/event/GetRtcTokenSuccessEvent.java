package com.bytedance.live.sdk.player.logic.link.event;

import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType;

/** The RTC token arrived; joining the RTC room uses it. */
public class GetRtcTokenSuccessEvent extends AudienceLinkEvent {
    private final String mToken;

    public GetRtcTokenSuccessEvent(String token) {
        super(AudienceLinkEventType.GET_RTC_TOKEN_SUCCESS);
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
