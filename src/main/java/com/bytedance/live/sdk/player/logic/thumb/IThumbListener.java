package com.bytedance.live.sdk.player.logic.thumb;

/** Told the room's thumb-up count. */
public interface IThumbListener {
    void onGetThumbCount(int thumbCount);
}
