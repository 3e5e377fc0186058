package com.bytedance.live.sdk.player.logic.data;

/** Life-cycle state of a room page, kept by {@link PageShowState}. */
public enum PageState {
    CREATED,
    RESUMED,
    PAUSED,
    DESTROYED
}
