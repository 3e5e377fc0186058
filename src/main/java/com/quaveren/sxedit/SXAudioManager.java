/*
 * Wraps a native audio manager handle supplied by the caller. Each method forwards that handle to
 * a static native call, so duration, playback position and output format all come from native
 * state. This class neither creates nor frees the handle.
 */
package com.quaveren.sxedit;

public class SXAudioManager {
    private long mNativeAudioManager;

    public SXAudioManager(long nativeAudioManager) {
        // Stored as given without any check, so a zero handle reaches every native call.
        mNativeAudioManager = nativeAudioManager;
    }

    /**
     * 设置duration
     *
     * @param duration 时长
     */
    public void setDuration(double duration) {
        // Sets the timeline length kept natively. getDuration reads it back, while
        // getMaxTrackOutPoint reports the largest clip out point across tracks, which can differ.
        nSetDuration(mNativeAudioManager, duration);
    }

    /**
     * 获取duration
     *
     * @return duration
     */
    public double getDuration() {
        return nDuration(mNativeAudioManager);
    }

    /**
     * 获取轨道中最大的素材outpoint
     *
     * @return double 时长
     */
    public double getMaxTrackOutPoint() {
        return nMaxTrackOutPoint(mNativeAudioManager);
    }

    /**
     * 控制播放指定位置
     *
     * @param time 时间
     */
    public void seek(double time) {
        // The position is applied natively; getCurrentTime then reports the playback time from
        // native state.
        nSeek(mNativeAudioManager, time);
    }

    /**
     * 获取当前播放时间
     *
     * @return double 当前播放时间
     */
    public double getCurrentTime() {
        return nCurrentTime(mNativeAudioManager);
    }

    /**
     * 获取输出采样率
     * @return double
     */
    public double getOutputSampleRate() { return nOutputSampleRate(mNativeAudioManager); }

    /**
     * 获取通道数量
     * @return int
     */
    public int getOutputChannelCount() { return nOutputChannelCount(mNativeAudioManager); }

    native static void nSetDuration(long nativeManager, double duration);

    native static double nDuration(long nativeManager);

    native static double nMaxTrackOutPoint(long nativeManager);

    native static void nSeek(long nativeManager, double time);

    native static double nCurrentTime(long nativeManager);

    native static void nStop(long nativeManager);

    native static double nOutputSampleRate(long nativeManager);

    native static int nOutputChannelCount(long nativeManager);
}
