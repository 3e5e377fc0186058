/*
 * Owns a native cache that holds up to a given number of audio waveform thumbnails.
 * SXAudioThumbnail reads the package-visible handle to bind itself to this cache. removeThumb
 * drops one file's entry, and release frees the native cache at most once, also from finalize.
 */
package com.quaveren.sxedit;

public class SXAudioThumbnailCache {
    /**
     * Package-visible so SXAudioThumbnail can pass it to native code; 0 means the cache was never
     * created or has been released.
     */
    long mNativeThumbCache;

    /**
     * 波形缓存类
     * @param maxNumThumbsToStore 缓存最大数
     */
    public SXAudioThumbnailCache(int maxNumThumbsToStore) {
        mNativeThumbCache = nInitAudioThumbCache(maxNumThumbsToStore);
    }

    /**
     * 移除缓存
     * @param filePath 音频文件路径
     */
    public void removeThumb(String filePath) {
        if (isValid()) {
            nRemoveThumb(mNativeThumbCache, filePath);
        }
    }

    public boolean isValid() {
        return mNativeThumbCache != 0;
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mNativeThumbCache != 0) {
            nReleaseCache(mNativeThumbCache);
            // After this, isValid returns false, new thumbnails get no native object and
            // removeThumb does nothing.
            mNativeThumbCache = 0;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        release();
    }

    private native static long nInitAudioThumbCache(int maxNumThumbsToStore);

    private native static void nRemoveThumb(long thumbCache, String filePath);

    private native static void nReleaseCache(long thumbCache);

}
