// Stand-in for the Douyin open SDK (not served by any registry): an authorization request.
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;

public final class Authorization {
    private Authorization() {
    }

    public static class Request extends BaseReq {
        public String scope;
        public String state;
    }
}
