// Stand-in for the Aliyun player SDK (AliyunPlayer; not served by any registry): keeps the source and settings the app gives it and reports the states its calls lead to; loads, decodes and plays nothing.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mClearFrameWhenStop = false;
    public boolean mDisableVideo = false;
    public int mPositionTimerIntervalMs = 500;
    public int mHighBufferDuration = 3000;
    public int mMaxBufferDuration = 50000;
}
