/*
 * Base for response objects, holding only the ResponseMetadata block; the no-argument constructor
 * leaves it null until setResponseMetadata is called.
 */
package com.bytedance.live.sdk.player.model.vo.response;

import com.bytedance.live.sdk.player.model.vo.generate.ResponseMetadata;

public class BaseResponse {
    private ResponseMetadata ResponseMetadata;

    public BaseResponse() {
    }

    public ResponseMetadata getResponseMetadata() {
        return ResponseMetadata;
    }

    public void setResponseMetadata(ResponseMetadata responseMetadata) {
        ResponseMetadata = responseMetadata;
    }
}
