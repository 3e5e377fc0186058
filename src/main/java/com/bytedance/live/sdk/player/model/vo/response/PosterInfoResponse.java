package com.bytedance.live.sdk.player.model.vo.response;

import com.bytedance.live.sdk.player.model.vo.server.PosterInfoResult;

public class PosterInfoResponse extends BaseResponse {
    private PosterInfoResult Result;

    public PosterInfoResult getResult() {
        return Result;
    }

    public void setResult(PosterInfoResult result) {
        Result = result;
    }
}
