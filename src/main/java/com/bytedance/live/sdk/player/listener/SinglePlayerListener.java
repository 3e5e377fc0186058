/*
 * Callbacks a single player view receives: status and UI-state changes, size changes shared by
 * both engines, then live-engine and on-demand-engine events, each group under its own comment.
 * SinglePlayerFusionListener calls only the size, live and on-demand callbacks, not the cover,
 * init, status, stalling, room or resolution ones.
 */
package com.bytedance.live.sdk.player.listener;

import com.ss.videoarch.liveplayer.log.LiveError;

public interface SinglePlayerListener {
    void coverImageVisibleChanged(boolean visible);

    // 播放器是否初始化完成
    void initFinished(boolean error);

    void playErrorStatusChanged(boolean isError);

    void playableStatusChanged(int playStatus);

    void playStatusChanged(int playStatus);

    void stallingStatusChanged(boolean stalling);

    // 播放器通用回调
    void sizeChanged(int width, int height);

    // fusion播放器回调
    void livePrepared();

    void liveErrorOccurred(LiveError error);

    void liveFirstFrameRendered(boolean render);

    void liveCompletion();

    //直播房间状态回调
    void liveRoomStatusChanged(int roomStatus);

    //分辨率变化回调
    void resolutionInfoChanged(String[] resolutionArrays, String refer);

    // 点播播放器回调
    void vodPrepared();

    void vodErrorOccurred(com.ss.ttvideoengine.utils.Error error);

    void vodRenderStarted();

    void vodCompletion();

    void vodCurPlayTimeChanged(int playTime);

    void vodDurationChanged(int duration);

    /**
     * Receives the seek position that SinglePlayerFusionListener passes on unchanged from
     * onVodAutoSeekByHistory.
     */
    void vodAutoSeekPreviousTime(int seekTime);
}
