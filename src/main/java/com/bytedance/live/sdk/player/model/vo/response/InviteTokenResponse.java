package com.bytedance.live.sdk.player.model.vo.response;

import com.bytedance.live.sdk.player.model.vo.server.InviteTokenResult;

public class InviteTokenResponse extends BaseResponse {
    private InviteTokenResult Result;

    public InviteTokenResult getResult() {
        return Result;
    }

    public void setResult(InviteTokenResult result) {
        Result = result;
    }
}
