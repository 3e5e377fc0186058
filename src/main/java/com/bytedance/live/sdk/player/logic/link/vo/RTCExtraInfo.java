package com.bytedance.live.sdk.player.logic.link.vo;

/** The RTC room's extra info on a room state change: join_type 0 is the first join, 1 a rejoin. */
public class RTCExtraInfo {
    private int join_type;
    private int elapsed;

    public int getJoin_type() {
        return join_type;
    }

    public void setJoin_type(int join_type) {
        this.join_type = join_type;
    }

    public int getElapsed() {
        return elapsed;
    }
}
