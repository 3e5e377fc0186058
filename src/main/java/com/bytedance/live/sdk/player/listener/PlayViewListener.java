package com.bytedance.live.sdk.player.listener;

import android.util.Pair;

import com.bytedance.live.sdk.player.model.vo.generate.PullStreamUrl;
import com.bytedance.live.sdk.player.model.vo.generate.Replay;

import java.util.List;

/**
 * 播放器数据改变监听类
 */
public interface PlayViewListener {
    /**
     * 直播拉流地址变化
     */
    void onLiveDataChanged(List<PullStreamUrl> streamUrls);

    /**
     * 拉流线路变化
     */
    void onLineIdChanged();

    /**
     * 回放数据变化
     */
    void onReplayDataChanged(List<Replay> replays);

    /**
     * VodId变化
     */
    void onVidChanged();

    /**
     * 视频分辨率宽高
     */
    void onVideoSizeChanged(Pair<Integer, Integer> pair);

    /**
     * 可播放标记
     */
    void onPlayableStatusChanged(int playableStatus);

    /**
     * 播放状态标记
     */
    void onPlayingStatusChanged(boolean isPlaying);
}
