// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.capture.video;

import com.ss.avframework.buffer.VideoFrame;

public abstract class VideoCapturer {
    public interface VideoCapturerObserver {
        void onVideoCapturerStarted();

        void onVideoCapturerStoped();

        void onVideoCapturerError(int code, Exception e);

        void onVideoCaptureInfo(int code, String msg);
    }

    private int mAdaptedWidth;
    private int mAdaptedHeight;
    private int mAdaptedFps;

    public abstract void start(int width, int height, int fps);

    public abstract void stop();

    public abstract int status();

    // Frames handed in by a capturer go to no encoder; 0 tells the caller the frame was taken.
    protected int onFrame(VideoFrame.Buffer buffer, int width, int height, int rotation, long timestampUs) {
        return 0;
    }

    public void adaptOutputFormat(int width, int height, int fps, boolean sendSignal) {
        mAdaptedWidth = width;
        mAdaptedHeight = height;
        mAdaptedFps = fps;
    }

    public void release() {
    }
}
