package com.bytedance.live.sdk.player.model.vo.response;

import com.bytedance.live.sdk.player.model.vo.server.UpdateLinkUserEnterStatusResult;

public class UpdateLinkUserEnterStatusResponse extends BaseResponse {
    private UpdateLinkUserEnterStatusResult Result;

    public UpdateLinkUserEnterStatusResult getResult() {
        return Result;
    }

    public void setResult(UpdateLinkUserEnterStatusResult result) {
        Result = result;
    }
}
