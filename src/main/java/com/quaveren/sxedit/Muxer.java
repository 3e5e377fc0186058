/*
 * Wraps a native muxer handle created for an output path, and each method forwards that handle to
 * a native call. Encoders add the video track, pass codec config data and write frames, then call
 * release. release frees the native muxer and wakes any thread blocked in awaitRelease, so another
 * thread can wait for encoding to finish.
 */
package com.quaveren.sxedit;

import java.nio.ByteBuffer;

class Muxer {
    private long mNativeMuxer;
    /**
     * Guarded by this object's monitor; it becomes true only after the native release returns.
     */
    private boolean released = false;

    Muxer(String path) {
        mNativeMuxer = nInitMuxer(path);
    }

    void addVideoTrack(int width, int height) {
        nAddVideoTrack(mNativeMuxer, width, height);
    }

    void setVideoExtraData(ByteBuffer buffer, int size) {
        nSetVideoExtraData(mNativeMuxer, buffer, size);
    }

    void writeVideoFrame(ByteBuffer buffer, int length, boolean keyframe, long timestamp) {
        nWriteVideoFrame(mNativeMuxer, buffer, length, keyframe, timestamp);
    }

    public void release() {
        // The native release finishes before the flag is set, so awaitRelease returns only after
        // the muxer is freed.
        nRelease(mNativeMuxer);
        synchronized (this) {
            released = true;
            notifyAll();
        }
    }

    void awaitRelease() {
        synchronized (this) {
            // The loop guards against spurious wakeups; an interrupt is logged and waiting
            // resumes.
            while (!released) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    long getNativeMuxer() {
        return mNativeMuxer;
    }

    private static native long nInitMuxer(String path);

    private static native void nAddVideoTrack(long nativeMuxer, int width, int height);

    private static native void nSetVideoExtraData(long nativeMuxer, ByteBuffer buffer, int size);

    private static native void nWriteVideoFrame(long nativeMuxer, ByteBuffer buffer, int length, boolean keyframe, long timestamp);

    private static native void nRelease(long nativeMuxer);
}
