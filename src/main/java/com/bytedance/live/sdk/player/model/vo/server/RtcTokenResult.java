/*
 * Result carrying one RTC token string; the field is package-private, so code in this package can
 * also reach it directly.
 */
package com.bytedance.live.sdk.player.model.vo.server;

public class RtcTokenResult extends BaseResult{
    String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
