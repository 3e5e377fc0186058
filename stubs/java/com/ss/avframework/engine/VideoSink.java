// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.engine;

import com.ss.avframework.buffer.VideoFrame;

public abstract class VideoSink {
    protected abstract void onFrame(VideoFrame videoFrame);

    protected abstract void OnDiscardedFrame();

    public void onFrameOnJava(VideoFrame videoFrame) {
        onFrame(videoFrame);
    }

    public void release() {
    }
}
