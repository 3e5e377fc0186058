/*
 * Holds a live player and a video engine for subclasses, plus three mutually exclusive state
 * flags. Setting video, live or end to true clears the other two. Setting one to false leaves the
 * others untouched, so all three can be false at once.
 */
package com.bytedance.live.sdk.player;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.videoarch.liveplayer.ILivePlayer;

/**
 * 用于保存状态
 */
public class BasePlayer {

    protected ILivePlayer mLivePlayer;
    protected TTVideoEngine mTTVideoEngine;

    protected boolean mIsVideo;
    protected boolean mIsLive;
    protected boolean mIsEnd;

    public ILivePlayer getLivePlayer() {
        return mLivePlayer;
    }

    public TTVideoEngine getTTVideoEngine() {
        return mTTVideoEngine;
    }

    public void setIsVideo(boolean isVideo) {
        // Example: after setIsLive(true), calling setIsVideo(true) leaves isVideo true and isLive
        // false.
        if (isVideo) {
            mIsLive = mIsEnd = false;
        }
        mIsVideo = isVideo;
    }

    public void setIsLive(boolean isLive) {
        if (isLive) {
            mIsVideo = mIsEnd = false;
        }
        mIsLive = isLive;
    }

    /**
     * Ending playback clears both the video and live flags.
     */
    public void setIsEnd(boolean isEnd) {
        if (isEnd) {
            mIsVideo = mIsLive = false;
        }
        mIsEnd = isEnd;
    }

    public boolean isVideo() {
        return mIsVideo;
    }

    public boolean isLive() {
        return mIsLive;
    }

    public boolean isEnd() {
        return mIsEnd;
    }
}
