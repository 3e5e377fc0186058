// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.livestreamv2;

import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.engine.VideoSink;
import com.ss.avframework.livestreamv2.core.LiveCore;

public class TextureFrameAvailableSink extends VideoSink {
    private LiveCore.ILiveCoreVideoFrameAvailableListener mListener;

    public void setListener(LiveCore.ILiveCoreVideoFrameAvailableListener listener) {
        mListener = listener;
    }

    public LiveCore.ILiveCoreVideoFrameAvailableListener getListener() {
        return mListener;
    }

    @Override
    protected void onFrame(VideoFrame videoFrame) {
    }

    @Override
    protected void OnDiscardedFrame() {
    }
}
