package com.bytedance.live.sdk.player.model.vo.response;

import com.bytedance.live.sdk.player.model.vo.server.LinkStatusResult;

public class LinkAudienceStatusGetResponse extends BaseResponse {
    private LinkStatusResult Result;

    public LinkStatusResult getResult() {
        return Result;
    }

    public void setResult(LinkStatusResult result) {
        Result = result;
    }
}
