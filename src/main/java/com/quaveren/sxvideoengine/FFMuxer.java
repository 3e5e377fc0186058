/*
 * Hands encoded audio and video packets and codec extra data to a native muxer opened for the
 * given URL. The constructor creates the muxer and keeps its handle, each write forwards through
 * that handle, and release hands it back to native code.
 */
package com.quaveren.sxvideoengine;

import java.nio.ByteBuffer;

class FFMuxer {
    private long mNativeMuxer;

    FFMuxer(String url) {
        mNativeMuxer = nInitMuxer(url);
    }

    private native long nInitMuxer(String url);

    /**
     * Returns fixed stream indices without calling the native add-stream methods: 0 here and 1 for
     * audio. Writes choose the stream by their isVideo flag.
     */
    int addVideoStream(int width, int height) {
        return 0;
    }

    int addAudioStream() {
        return 1;
    }

    void writeExtraData(boolean isVideo, ByteBuffer extraData, int size) {
        nWriteExtraData(mNativeMuxer, isVideo, extraData, size);
    }

    void writeEncodedData(ByteBuffer data, int size, boolean isVideo, boolean keyFrame, long pts, long dts, int duration) {
        nWriteEncodedData(mNativeMuxer, data, size, isVideo, keyFrame, pts, dts, duration);
    }

    void release() {
        nRelease(mNativeMuxer);
    }

    long getNativeMuxer() {
        return mNativeMuxer;
    }

    public void setHasAudio(boolean hasAudio) {
        nSetHasAudio(mNativeMuxer, hasAudio);
    }

    private native void nSetHasAudio(long mNativeMuxer, boolean hasAudio);

    private native void nRelease(long mNativeMuxer);

    private native void nWriteEncodedData(long mNativeMuxer, ByteBuffer data, int size, boolean isVideo, boolean keyFrame, long pts, long dts, int duration);

    private native void nWriteExtraData(long mNativeMuxer, boolean isVideo, ByteBuffer extraData, int size);

    private native int nAddVideoStream(long mNativeMuxer, int width, int height);

    private native int nAddAudioStream(long mNativeMuxer);
}
