// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.mixer;

import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.engine.VideoSink;
import com.ss.avframework.utils.TEBundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

// Composes nothing: frames of the origin track are passed to the sinks as they are.
public class VideoMixer {
    public static class VideoMixerDescription {
        private final boolean mVisible;

        private VideoMixerDescription(boolean visible) {
            mVisible = visible;
        }

        public static VideoMixerDescription INVISIABLE() {
            return new VideoMixerDescription(false);
        }
    }

    private final Map<Integer, VideoMixerDescription> mTracks = new HashMap<>();
    private final List<VideoSink> mSinks = new CopyOnWriteArrayList<>();
    private TEBundle mParameter = new TEBundle();
    private int mNextTrackId;
    private int mOriginTrackIndex = -1;
    private volatile boolean mEnable;

    public void getParameter(TEBundle out) {
    }

    public void setParameter(TEBundle parameter) {
        mParameter = new TEBundle(parameter);
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void addVideoSink(VideoSink sink) {
        if (sink != null && !mSinks.contains(sink)) {
            mSinks.add(sink);
        }
    }

    public void removeVideoSink(VideoSink sink) {
        mSinks.remove(sink);
    }

    public synchronized void release() {
        mEnable = false;
        mSinks.clear();
        mTracks.clear();
    }

    public synchronized int createTrack(VideoMixerDescription description) {
        int id = mNextTrackId++;
        mTracks.put(id, description);
        return id;
    }

    public synchronized void updateDescription(int trackId, VideoMixerDescription description) {
        if (mTracks.containsKey(trackId)) {
            mTracks.put(trackId, description);
        }
    }

    public synchronized void removeTrack(int trackId) {
        mTracks.remove(trackId);
        if (mOriginTrackIndex == trackId) {
            mOriginTrackIndex = -1;
        }
    }

    public synchronized void setOriginTrackIndex(int trackId) {
        mOriginTrackIndex = trackId;
    }

    public void mixFrame(int trackId, VideoFrame frame) {
        if (!mEnable || trackId != mOriginTrackIndex) {
            return;
        }
        for (VideoSink sink : mSinks) {
            sink.onFrameOnJava(frame);
        }
    }
}
