/*
 * Loads an audio waveform summary through a native thumbnail object tied to a shared cache. The
 * native object exists only when a valid cache is given; otherwise every query returns 0, false or
 * null. Native code reports analysis progress through progressChangedFromJni, which posts to the
 * main looper so the listener runs on the main thread. release frees the native object at most
 * once, and finalize calls it too.
 */
package com.quaveren.sxedit;

import android.os.Handler;
import android.os.Looper;

public class SXAudioThumbnail {
    private long mNativeThumbnail;
    private String mAudioPath;
    private Handler mMainHandler;
    private OnAnalysisProgressChangedListener onAnalysisProgressChangedListener;

    /**
     * 解析音频波形
     *
     * @param audioPath 音频路径
     * @param thumbCache {@link SXAudioThumbnailCache}, nullable
     */
    public SXAudioThumbnail(String audioPath, SXAudioThumbnailCache thumbCache) {
        mAudioPath = audioPath;
        // With a null or released cache, the handle stays 0, isValid returns false and
        // mMainHandler stays null.
        if (thumbCache != null && thumbCache.isValid()) {
            mMainHandler = new Handler(Looper.getMainLooper());
            // Passes this object so native code can call progressChangedFromJni on it.
            mNativeThumbnail = nInitThumbnail(audioPath, thumbCache.mNativeThumbCache, this);
        }
    }

    public boolean isValid() {
        return mNativeThumbnail != 0;
    }

    /**
     * 获取波形解析进度
     *
     * @return 进度
     */
    public float getProgress() {
        if (isValid()) {
            return nGetProgress(mNativeThumbnail);
        }
        return 0;
    }

    /**
     * 是否全部加载
     */
    public boolean isFullyLoaded() {
        if (isValid()) {
            return nIsFollyLoaded(mNativeThumbnail);
        }
        return false;
    }

    /**
     * 获取指定范围的音频数据
     *
     * @param channelIndex 通道索引
     * @param fromSeconds  开始时间
     * @param toSeconds    结束时间
     * @return data
     */

    public int[] getThumbData(int channelIndex, double fromSeconds, double toSeconds) {
        // Reversed ranges are rejected; from 5 to 2 seconds returns null without a native call,
        // while equal times are allowed.
        if (isValid() && toSeconds >= fromSeconds) {
            return nGetThumbData(mNativeThumbnail, channelIndex, fromSeconds, toSeconds);
        }
        return null;
    }

    /**
     * 获取时长
     *
     * @return 时长
     */
    public float getDuration() {
        if (isValid()) {
            return nDuration(mNativeThumbnail);
        }
        return 0;
    }

    /**
     * 音频路径
     *
     * @return 路径
     */
    public String getAudioPath() {
        return mAudioPath;
    }

    public void setOnAnalysisProgressChangedListener(OnAnalysisProgressChangedListener callback) {
        onAnalysisProgressChangedListener = callback;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Clearing the listener first means progress updates already posted to the main thread do
        // nothing.
        onAnalysisProgressChangedListener = null;
        if (mNativeThumbnail != 0) {
            nReleaseThumb(mNativeThumbnail);
            // Zeroing the handle makes a repeated release or a later finalize do nothing, and
            // later queries return the invalid defaults.
            mNativeThumbnail = 0;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        release();
    }

    /**
     * Called from native code; mMainHandler is set in the constructor together with the native
     * handle, so it exists whenever the native side can call here.
     */
    private void progressChangedFromJni(final float progress) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the runnable runs, so removing or replacing it after
                // posting takes effect.
                if (onAnalysisProgressChangedListener != null) {
                    onAnalysisProgressChangedListener.onAnalysisProgressChanged(progress);
                }
            }
        });
    }

    private native static long nInitThumbnail(String audioPath, long thumbCache, SXAudioThumbnail owner);

    private native static boolean nIsFollyLoaded(long thumbnail);

    private native static float nGetProgress(long thumbnail);

    private native static int[] nGetThumbData(long thumbnail, int channelIndex, double startTime, double endTime);

    private native static float nDuration(long thumbnail);

    private native static void nReleaseThumb(long thumbnail);

    public interface OnAnalysisProgressChangedListener {
        void onAnalysisProgressChanged(float progress);
    }
}
