package com.bytedance.live.sdk.player.view.tvuSinglePlay;

/** Play settings of the single player view; every kind auto-plays and loops unless changed. */
public class PlayConfig {
    public boolean isLiveAutoPlay = true;
    public boolean isForeShowAutoPlay = true;
    public boolean isForeShowLoop = true;
    public boolean isPlayBackAutoPlay = true;
    public boolean isPlayBackLoop = true;
}
