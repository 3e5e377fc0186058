// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.engine;

import com.ss.avframework.buffer.VideoFrame;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack {
    private final String mId;
    private final List<VideoSink> mSinks = new CopyOnWriteArrayList<>();
    private VideoProcessor mProcessor;

    protected VideoTrack(String id) {
        mId = id;
    }

    public String id() {
        return mId;
    }

    public void addVideoSink(VideoSink sink) {
        if (sink != null && !mSinks.contains(sink)) {
            mSinks.add(sink);
        }
    }

    public void removeVideoSink(VideoSink sink) {
        mSinks.remove(sink);
    }

    public boolean containVideoSink(VideoSink sink) {
        return mSinks.contains(sink);
    }

    public void setVideoProcessor(VideoProcessor processor) {
        mProcessor = processor;
    }

    // Hands a frame to every sink as it is (no processing is applied).
    protected void deliverFrame(VideoFrame frame) {
        for (VideoSink sink : mSinks) {
            sink.onFrameOnJava(frame);
        }
    }

    public void release() {
        mSinks.clear();
        mProcessor = null;
    }
}
