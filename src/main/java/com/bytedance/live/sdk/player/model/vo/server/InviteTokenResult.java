/*
 * Result that adds an inviter's name and token, as two plain strings, to what BaseResult carries;
 * both stay null until set.
 */
package com.bytedance.live.sdk.player.model.vo.server;

public class InviteTokenResult extends BaseResult {

    private String InviterName;
    private String InviterToken;

    public InviteTokenResult() {
    }

    public String getInviterName() {
        return InviterName;
    }

    public void setInviterName(String inviterName) {
        InviterName = inviterName;
    }

    public String getInviterToken() {
        return InviterToken;
    }

    public void setInviterToken(String inviterToken) {
        InviterToken = inviterToken;
    }
}
