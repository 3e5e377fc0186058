/*
 * Holds the settings the single player view reads once in init: the activity id and token, how the
 * play address is authorised, the client listener, and playback flags that start from a default
 * PlayConfig.
 */
package com.bytedance.live.sdk.player.view.tvuSinglePlay;

import com.bytedance.live.sdk.player.TVULiveRoom;
import com.bytedance.live.sdk.player.listener.SinglePlayerListener;

/**
 * 标准播放器初始化配置
 */
public class InitConfig {
    /**
     * 活动id
     */
    public long activityId;
    /**
     * 业务ID
     */
    public String token;
    /**
     * 播放地址授权方式
     */
    public TVULiveRoom.TVURoomAuthMode authMode;
    /**
     * 播放状态信息接口
     */
    public SinglePlayerListener singlePlayerListener;
    /**
     * 播放设置
     */
    public PlayConfig playConfig = new PlayConfig();

    public InitConfig(long activityId, String token, TVULiveRoom.TVURoomAuthMode authMode, SinglePlayerListener singlePlayerListener) {
        this.activityId = activityId;
        this.token = token;
        this.authMode = authMode;
        this.singlePlayerListener = singlePlayerListener;
    }

    /**
     * Replaces the default PlayConfig. This must be called before the config is passed to init,
     * which copies the flags once and never reads them again.
     */
    public void setPlayConfig(PlayConfig playConfig){
        this.playConfig = playConfig;
    }
}
