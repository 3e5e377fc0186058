package com.bytedance.live.sdk.player.listener;

import org.json.JSONObject;

/** What the room server tells its page: room data loaded or failed, and player/room state changes. */
public interface ITVULiveRoomServerListener {
    void onGetRoomDataSuccess(JSONObject result);

    void onGetRoomDataFailed(int code, String msg);

    void onSpeedButtonDidTouch();

    void onReplayButtonDidTouch();

    void playerStatusChange(int statusCode);

    void liveRoomStatusChange(int statusCode);

    void onFullScreenChange();
}
