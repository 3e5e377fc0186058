/*
 * Result carrying a single H5 share address string, null until set.
 */
package com.bytedance.live.sdk.player.model.vo.server;

public class ShareUrlResult extends BaseResult{
    private String H5Address;

    public String getH5Address() {
        return H5Address;
    }

    public void setH5Address(String h5Address) {
        H5Address = h5Address;
    }
}
