/*
 * Receives the Activity when the exit-live-room control is clicked.
 */
package com.bytedance.live.sdk.player.listener;

import android.app.Activity;

/**
 * 直播间操作回调
 */
public interface LiveRoomActionListener {
    void onClickExitLiveRoom(Activity activity);
}
