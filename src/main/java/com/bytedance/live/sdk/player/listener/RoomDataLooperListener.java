/*
 * Callback that receives an ActivityResponse when fetching room data succeeds.
 */
package com.bytedance.live.sdk.player.listener;

import com.bytedance.live.sdk.player.model.vo.generate.ActivityResponse;

public interface RoomDataLooperListener {
    void onGetDataSuccess(ActivityResponse activityResponse);
}
