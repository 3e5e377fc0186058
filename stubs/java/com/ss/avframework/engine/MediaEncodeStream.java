// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.engine;

import com.ss.avframework.mixer.VideoMixer;
import com.ss.avframework.statics.StaticsReport;
import com.ss.avframework.utils.TEBundle;

import java.util.ArrayList;
import java.util.List;

public class MediaEncodeStream {
    public interface Observer {
        void onMediaEncodeStreamEvent(int event, int arg1, long arg2, String arg3);
    }

    private final List<Transport> mTransports = new ArrayList<>();
    private final List<Object> mTracks = new ArrayList<>();
    private final VideoMixer mVideoMixer = new VideoMixer();
    private TEBundle mParameter = new TEBundle();
    private Observer mObserver;
    private String mOriginVideoTrack;
    private String mOriginAudioTrack;
    private boolean mAddCropInfo;
    private int mEstimateTimeInterval;
    private boolean mStarted;

    MediaEncodeStream(Transport transport) {
        if (transport != null) {
            mTransports.add(transport);
        }
    }

    public TEBundle getParameter() {
        return new TEBundle(mParameter);
    }

    public void setParameter(TEBundle parameter) {
        mParameter = new TEBundle(parameter);
    }

    public VideoMixer getVideoMixer() {
        return mVideoMixer;
    }

    public synchronized void addTrack(VideoTrack track) {
        if (track != null && !mTracks.contains(track)) {
            mTracks.add(track);
        }
    }

    public synchronized void addTrack(AudioTrack track) {
        if (track != null && !mTracks.contains(track)) {
            mTracks.add(track);
        }
    }

    public synchronized void removeTrack(VideoTrack track) {
        mTracks.remove(track);
    }

    public synchronized void removeTrack(AudioTrack track) {
        mTracks.remove(track);
    }

    public void setOriginVideoTrack(String trackId) {
        mOriginVideoTrack = trackId;
    }

    public void setOriginAudioTrack(String trackId) {
        mOriginAudioTrack = trackId;
    }

    public void setIsAddCropInfo(boolean add) {
        mAddCropInfo = add;
    }

    public void registerObserver(Observer observer) {
        mObserver = observer;
    }

    public void setEstimateTimeInterval(int intervalMs) {
        mEstimateTimeInterval = intervalMs;
    }

    public synchronized void addTransport(Transport transport) {
        if (transport != null && !mTransports.contains(transport)) {
            mTransports.add(transport);
        }
    }

    public synchronized void removeTransport(Transport transport) {
        mTransports.remove(transport);
    }

    // Encodes nothing: only the running state is kept.
    public void start() {
        mStarted = true;
    }

    public void stop() {
        mStarted = false;
    }

    public void getStaticsReport(StaticsReport report) {
    }

    public synchronized void release() {
        mStarted = false;
        mObserver = null;
        mTracks.clear();
        mTransports.clear();
        mParameter.release();
    }
}
