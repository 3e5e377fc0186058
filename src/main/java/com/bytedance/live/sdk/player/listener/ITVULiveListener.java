package com.bytedance.live.sdk.player.listener;

import com.ss.videoarch.liveplayer.ILiveListener;

import org.json.JSONObject;

/** The live player's listener with the room's extra callbacks. */
public interface ITVULiveListener extends ILiveListener {
    void onAbrSwitch(String streamId);

    void onMonitorLog(JSONObject json);

    void onLiveStateResponse(int state);
}
