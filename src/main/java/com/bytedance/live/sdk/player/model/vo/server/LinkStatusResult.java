/*
 * Wraps a single link status code; the four constants name codes 0 to 3, and the setter stores any
 * int without checking it against them.
 */
package com.bytedance.live.sdk.player.model.vo.server;

public class LinkStatusResult extends BaseResult {

    public static final int LINK_STATUS_UNLINK = 0;
    public static final int LINK_STATUS_LINK_REQUESTING = 1;
    public static final int LINK_STATUS_LINK_ALLOWED = 2;
    public static final int LINK_STATUS_IN_LINK = 3;
    private int LinkStatus;

    public int getLinkStatus() {
        return LinkStatus;
    }

    public void setLinkStatus(int linkStatus) {
        LinkStatus = linkStatus;
    }

}
